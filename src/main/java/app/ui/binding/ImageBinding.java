/*
 * Wraps a layout whose root view is itself an AppCompatImageView, so it has no child fields.
 * inflate creates the view and passes it to bind, which only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.resources2.StringIds;

public final class ImageBinding implements ViewBinding {
    private final AppCompatImageView root;

    private ImageBinding(@NonNull AppCompatImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent for layout params, and the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutId = StringIds.image;
        // The parent lends layout params only; the view is added below when attachToParent is
        // true, which needs a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new ImageBinding((AppCompatImageView) rootView);
    }
}
