/*
 * Wraps a layout rooted at a ConstraintLayout that holds an image, a CardView and two text views,
 * all required. inflate builds the views from StringIds.constraintCardItem and calls bind, which
 * finds each child by id in order and throws on the first absent one. Because only the
 * three-argument inflate exists, callers always name a parent, such as the list or group the item
 * is shown in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class ConstraintCardItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Named icon, but found by LayoutIds.thumbnail.
     */
    public final AppCompatImageView icon;

    public final CardView card;

    public final AppCompatTextView primaryText;

    /**
     * Found by LayoutIds.titleText, while primaryText comes from LayoutIds.primaryText; the field
     * names do not mirror the ids.
     */
    public final AppCompatTextView secondaryText;

    private ConstraintCardItemBinding(ConstraintLayout root, AppCompatImageView icon, CardView card,
            AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.root = root;
        this.icon = icon;
        this.card = card;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false means the returned View is the layout's own root, which bind
        // needs; any attaching is done afterwards by addView.
        View root = inflater.inflate(StringIds.constraintCardItem, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintCardItemBinding bind(View rootView) {
        
        // Order of checks is thumbnail, card, primaryText, titleText; the first missing one is
        // named in the exception.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, LayoutIds.thumbnail);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.thumbnail);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        CardView card = ViewBindings.findChildViewById(rootView, LayoutIds.card);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.card);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, LayoutIds.primaryText);
        if (primaryText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.primaryText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, LayoutIds.titleText);
        if (secondaryText == null) {
            String missingId = rootView.getResources().getResourceName(LayoutIds.titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
        // The root must be a ConstraintLayout for the cast to succeed.
        return new ConstraintCardItemBinding((ConstraintLayout) rootView, icon, card, primaryText,
                secondaryText);
    }
}
