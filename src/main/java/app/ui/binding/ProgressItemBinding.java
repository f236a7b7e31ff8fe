/*
 * Wraps an inflated ConstraintLayout item with a title, a Material LinearProgressIndicator and two
 * more text views. The one-argument inflate forwards with no parent, and the three-argument
 * inflate builds the hierarchy. Both end in bind, which throws on the first required child it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class ProgressItemBinding implements ViewBinding {
        public final AppCompatTextView title;
        public final LinearProgressIndicator progressBar;
        public final AppCompatTextView subtitle;
        public final AppCompatTextView status;
        private final ConstraintLayout rootView;

        private ProgressItemBinding(ConstraintLayout rootView, AppCompatTextView title, LinearProgressIndicator progressBar, AppCompatTextView subtitle, AppCompatTextView status) {
            this.rootView = rootView;
            this.title = title;
            this.progressBar = progressBar;
            this.subtitle = subtitle;
            this.status = status;
        }

        public static ProgressItemBinding inflate(LayoutInflater inflater) {
            // With a null parent, the root gets no layout params from a parent, and attachToParent
            // false keeps addView from running on null.
            return inflate(inflater, null, false);
        }

        public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // attachToRoot stays false so the inflater returns the root; the next line does the
            // attaching.
            View rootView = inflater.inflate(StringIds.t0, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static ProgressItemBinding bind(View rootView) {
            int id0 = LayoutIds.n0;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id0);
            if (title != null) {
                int id1 = LayoutIds.h2;
                // The view at id1 must be a LinearProgressIndicator. A plain ProgressBar there
                // throws ClassCastException at assignment.
                LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id1);
                if (progressBar != null) {
                    int id2 = LayoutIds.g3;
                    AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id2);
                    if (subtitle != null) {
                        int id3 = LayoutIds.C3;
                        AppCompatTextView status = ViewBindings.findChildViewById(rootView, id3);
                        // The root cast follows the four lookups, so a root that is not a
                        // ConstraintLayout fails only once every child is present.
                        if (status != null)
                            return new ProgressItemBinding((ConstraintLayout) rootView, title, progressBar, subtitle, status);
                        throw missingViewException(rootView, id3);
                    }
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            throw missingViewException(rootView, id0);
        }

        @Override
        public ConstraintLayout getRoot() {
            return rootView;
        }

        /**
         * Returned, not thrown; the message uses the resource name from getResourceName.
         */
        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
