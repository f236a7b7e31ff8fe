/*
 * Wraps a layout rooted at a RelativeLayout with a required LinearLayout, found by
 * LayoutIds.container, and a required AppCompatTextView, found by LayoutIds.label. The inflate
 * overloads build the views from StringIds.relativeTitle and pass the root to bind. bind verifies
 * both children in that order and throws NullPointerException naming the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class RelativeTitleBinding implements ViewBinding {
    private final RelativeLayout root;

    public final LinearLayout layout;

    /**
     * Found by LayoutIds.label, an id whose name does not match this field.
     */
    public final AppCompatTextView titleView;

    private RelativeTitleBinding(RelativeLayout root, LinearLayout layout, AppCompatTextView titleView
    ) {
        this.root = root;
        this.layout = layout;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the root is detached and gets no layout params from a parent.
     */
    public static RelativeTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach stays false so bind receives the layout's RelativeLayout root; attaching, when
        // requested, is done just below.
        View root = inflater.inflate(StringIds.relativeTitle, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeTitleBinding bind(View rootView) {
        
        // The container is checked first; if both ids are missing, only LayoutIds.container
        // appears in the message.
        LinearLayout layout = ViewBindings.findChildViewById(rootView, LayoutIds.container);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, LayoutIds.label);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.label);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new RelativeTitleBinding((RelativeLayout) rootView, layout, titleView
        );
    }
}
