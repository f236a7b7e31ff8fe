/*
 * Binds a layout whose root is itself an AppCompatTextView, so there are no children to search.
 * bind checks for null, casts the root and stores the same object in both rootView and textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import res.Layouts;

public final class TextItemBinding2 implements ViewBinding {
    private final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    private TextItemBinding2(AppCompatTextView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static TextItemBinding2 bind(View view) {
        // Without this check a null view would pass the cast, since casting null succeeds, and
        // produce a binding holding null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        AppCompatTextView textView = (AppCompatTextView) view;
        TextItemBinding2 binding = new TextItemBinding2(textView, textView);
        return binding;
    }

    public static TextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.textItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        TextItemBinding2 binding = TextItemBinding2.bind(view);
        return binding;
    }

    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }
}
