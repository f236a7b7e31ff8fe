/*
 * Looks up five views under a ConstraintLayout root in a fixed order: three AppCompatImageViews
 * and two TextViews. It wraps them in an immutable holder. The constructor is private, so bind is
 * the only way to build one. bind either returns a holder whose views are all non-null, or throws
 * a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final TextView titleText;
    public final TextView subtitleText;
    private ImageTextBinding(ConstraintLayout rootView, AppCompatImageView firstImage,
                                 AppCompatImageView secondImage, AppCompatImageView thirdImage,
                                 TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * id is reassigned before each lookup, so after a break it names the view that failed. For
     * example, if firstImage and secondImage are found but ViewIds.iconImage is not, the block
     * exits with id equal to iconImage, and the message carries that resource name.
     */
    public static ImageTextBinding bind(View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the single throw below instead of
        // repeating it.
        missingId: {
            id = ViewIds.firstImage;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = ViewIds.secondImage;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            // thirdImage is read from ViewIds.iconImage. Below, titleText comes from
            // ViewIds.imageTitle and subtitleText from ViewIds.valueText.
            id = ViewIds.iconImage;
            AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = ViewIds.imageTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.valueText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // The root is cast only after every lookup has passed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ImageTextBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    thirdImage, titleText, subtitleText);
        }
        // Reached only after a break; getResourceName turns the numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
