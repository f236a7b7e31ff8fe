/*
 * Wraps a layout rooted at a NestedScrollView that holds one required PeaceRadioGroup, found by
 * LayoutIds.radioGroup. The inflate overloads build the views from StringIds.radioScroll and
 * delegate to bind, which throws if the group is absent and otherwise stores it together with the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.tordanex.android.widgets.radio.PeaceRadioGroup;

public final class RadioScrollBinding2 implements ViewBinding {
    private final NestedScrollView root;

    public final PeaceRadioGroup radioGroup;

    private RadioScrollBinding2(NestedScrollView root, PeaceRadioGroup radioGroup
    ) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Null parent and no attach: the scroll view is returned on its own, for the caller to add
     * later.
     */
    public static RadioScrollBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioScrollBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so the result is the NestedScrollView itself, as bind expects, rather
        // than the parent.
        View root = inflater.inflate(StringIds.radioScroll, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioScrollBinding2 bind(View rootView) {
        
        // The single lookup searches the root's descendants; if the group is missing, the
        // exception names LayoutIds.radioGroup.
        PeaceRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, LayoutIds.radioGroup);
        if (radioGroup == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.radioGroup);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a NestedScrollView for this cast to succeed.
        return new RadioScrollBinding2((NestedScrollView) rootView, radioGroup
        );
    }
}
