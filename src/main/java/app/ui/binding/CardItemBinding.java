/*
 * Wraps an inflated card hierarchy with typed references to its ConstraintLayout root and five
 * required children. inflate builds the hierarchy and passes it to bind, which looks the children
 * up in a fixed order and throws on the first one that is absent. An instance therefore exists
 * only when every field is non-null.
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

    public final class CardItemBinding implements ViewBinding {
        public final AppCompatTextView titleView;
        public final AppCompatImageView firstImage;
        public final AppCompatImageView secondImage;
        public final AppCompatTextView textView;
        public final RelativeLayout overlayLayout;
        private final ConstraintLayout rootView;

        private CardItemBinding(ConstraintLayout rootView, AppCompatTextView titleView, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatTextView textView, RelativeLayout overlayLayout) {
            this.rootView = rootView;
            this.titleView = titleView;
            this.firstImage = firstImage;
            this.secondImage = secondImage;
            this.textView = textView;
            this.overlayLayout = overlayLayout;
        }

        public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // Attach is always false here so that inflate returns the new root rather than the
            // parent. The parent still lets the inflater build layout params, and the next line
            // does the optional attaching.
            View rootView = inflater.inflate(StringIds.E, parent, false);
            // A true attachToParent with a null parent makes addView throw NullPointerException.
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static CardItemBinding bind(View rootView) {
            int id0 = LayoutIds.e0;
            // findChildViewById returns null when no view below the root has the id. The result is
            // cast at assignment, so a view of another class throws ClassCastException instead of
            // the missing-view error.
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id0);
            if (titleView != null) {
                int id1 = LayoutIds.g0;
                AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id1);
                if (firstImage != null) {
                    int id2 = LayoutIds.w1;
                    AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id2);
                    if (secondImage != null) {
                        int id3 = LayoutIds.p3;
                        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id3);
                        if (textView != null) {
                            int id4 = LayoutIds.A3;
                            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id4);
                            if (overlayLayout != null)
                                return new CardItemBinding((ConstraintLayout) rootView, titleView, firstImage, secondImage, textView, overlayLayout);
                            throw missingViewException(rootView, id4);
                        }
                        throw missingViewException(rootView, id3);
                    }
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            // Only the first missing id is reported. With id0 and id3 both absent, this throw
            // fires for id0 and id3 is never looked up.
            throw missingViewException(rootView, id0);
        }

        @Override
        public ConstraintLayout getRoot() {
            return rootView;
        }

        /**
         * Returns rather than throws, so each call site can end with throw. getResourceName
         * renders the id as its package:type/entry name and throws Resources.NotFoundException for
         * an id it does not know.
         */
        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
