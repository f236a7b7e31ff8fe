/*
 * Wraps a CardView whose single required child is an IconedTextView, found under Ids.cardText.
 * bind checks that one child and either returns the binding or throws with its resource name. Both
 * inflate overloads create the card from Layouts.iconedTextCard and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.IconedTextView;

import res.Ids;
import res.Layouts;

public final class IconedTextCardBinding implements ViewBinding {
    private final CardView rootView;

    public final IconedTextView iconedText;

    private IconedTextCardBinding(CardView rootView, IconedTextView iconedText) {
        this.rootView = rootView;
        this.iconedText = iconedText;
    }

    public static IconedTextCardBinding bind(View view) {
        int i = Ids.cardText;
        IconedTextView iconedText = ViewBindings.findChildViewById(view, i);
        if (iconedText != null) {
            return new IconedTextCardBinding((CardView) view, iconedText);
        } else {
            String resourceName = view.getResources().getResourceName(i);
            String str = "Missing required view with ID: ";
            String s = str.concat(resourceName);
            NullPointerException exception = new NullPointerException(s);
            throw exception;
        }
    }

    /**
     * Inflates with no parent and without attaching, so the inflater has no parent from which to
     * derive layout params for the card's root, and the returned root is not yet in any view
     * hierarchy.
     */
    public static IconedTextCardBinding inflate(LayoutInflater inflater) {
        return IconedTextCardBinding.inflate(inflater, null, false);
    }

    /**
     * Attaching by hand runs only when attachToParent is true, and in that case parent must be
     * non-null.
     */
    public static IconedTextCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.iconedTextCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        IconedTextCardBinding binding = IconedTextCardBinding.bind(view);
        return binding;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
