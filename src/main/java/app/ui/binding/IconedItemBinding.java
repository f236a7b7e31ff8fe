/*
 * Wraps an inflated LinearLayout row holding a required image view and an IconedTextView. inflate
 * produces the hierarchy and always delegates to bind. bind checks the image id before the label
 * id and throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.IconedTextView;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class IconedItemBinding implements ViewBinding {
        public final AppCompatImageView icon;
        public final IconedTextView label;
        private final LinearLayout rootView;

        private IconedItemBinding(LinearLayout rootView, AppCompatImageView icon, IconedTextView label) {
            this.rootView = rootView;
            this.icon = icon;
            this.label = label;
        }

        public static IconedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // attachToRoot is always false, so the returned view is the new root. When
            // attachToParent is set, the next line adds it, which needs a non-null parent.
            View rootView = inflater.inflate(StringIds.v0, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static IconedItemBinding bind(View rootView) {
            int id0 = LayoutIds.k2;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id0);
            if (icon != null) {
                int id1 = LayoutIds.p3;
                // The view at id1 must be an IconedTextView. Any other class throws
                // ClassCastException at this assignment, before the null check.
                IconedTextView label = ViewBindings.findChildViewById(rootView, id1);
                if (label != null)
                    return new IconedItemBinding((LinearLayout) rootView, icon, label);
                throw missingViewException(rootView, id1);
            }
            throw missingViewException(rootView, id0);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * This call itself throws Resources.NotFoundException if the id has no resource name.
         */
        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
