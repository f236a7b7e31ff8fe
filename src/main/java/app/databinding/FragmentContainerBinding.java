/*
 * Wraps a frame layout whose child is the map's fragment container. bind checks that this child
 * exists before building the binding, and getRoot returns the frame itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View binding of fragment_container: a frame holding the map's fragment container. */
public final class FragmentContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView mapView;

    private FragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // The container is searched for under rootView. When it is absent, bind fails at once with
        // a NullPointerException naming the id's resource name, instead of returning a binding
        // with a null field.
        FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.mapView));
        }
        // The cast requires the bound root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new FragmentContainerBinding((FrameLayout) rootView, mapView);
    }
}
