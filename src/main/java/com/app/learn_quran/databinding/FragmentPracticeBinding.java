/*
 * Binds layout/fragment_practice, whose only view is its ViewPager2 root; inflate builds it and
 * bind wraps the root with no child lookups.
 */
package com.app.learn_quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.app.learn_quran.R;

/** View binding of layout/fragment_practice, whose root is the viewPager. */
public final class FragmentPracticeBinding implements ViewBinding {
    private final ViewPager2 rootView;
    public final ViewPager2 viewPager;

    private FragmentPracticeBinding(ViewPager2 rootView) {
        this.rootView = rootView;
        // viewPager and rootView hold the same object, so getRoot and viewPager are
        // interchangeable.
        this.viewPager = rootView;
    }

    @Override
    public ViewPager2 getRoot() {
        return rootView;
    }

    public static FragmentPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_practice, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentPracticeBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a ViewPager2.
        return new FragmentPracticeBinding((ViewPager2) rootView);
    }
}
