/*
 * Gives typed access to the views of the guideline text layout through view binding. inflate loads
 * the layout and hands the root to bind, which looks up each of nine required child views by id.
 * It builds the immutable binding only when all nine are found. A missing view ends the lookup at
 * once and raises a NullPointerException carrying that id's resource name. getRoot returns the
 * root, which bind requires to be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView degreesText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private GuidelineTextBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView degreesText, @NonNull TextView distanceText,
            @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.degreesText = degreesText;
        this.distanceText = distanceText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards when asked, so
        // bind receives the layout root rather than the parent. Passing attachToParent as true
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.guidelineText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidelineTextBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so after a break it names exactly
        // the view that was missing.
        int id;
        // Each lookup breaks out of this labelled block on its first null. A successful lookup
        // returns from inside the block, so the code after it runs only for a missing view.
        missingId: {
            id = ViewIds.textGuideline;
            // findChildViewById searches below rootView. The checks run in this fixed order, so
            // when several views are missing, only the first one is reported.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.arrowImage;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.degreesText;
            TextView degreesText = ViewBindings.findChildViewById(rootView, id);
            if (degreesText == null) {
                break missingId;
            }

            id = ViewIds.distanceText;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new GuidelineTextBinding((ConstraintLayout) rootView, guideline, arrowImage,
                    iconImage, titleText, subtitleText, degreesText, distanceText, labelText,
                    valueText);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, a layout without valueText reports the name behind ViewIds.valueText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
