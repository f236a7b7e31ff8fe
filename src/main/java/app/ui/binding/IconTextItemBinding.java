/*
 * Wraps a layout rooted at a LinearLayout with an image found by LayoutIds.icon and a text view
 * found by LayoutIds.text, both required. It uses the same ids as IconTextBinding, but inflate
 * draws on StringIds.iconTextItem, so the two bindings differ only in the layout they inflate.
 * bind checks both children and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class IconTextItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;

    public final AppCompatTextView text;

    /**
     * Private, so only bind creates instances, and only after both lookups succeed.
     */
    private IconTextItemBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView text
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the result is the item's own root; when attach is
        // requested it happens in the next step.
        View root = inflater.inflate(StringIds.iconTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextItemBinding bind(View rootView) {
        
        // Lookups search the root's descendants; the first missing id throws NullPointerException
        // carrying its resource name.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, LayoutIds.icon);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, LayoutIds.text);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a LinearLayout, otherwise the cast throws.
        return new IconTextItemBinding((LinearLayout) rootView, icon, text
        );
    }
}
