/*
 * Binds the harakat example layout, whose root is the ViewPager2 itself, so pager and getRoot
 * return the same view. bind only casts, so a root of another class throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.app.learn_quran.R;

/** View binding of layout/fragment_harakat_example, whose root is the pager. */
public final class FragmentHarakatExampleBinding implements ViewBinding {
    private final ViewPager2 rootView;
    public final ViewPager2 pager;

    private FragmentHarakatExampleBinding(ViewPager2 rootView) {
        this.rootView = rootView;
        this.pager = rootView;
    }

    @Override
    public ViewPager2 getRoot() {
        return rootView;
    }

    public static FragmentHarakatExampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but does not attach. The following line
        // attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_harakat_example, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHarakatExampleBinding bind(View rootView) {
        return new FragmentHarakatExampleBinding((ViewPager2) rootView);
    }
}
