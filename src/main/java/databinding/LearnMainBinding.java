/*
 * Binds the learn screen's main layout: a LinearLayout root with a back button, a title and a
 * FragmentContainerView. Every inflate and bind path ends in bind, which requires each of the
 * three children and passes them to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.learn_quran.R;

/** View binding of layout/learn_main. */
public final class LearnMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final FragmentContainerView navHostFragment;
    public final TextView titleText;

    private LearnMainBinding(LinearLayout rootView, ImageView backButton, FragmentContainerView navHostFragment, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.navHostFragment = navHostFragment;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LearnMainBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout attributes from the XML are not turned into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static LearnMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.learn_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LearnMainBinding bind(View rootView) {
        return new LearnMainBinding((LinearLayout) rootView,
                require(rootView, R.id.backButton),
                require(rootView, R.id.navHostFragment),
                require(rootView, R.id.titleText));
    }

    /**
     * Looks below rootView only. A missing id aborts with a NullPointerException naming the
     * resource, such as package:id/titleText. A view of another class fails at the caller with
     * ClassCastException.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
