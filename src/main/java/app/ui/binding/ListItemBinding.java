/*
 * Wraps an inflated LinearLayout row with three image views, a text label and a nested hierarchy
 * bound through SearchInputBinding. bind finds each child in a fixed order, hands the view at id2
 * to SearchInputBinding.bind, and throws on the first missing child. The row root is also exposed
 * as contentContainer, so the two fields refer to the same LinearLayout.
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

    public final class ListItemBinding implements ViewBinding {
        public final AppCompatImageView firstIcon;
        public final AppCompatImageView secondIcon;
        /**
         * Holds a second binding over a subtree of this row. That binding's own checks decide
         * whether its inner views were present.
         */
        public final SearchInputBinding includedControls;
        public final AppCompatImageView thirdIcon;
        /**
         * The same object as the root returned by getRoot, not a separate child.
         */
        public final LinearLayout contentContainer;
        public final AppCompatTextView label;
        private final LinearLayout rootView;

        private ListItemBinding(LinearLayout rootView, AppCompatImageView firstIcon, AppCompatImageView secondIcon, SearchInputBinding includedControls, AppCompatImageView thirdIcon, LinearLayout contentContainer, AppCompatTextView label) {
            this.rootView = rootView;
            this.firstIcon = firstIcon;
            this.secondIcon = secondIcon;
            this.includedControls = includedControls;
            this.thirdIcon = thirdIcon;
            this.contentContainer = contentContainer;
            this.label = label;
        }

        public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            View rootView = inflater.inflate(StringIds.C, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static ListItemBinding bind(View rootView) {
            int id0 = LayoutIds.r;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id0);
            if (firstIcon != null) {
                int id1 = LayoutIds.I2;
                AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id1);
                if (secondIcon != null) {
                    int id2 = LayoutIds.K2;
                    // Looked up as a plain View because its type is checked only by
                    // SearchInputBinding.bind. A missing view here still throws for id2.
                    View view2 = ViewBindings.findChildViewById(rootView, id2);
                    if (view2 != null) {
                        // Any exception thrown by SearchInputBinding.bind propagates out of this
                        // method, so a problem inside the nested hierarchy aborts binding before
                        // id3 is looked up.
                        SearchInputBinding includedControls = SearchInputBinding.bind(view2);
                        int id3 = LayoutIds.N2;
                        AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id3);
                        if (thirdIcon != null) {
                            // The root is cast to LinearLayout here, before the label lookup. A
                            // root of another type therefore fails even when only the label is
                            // missing.
                            LinearLayout contentContainer = (LinearLayout) rootView;
                            int id4 = LayoutIds.G3;
                            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id4);
                            if (label != null)
                                return new ListItemBinding((LinearLayout) rootView, firstIcon, secondIcon, includedControls, thirdIcon, contentContainer, label);
                            throw missingViewException(rootView, id4);
                        }
                        throw missingViewException(rootView, id3);
                    }
                    throw missingViewException(rootView, id2);
                }
                throw missingViewException(rootView, id1);
            }
            throw missingViewException(rootView, id0);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * getResourceName throws Resources.NotFoundException for an id with no name.
         */
        private static NullPointerException missingViewException(View rootView, int id) {
            String resourceName = rootView.getResources().getResourceName(id);
            return new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
