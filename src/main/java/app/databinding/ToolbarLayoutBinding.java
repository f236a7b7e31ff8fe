/*
 * Gives typed access to the toolbar layout through view binding. inflate loads the layout and
 * passes its root to bind, which looks up five required children by id in a fixed order. It builds
 * the immutable binding only when every child is found. The first missing view stops the lookup
 * and raises a NullPointerException carrying that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding implements ViewBinding {
    /**
     * This is the root returned by getRoot; it stays private while the five children are public.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout footerLayout;

    private ToolbarLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout topLayout,
            @NonNull LinearLayout middleLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull Toolbar toolbar, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand, so bind gets the layout
        // root. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.toolbarLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that the message after the block names the missing view.
        int id;
        // Any null lookup breaks out of this block. Success returns from inside it, so control
        // falls out only when a view is missing.
        missingId: {
            id = ViewIds.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ViewIds.middleLayout;
            LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ToolbarLayoutBinding((LinearLayout) rootView, topLayout, middleLayout,
                    fragmentContainer, toolbar, footerLayout);
        }
        // For example, with no toolbar in the layout, the lookup stops at ViewIds.toolbar and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
