/*
 * Gives typed access to a FragmentContainerView and a BoldHeader under a ConstraintLayout root.
 * bind checks the container and then the header, stops at the first one that is missing, and
 * throws a NullPointerException whose message names that ID. When both are present, it casts the
 * root and returns the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.BoldHeader;

import res.Ids;

public final class FragmentHeaderLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public final BoldHeader header;

    private FragmentHeaderLayoutBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, BoldHeader header) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.header = header;
    }

    public static FragmentHeaderLayoutBinding bind(View view) {
        int i = Ids.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, i);
        if (fragmentContainer != null) {
            i = Ids.header;
            BoldHeader header = ViewBindings.findChildViewById(view, i);
            if (header != null) {
                // Because of the cast to ConstraintLayout, a root of any other type fails here
                // with ClassCastException, after both lookups have already succeeded.
                return new FragmentHeaderLayoutBinding((ConstraintLayout) view, fragmentContainer, header);
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
