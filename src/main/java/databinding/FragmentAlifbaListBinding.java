/*
 * Binds the alifba list layout, whose root is itself a RecyclerView, so getRoot and letterList are
 * one object. inflate creates the view and passes it to bind, which does no lookups, only a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.learn_quran.R;

/** View binding of layout/fragment_alifba_list, whose root is the letterList. */
public final class FragmentAlifbaListBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView letterList;

    private FragmentAlifbaListBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.letterList = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentAlifbaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alifba_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAlifbaListBinding bind(View rootView) {
        // The cast throws ClassCastException if the view handed to bind is not a RecyclerView, for
        // example another layout's root.
        return new FragmentAlifbaListBinding((RecyclerView) rootView);
    }
}
