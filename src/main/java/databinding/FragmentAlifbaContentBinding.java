/*
 * Binds the alifba content layout, whose root view is itself the ViewPager2, so getRoot and pager
 * return the same object. inflate builds the view and goes through bind, which only casts the
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.app.learn_quran.R;

/** View binding of layout/fragment_alifba_content, whose root is the pager. */
public final class FragmentAlifbaContentBinding implements ViewBinding {
    private final ViewPager2 rootView;
    public final ViewPager2 pager;

    private FragmentAlifbaContentBinding(ViewPager2 rootView) {
        this.rootView = rootView;
        this.pager = rootView;
    }

    @Override
    public ViewPager2 getRoot() {
        return rootView;
    }

    public static FragmentAlifbaContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for parent without
        // adding it. Attaching happens on the next line, only when asked.
        View root = inflater.inflate(R.layout.fragment_alifba_content, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAlifbaContentBinding bind(View rootView) {
        return new FragmentAlifbaContentBinding((ViewPager2) rootView);
    }
}
