/*
 * Wraps a layout from StringIds.textOnly whose root is itself an AppCompatTextView, so no child
 * lookup is needed. inflate builds the view and bind hands back that same view as both the root
 * and the text field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources2.StringIds;

public final class TextOnlyBinding implements ViewBinding {
    private final AppCompatTextView root;

    /**
     * Always the same object as root, since bind passes rootView for both.
     */
    public final AppCompatTextView textView;

    private TextOnlyBinding(AppCompatTextView root, AppCompatTextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.textOnly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextOnlyBinding bind(View rootView) {
        // Only this binding checks rootView for null, because it has no child lookup that would
        // fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    
        // Both casts need the root to be an AppCompatTextView, or they throw ClassCastException.
        return new TextOnlyBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView
        );
    }
}
