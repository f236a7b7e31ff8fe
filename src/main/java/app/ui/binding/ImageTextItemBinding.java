/*
 * Binds a ConstraintLayout holding an image view and a text view, found under Ids.icon and
 * Ids.text. inflate creates the layout from Layouts.imageTextItem, optionally adds it to parent,
 * and calls bind. bind checks the icon first and the text second, and throws naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

public final class ImageTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView textView;

    private ImageTextItemBinding(ConstraintLayout rootView, AppCompatImageView iconImage, AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    /**
     * If both children are absent, only Ids.icon is reported, since the text lookup runs only
     * after the icon is found.
     */
    public static ImageTextItemBinding bind(View view) {
        int i = Ids.icon;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(view, i);
        if (iconImage != null) {
            i = Ids.text;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ImageTextItemBinding((ConstraintLayout) view, iconImage, textView);
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    /**
     * The view is added to parent before bind runs, so a missing child throws after the view has
     * already been attached.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        ImageTextItemBinding binding = ImageTextItemBinding.bind(view);
        return binding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
