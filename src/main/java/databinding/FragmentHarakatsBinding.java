/*
 * Binds the harakats layout, whose root is itself the RecyclerView, so recyclerView and getRoot
 * name one object. inflate makes the view and defers to bind, which looks up nothing and only
 * casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.learn_quran.R;

/** View binding of layout/fragment_harakats, whose root is the recyclerView. */
public final class FragmentHarakatsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private FragmentHarakatsBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentHarakatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching sets layout params from parent. Attaching, if
        // wanted, is the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_harakats, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHarakatsBinding bind(View rootView) {
        return new FragmentHarakatsBinding((RecyclerView) rootView);
    }
}
