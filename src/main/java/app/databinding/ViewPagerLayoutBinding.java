/*
 * Gives typed access to the view pager layout through view binding, including two included layouts
 * wrapped by HeaderBinding and FooterBinding. inflate loads the layout and passes its root to
 * bind, which looks up nine required children in a fixed order. The header and footer views are
 * handed to their own bind methods. The binding is built only when all nine children are present,
 * and the first missing child raises a NullPointerException with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import layouts.FooterBinding;
import layouts.HeaderBinding;
import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Holds the binding for the included header view, which HeaderBinding.bind produces during
     * bind.
     */
    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final Button actionButton;

    /**
     * Holds the binding for the included footer view, which FooterBinding.bind produces.
     */
    @NonNull
    public final FooterBinding footerBinding;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView compassImage;

    @NonNull
    public final AppCompatImageView needleImage;

    @NonNull
    public final AppCompatImageView centerImage;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final ViewPager2 pager;

    private ViewPagerLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull HeaderBinding headerBinding, @NonNull Button actionButton,
            @NonNull FooterBinding footerBinding, @NonNull Guideline guideline,
            @NonNull AppCompatImageView compassImage, @NonNull AppCompatImageView needleImage,
            @NonNull AppCompatImageView centerImage, @NonNull ConstraintLayout overlayLayout,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.actionButton = actionButton;
        this.footerBinding = footerBinding;
        this.guideline = guideline;
        this.compassImage = compassImage;
        this.needleImage = needleImage;
        this.centerImage = centerImage;
        this.overlayLayout = overlayLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards when asked, so bind sees
        // the layout root. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.viewPagerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so a break reports the right view.
        int id;
        // Every null lookup breaks out of this block. Success returns from inside it, so the lines
        // after it run only for a missing view.
        missingId: {
            id = ViewIds.header;
            // The header is first located as a plain View and checked for null before it reaches
            // HeaderBinding.bind, so a missing header is reported by its own id.
            View _headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (_headerBinding == null) {
                break missingId;
            }
            HeaderBinding headerBinding = HeaderBinding.bind(_headerBinding);

            id = ViewIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.footer;
            View _footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (_footerBinding == null) {
                break missingId;
            }
            // Bound the same way as the header, after its own null check.
            FooterBinding footerBinding = FooterBinding.bind(_footerBinding);

            id = ViewIds.pagerGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.compassImage;
            AppCompatImageView compassImage = ViewBindings.findChildViewById(rootView, id);
            if (compassImage == null) {
                break missingId;
            }

            id = ViewIds.needleImage;
            AppCompatImageView needleImage = ViewBindings.findChildViewById(rootView, id);
            if (needleImage == null) {
                break missingId;
            }

            id = ViewIds.centerImage;
            AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = ViewIds.overlayLayout;
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = ViewIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ViewPagerLayoutBinding((ConstraintLayout) rootView, headerBinding,
                    actionButton, footerBinding, guideline, compassImage, needleImage, centerImage,
                    overlayLayout, pager);
        }
        // For example, a layout lacking the pager stops at ViewIds.pager, and the message ends
        // with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
