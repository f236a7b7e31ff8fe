/*
 * Wraps a layout rooted at a LinearLayout with a required image found by LayoutIds.icon and a
 * required text view found by LayoutIds.text. inflate builds the views from StringIds.iconText and
 * passes the root to bind. bind checks both children before building the binding, so its two
 * fields are never null.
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

public final class IconTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;

    public final AppCompatTextView text;

    /**
     * Private, so every instance comes from bind, which checks each child before calling it.
     */
    private IconTextBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView text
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
     * parent may be null only while attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is left false here so the returned View is the inflated root, not the parent,
        // which bind requires.
        View root = inflater.inflate(StringIds.iconText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextBinding bind(View rootView) {
        
        // The icon is checked before the text, so if both are missing only the icon id is
        // reported.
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
    
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new IconTextBinding((LinearLayout) rootView, icon, text
        );
    }
}
