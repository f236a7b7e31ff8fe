/*
 * Gives typed access to a row layout whose root is a ConstraintLayout, holding two images and two
 * text views. bind looks up each child by id and stops with a NullPointerException naming the
 * missing resource, so a layout lacking any of the four views never yields a partly filled
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageStart;
    @NonNull
    public final AppCompatImageView  imageEnd;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;


    private IconRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageStart,
            @NonNull AppCompatImageView  imageEnd,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView
    ) {
        this.rootView = rootView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;

        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, so the first missing id is the one reported. A root of any type
     * other than ConstraintLayout ends in a ClassCastException at the final cast.
     */
    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {

        final int imageStartId = ViewIds.imageStart;
        final AppCompatImageView imageStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, imageStartId);
        if (imageStart == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView
                            .getResources()
                            .getResourceName(imageStartId)
            );
        }

        final int imageEndId = ViewIds.imageEnd;

        final AppCompatImageView imageEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, imageEndId);
        if (imageEnd == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView
                            .getResources()
                            .getResourceName(imageEndId)
            );
        }

        // The title and subtitle are looked up under the ids rowTitle and rowSubtitle, which
        // differ from the field names.
        int titleViewId = ViewIds.rowTitle;

        final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, titleViewId);
        if (titleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView
                            .getResources()
                            .getResourceName(titleViewId)
            );
        }

        int subtitleViewId = ViewIds.rowSubtitle;

        final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, subtitleViewId);
        if (subtitleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView
                            .getResources()
                            .getResourceName(subtitleViewId)
            );
        }

        return new IconRowBinding(
                (ConstraintLayout) rootView,
                imageStart,
                imageEnd,
                titleView,
                subtitleView
        );
    }
}
