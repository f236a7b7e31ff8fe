/*
 * Collects the views of a settings panel under a ConstraintLayout root into an immutable holder:
 * two images, a ConstraintLayout, a LinearLayout and five TextViews. bind checks each id in a
 * fixed order with nested null checks. It returns the holder only when all nine child lookups
 * succeed. Otherwise control falls through to one throw whose message names the first missing id,
 * because id is reassigned before each lookup. The private constructor leaves bind as the only way
 * to build it.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

public final class SettingsPanelBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView backImage;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout contentLayout;
    public final LinearLayout listLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView summaryText;
    public final TextView hintText;
    private SettingsPanelBinding(ConstraintLayout rootView,
                                 AppCompatImageView backImage,
                                 AppCompatImageView closeImage,
                                 ConstraintLayout contentLayout,
                                 LinearLayout listLayout,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView valueText,
                                 TextView summaryText,
                                 TextView hintText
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
        this.hintText = hintText;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run backImage, closeImage, contentLayout, listLayout, titleText, subtitleText,
     * valueText, summaryText, then hintText. If every view but hintText is present, the first
     * eight checks pass, id equals ViewIds.hintText at the throw, and the message names it.
     */
    public static SettingsPanelBinding bind(View rootView) {
        int id = ViewIds.backImage;
        AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage != null) {
            id = ViewIds.closeImage;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                // This lookup uses ViewIds.contentLayout, whereas ScrollPanelBinding finds its
                // layout by ViewIds.scrollContentLayout.
                id = ViewIds.contentLayout;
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
                                        id = ViewIds.hintText;
                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (hintText != null) {
                                            // The root is cast only after all nine lookups; a root
                                            // that is not a ConstraintLayout throws
                                            // ClassCastException.
                                            return new SettingsPanelBinding((ConstraintLayout) rootView,
                                                    backImage, closeImage, contentLayout, listLayout,
                                                    titleText, subtitleText, valueText, summaryText,
                                                    hintText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts the id held in id
        // into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
