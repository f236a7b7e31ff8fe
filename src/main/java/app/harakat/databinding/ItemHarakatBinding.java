/*
 * Binds the harakat list row layout: inflate or bind looks up the row's image and title by id once
 * and keeps them as fields, so callers use them without further lookups.
 */
package app.harakat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.learn_quran.R;

/** View binding of layout/item_harakat. */
public final class ItemHarakatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView title;

    private ItemHarakatBinding(LinearLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHarakatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for its layout params but not attached, then added by hand when
        // asked, so the same path serves both cases.
        View root = inflater.inflate(R.layout.item_harakat, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemHarakatBinding bind(View rootView) {
        // The root must be a LinearLayout; any other root makes this cast throw
        // ClassCastException.
        return new ItemHarakatBinding((LinearLayout) rootView,
                require(rootView, R.id.image),
                require(rootView, R.id.title));
    }

    private static <T extends View> T require(View rootView, int id) {
        // A missing view throws at once with the id's resource name, so no binding is ever built
        // with a null field.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
