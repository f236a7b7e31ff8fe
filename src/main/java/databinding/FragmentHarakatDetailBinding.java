/*
 * Binds the harakat detail layout. bind casts the root to LinearLayout, looks up four children by
 * id and hands them to the constructor in parameter order. inflate creates the view, attaches it
 * if asked, then goes through bind, so both paths check the same children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.learn_quran.R;

/** View binding of layout/fragment_harakat_detail. */
public final class FragmentHarakatDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView description;
    public final ImageView image;
    public final TextView nextButton;
    public final TextView title;

    private FragmentHarakatDetailBinding(LinearLayout rootView, TextView description, ImageView image, TextView nextButton, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.nextButton = nextButton;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHarakatDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_harakat_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHarakatDetailBinding bind(View rootView) {
        return new FragmentHarakatDetailBinding((LinearLayout) rootView,
                require(rootView, R.id.description),
                require(rootView, R.id.image),
                require(rootView, R.id.nextButton),
                require(rootView, R.id.title));
    }

    /**
     * Searches only below rootView, using ViewBindings.findChildViewById. A missing child stops
     * binding with a NullPointerException whose message carries the full resource name in
     * package:id/title form. T is inferred from the constructor parameter, so a child of another
     * class fails with ClassCastException at the call site.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
