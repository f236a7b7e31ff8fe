/*
 * Collects the views of a scrolling panel under a NestedScrollView root into an immutable holder:
 * two images, a ConstraintLayout, a LinearLayout and four TextViews. bind checks each id in a
 * fixed order with nested null checks. It returns the holder only when all eight child lookups
 * succeed. Any failure falls through to one throw whose message names the missing id, because id
 * is reassigned before each lookup. The private constructor makes bind the only way to build the
 * holder.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.res.ViewIds;

public final class ScrollPanelBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
     * than plain View.
     */
    private final NestedScrollView rootView;
    public final AppCompatImageView backImage;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayout listLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView summaryText;
    private ScrollPanelBinding(NestedScrollView rootView,
                               AppCompatImageView backImage,
                                 AppCompatImageView closeImage,
                               ConstraintLayout contentLayout,
                               LinearLayout listLayout,
                               TextView titleText,
                               TextView subtitleText,
                               TextView valueText,
                               TextView summaryText
    ) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.summaryText = summaryText;
    }
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups run backImage, closeImage, scrollContentLayout, listLayout, titleText, subtitleText,
     * valueText, then summaryText. If the first two are found but scrollContentLayout is not,
     * control skips every inner block with id equal to ViewIds.scrollContentLayout, and that name
     * goes into the exception.
     */
    public static ScrollPanelBinding bind(View rootView) {
        int id = ViewIds.backImage;
        AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage != null) {
            id = ViewIds.closeImage;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                // contentLayout is found by ViewIds.scrollContentLayout, not by
                // ViewIds.contentLayout.
                id = ViewIds.scrollContentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ViewIds.listLayout;
                    LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (listLayout != null) {
                        id = ViewIds.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.subtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.valueText;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = ViewIds.summaryText;
                                    TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (summaryText != null) {
                                            // The cast comes after every lookup; a root that is
                                            // not a NestedScrollView throws ClassCastException.
                                            return new ScrollPanelBinding((NestedScrollView) rootView,
                                                    backImage, closeImage, contentLayout, listLayout,
                                                    titleText, subtitleText, valueText, summaryText
                                            );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
