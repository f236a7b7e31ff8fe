/*
 * Wraps an inflated hierarchy whose LinearLayout root holds one required PeaceCheckBox. Both
 * inflate overloads end in bind, which throws if the checkbox id is absent, so the checkBox field
 * is never null on a built instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.checkbox.PeaceCheckBox;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

    public final class CheckBoxItemBinding implements ViewBinding {
        public final PeaceCheckBox checkBox;
        private final LinearLayout rootView;

        private CheckBoxItemBinding(LinearLayout rootView, PeaceCheckBox checkBox) {
            this.rootView = rootView;
            this.checkBox = checkBox;
        }

        public static CheckBoxItemBinding inflate(LayoutInflater inflater) {
            // Passing a null parent with attach false means no layout params come from a parent
            // and the view is not added anywhere.
            return inflate(inflater, null, false);
        }

        public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            View rootView = inflater.inflate(StringIds.u0, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static CheckBoxItemBinding bind(View rootView) {
            int id0 = LayoutIds.O2;
            PeaceCheckBox checkBox = ViewBindings.findChildViewById(rootView, id0);
            // The root is cast only after the checkbox is found, so a wrong root type shows up as
            // ClassCastException, not as the missing-view error.
            if (checkBox != null)
                return new CheckBoxItemBinding((LinearLayout) rootView, checkBox);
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
