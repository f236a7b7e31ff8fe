/*
 * Connects layout/learn_fragment_home to typed fields: inflate builds the tree, bind finds the
 * three cards under the root, and the private constructor stores them, so every card field is
 * non-null once a binding exists.
 */
package com.app.learn_quran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.learn_quran.R;

/** View binding of layout/learn_fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CardView harakatCard;
    public final CardView lettersCard;
    public final CardView practiceCard;

    private FragmentHomeBinding(LinearLayout rootView, CardView harakatCard, CardView lettersCard, CardView practiceCard) {
        this.rootView = rootView;
        this.harakatCard = harakatCard;
        this.lettersCard = lettersCard;
        this.practiceCard = practiceCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false gives the root the parent's layout
        // params without adding it; addView below adds it only when asked.
        View root = inflater.inflate(R.layout.learn_fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new FragmentHomeBinding((LinearLayout) rootView,
                require(rootView, R.id.harakatCard),
                require(rootView, R.id.lettersCard),
                require(rootView, R.id.practiceCard));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A missing card fails at bind time, naming its resource, instead of surfacing later as a
        // null field.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
