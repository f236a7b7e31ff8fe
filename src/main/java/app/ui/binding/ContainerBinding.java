/*
 * Wraps a LinearLayout root that has no bound children. bind is the only factory, so the caller
 * supplies an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

    public final class ContainerBinding implements ViewBinding {
        private final LinearLayout rootView;

        private ContainerBinding(LinearLayout rootView) {
            this.rootView = rootView;
        }

        public static ContainerBinding bind(View rootView) {
            // Rejects null explicitly; any view that is not a LinearLayout fails the cast below
            // with ClassCastException.
            if (rootView == null) throw new NullPointerException("rootView");
            return new ContainerBinding((LinearLayout) rootView);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
