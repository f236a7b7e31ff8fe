/*
 * Wraps a LinearLayout root with no bound children, built only through bind from a view the caller
 * already has.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

    public final class EmptyItemBinding implements ViewBinding {
        private final LinearLayout rootView;

        private EmptyItemBinding(LinearLayout rootView) {
            this.rootView = rootView;
        }

        public static EmptyItemBinding bind(View rootView) {
            // Null gets an explicit NullPointerException naming rootView; other view types fail
            // the cast.
            if (rootView == null) throw new NullPointerException("rootView");
            return new EmptyItemBinding((LinearLayout) rootView);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
