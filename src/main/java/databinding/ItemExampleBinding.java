/*
 * Binds one example page. bind casts the root to LinearLayout and demands six children, three
 * image views and three text views, which the constructor stores. inflate is the path
 * HarakatExampleAdapter uses: it inflates, optionally attaches and then calls bind.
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

/** View binding of layout/item_example. */
public final class ItemExampleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnAudio;
    public final ImageView imageNext;
    public final ImageView imagePrevious;
    public final TextView textArabic;
    public final TextView textNumber;
    public final TextView textReading;

    private ItemExampleBinding(LinearLayout rootView, ImageView btnAudio, ImageView imageNext, ImageView imagePrevious, TextView textArabic, TextView textNumber, TextView textReading) {
        this.rootView = rootView;
        this.btnAudio = btnAudio;
        this.imageNext = imageNext;
        this.imagePrevious = imagePrevious;
        this.textArabic = textArabic;
        this.textNumber = textNumber;
        this.textReading = textReading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the view, so a RecyclerView caller
        // passing false gets a detached view that already has layout params.
        View root = inflater.inflate(R.layout.item_example, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemExampleBinding bind(View rootView) {
        return new ItemExampleBinding((LinearLayout) rootView,
                require(rootView, R.id.btnAudio),
                require(rootView, R.id.imageNext),
                require(rootView, R.id.imagePrevious),
                require(rootView, R.id.textArabic),
                require(rootView, R.id.textNumber),
                require(rootView, R.id.textReading));
    }

    /**
     * Throws a NullPointerException naming the resource, for example package:id/btnAudio, as soon
     * as one child is absent, so bind never returns a binding with a null field. The caller's
     * parameter type fixes T, so a view of the wrong class fails with ClassCastException.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
