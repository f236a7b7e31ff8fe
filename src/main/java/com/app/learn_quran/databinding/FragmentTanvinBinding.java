/*
 * Binds layout/fragment_tanvin, whose single view is its RecyclerView root; bind wraps the root
 * directly, so there is nothing to look up and no missing-view error.
 */
package com.app.learn_quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.learn_quran.R;

/** View binding of layout/fragment_tanvin, whose root is the recyclerView. */
public final class FragmentTanvinBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private FragmentTanvinBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // Both fields hold the root, so recyclerView is the view getRoot returns.
        this.recyclerView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentTanvinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false takes the parent's layout params; addView
        // runs only when asked.
        View root = inflater.inflate(R.layout.fragment_tanvin, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentTanvinBinding bind(View rootView) {
        return new FragmentTanvinBinding((RecyclerView) rootView);
    }
}
