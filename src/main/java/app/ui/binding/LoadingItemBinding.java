/*
 * Wraps an inflated ConstraintLayout item with six required children: two text views, a
 * RelativeLayout, an image, a ProgressBar and a LinearLayout. inflate creates the hierarchy and
 * always hands the new root to bind. bind looks the children up in declaration order and throws a
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class LoadingItemBinding implements ViewBinding {
        public final AppCompatTextView title;
        public final AppCompatTextView subtitle;
        public final RelativeLayout overlayLayout;
        public final AppCompatImageView image;
        public final ProgressBar progressBar;
        public final LinearLayout footer;
        /**
         * Private root kept for getRoot, typed as ConstraintLayout to match the cast in bind.
         */
        private final ConstraintLayout rootView;

        private LoadingItemBinding(ConstraintLayout rootView, AppCompatTextView title, AppCompatTextView subtitle, RelativeLayout overlayLayout, AppCompatImageView image, ProgressBar progressBar, LinearLayout footer) {
            this.rootView = rootView;
            this.title = title;
            this.subtitle = subtitle;
            this.overlayLayout = overlayLayout;
            this.image = image;
            this.progressBar = progressBar;
            this.footer = footer;
        }

        public static LoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // Inflation never attaches, so the returned view is the new root. The parent, if
            // given, only provides layout params, and the explicit addView below does the
            // attaching.
            View rootView = inflater.inflate(StringIds.x0, parent, false);
            // Requires a non-null parent when attachToParent is true.
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static LoadingItemBinding bind(View rootView) {
            int id0 = LayoutIds.n;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id0);
            if (title != null) {
                int id1 = LayoutIds.t;
                AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id1);
                if (subtitle != null) {
                    int id2 = LayoutIds.P0;
                    RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id2);
                    if (overlayLayout != null) {
                        int id3 = LayoutIds.R0;
                        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id3);
                        if (image != null) {
                            int id4 = LayoutIds.r1;
                            // progressBar must be an android.widget.ProgressBar or a subclass.
                            // Another class at id4 throws ClassCastException at this assignment.
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id4);
                            if (progressBar != null) {
                                int id5 = LayoutIds.A1;
                                LinearLayout footer = ViewBindings.findChildViewById(rootView, id5);
                                // The root cast sits after all six checks, so a wrong root class
                                // is reported only for layouts that have every child present.
                                if (footer != null)
                                    return new LoadingItemBinding((ConstraintLayout) rootView, title, subtitle, overlayLayout, image, progressBar, footer);
                                throw missingViewException(rootView, id5);
                            }
                            throw missingViewException(rootView, id4);
                        }
                        throw missingViewException(rootView, id3);
                    }
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            // With several ids missing, only the first in the chain is reported. For example, a
            // layout lacking id2 and id5 gives an error for id2.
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
