/*
 * Wraps an inflated ConstraintLayout item with three required children: an image, a FrameLayout
 * and a title text view. inflate creates the hierarchy and passes it to bind. bind looks the
 * children up in the order image, frame, title and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class ImageFrameItemBinding implements ViewBinding {
        public final AppCompatImageView image;
        public final FrameLayout frame;
        public final AppCompatTextView title;
        private final ConstraintLayout rootView;

        private ImageFrameItemBinding(ConstraintLayout rootView, AppCompatImageView image, FrameLayout frame, AppCompatTextView title) {
            this.rootView = rootView;
            this.image = image;
            this.frame = frame;
            this.title = title;
        }

        public static ImageFrameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // The parent only supplies layout params here. Attaching is left to the next line so
            // that bind gets the inflated root and not the parent.
            View rootView = inflater.inflate(StringIds.w0, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static ImageFrameItemBinding bind(View rootView) {
            int id0 = LayoutIds.w1;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id0);
            if (image != null) {
                int id1 = LayoutIds.L3;
                // frame is a FrameLayout below the root; its own children are not looked up here.
                FrameLayout frame = ViewBindings.findChildViewById(rootView, id1);
                if (frame != null) {
                    int id2 = LayoutIds.X3;
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id2);
                    // rootView is cast to ConstraintLayout only after all three lookups succeed,
                    // so a wrong root type is reported as ClassCastException.
                    if (title != null)
                        return new ImageFrameItemBinding((ConstraintLayout) rootView, image, frame, title);
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            // Only the first missing id is reported; later ids are never looked up.
            throw missingViewException(rootView, id0);
        }

        @Override
        public ConstraintLayout getRoot() {
            return rootView;
        }

        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
