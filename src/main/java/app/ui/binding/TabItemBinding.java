/*
 * Wraps an inflated LinearLayout holding a required TabLayout2 and a text view. The one-argument
 * inflate passes no parent, and the three-argument form inflates and optionally attaches. bind
 * checks the tab layout before the text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.TabLayout2;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class TabItemBinding implements ViewBinding {
        public final TabLayout2 tabLayout;
        public final AppCompatTextView titleView;
        private final LinearLayout rootView;

        private TabItemBinding(LinearLayout rootView, TabLayout2 tabLayout, AppCompatTextView titleView) {
            this.rootView = rootView;
            this.tabLayout = tabLayout;
            this.titleView = titleView;
        }

        public static TabItemBinding inflate(LayoutInflater inflater) {
            // Forwards a null parent with attach false, so addView is never reached with null.
            return inflate(inflater, null, false);
        }

        public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // attachToRoot stays false, so the inflater returns the new root for bind.
            View rootView = inflater.inflate(StringIds.y0, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static TabItemBinding bind(View rootView) {
            int id0 = LayoutIds.l3;
            // The view at id0 must be a TabLayout2 or a subclass. Otherwise this assignment throws
            // ClassCastException before the null check.
            TabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id0);
            if (tabLayout != null) {
                int id1 = LayoutIds.C3;
                AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id1);
                // The root is cast to LinearLayout only after both children are found.
                if (titleView != null)
                    return new TabItemBinding((LinearLayout) rootView, tabLayout, titleView);
                throw missingViewException(rootView, id1);
            }
            throw missingViewException(rootView, id0);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
