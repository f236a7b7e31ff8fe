/*
 * Plain view binding for a scripture card, with no data variables or dirty flags. bind looks up
 * each required child by id and fails on the first one missing; otherwise it wraps the root and
 * the children in a holder with final fields. The root is also exposed as container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScriptureLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Parameter order differs from field order: callers pass the guideline, the two icons and the
     * container, then the three texts.
     */
    private ScriptureLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull AppCompatImageView startIcon,
                                   @NonNull AppCompatImageView endIcon
            , @NonNull ConstraintLayout container
            , @NonNull TextView firstText,
                                   @NonNull TextView secondText, @NonNull TextView thirdText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.guideline = guideline;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScriptureLayoutBinding bind(@NonNull View rootView) {
        // any missing child view leaves the block and ends in the error below
        int id;
        // id is set just before each lookup, so after a break it still holds the id of the view
        // that was missing.
        missingId:
        {
            id = ViewIds.guideline;
            // Lookups run in a fixed order, guideline first, so when several views are missing the
            // error names the first of them in this order.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.startIcon;
            AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = ViewIds.endIcon;
            AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // The root itself serves as the container and must be a ConstraintLayout, or this cast
            // throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.thirdText;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all six lookups have succeeded.
            return new ScriptureLayoutBinding((ConstraintLayout) rootView, guideline, startIcon, endIcon, container, firstText, secondText, thirdText);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
