/*
 * Wraps a layout rooted at a ConstraintLayout with six required children: an image, a divider, a
 * RelativeLayout container, two text views and a second image used as an action icon. The inflate
 * overloads build the views from StringIds.constraintCard and delegate to bind. bind looks up
 * every child by its LayoutIds constant in field order and throws NullPointerException on the
 * first that is missing, so a built binding always has all six fields non-null. Callers use the
 * fields directly instead of searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class ConstraintCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView imageView;

    /**
     * Typed as a plain View, so a view of any class that carries the divider id passes binding.
     */
    public final View divider;

    public final RelativeLayout container;

    /**
     * Found by LayoutIds.text, while subtitleView comes from LayoutIds.subtitle; renaming either
     * id in the layout breaks binding at runtime, not at build time.
     */
    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    /**
     * Found by LayoutIds.actionIcon; it is checked last, so it is reported only when every other
     * child is present.
     */
    public final AppCompatImageView actionIcon;

    private ConstraintCardBinding(ConstraintLayout root, AppCompatImageView imageView, View divider,
            RelativeLayout container, AppCompatTextView titleView, AppCompatTextView subtitleView,
            AppCompatImageView actionIcon) {
        this.root = root;
        this.imageView = imageView;
        this.divider = divider;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionIcon = actionIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds without a parent: the root is not attached and its layout params come only from the
     * layout file itself.
     */
    public static ConstraintCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that bind always gets the inflated root itself;
        // with attach true the inflater would return the parent instead, and bind would search the
        // wrong tree.
        View root = inflater.inflate(StringIds.constraintCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintCardBinding bind(View rootView) {
        
        // The first failing lookup throws, so with both image and subtitle missing only image is
        // named.
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, LayoutIds.image);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        View divider = ViewBindings.findChildViewById(rootView, LayoutIds.divider);
        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // Found by LayoutIds.contentContainer among the root's descendants, so it is never the
        // root itself.
        RelativeLayout container = ViewBindings.findChildViewById(rootView, LayoutIds.contentContainer);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.contentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, LayoutIds.text);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, LayoutIds.subtitle);
        if (subtitleView == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.subtitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, LayoutIds.actionIcon);
        if (actionIcon == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.actionIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ConstraintCardBinding((ConstraintLayout) rootView, imageView, divider, container,
                titleView, subtitleView, actionIcon);
    }
}
