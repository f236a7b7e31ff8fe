/*
 * Wraps a hierarchy whose root is itself an AppCompatTextView, with no children to look up.
 * inflate builds it, and bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources2.StringIds;

    public final class TextItemBinding implements ViewBinding {
        private final AppCompatTextView rootView;

        private TextItemBinding(AppCompatTextView rootView) {
            this.rootView = rootView;
        }

        public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            // Inflating with attach false returns the text view itself, which is what bind
            // expects.
            View rootView = inflater.inflate(StringIds.A, parent, false);
            if (attachToParent) parent.addView(rootView);
            return bind(rootView);
        }

        public static TextItemBinding bind(View rootView) {
            if (rootView == null) throw new NullPointerException("rootView");
            // Any root other than an AppCompatTextView throws ClassCastException here.
            return new TextItemBinding((AppCompatTextView) rootView);
        }

        @Override
        public AppCompatTextView getRoot() {
            return rootView;
        }
    }
