/*
 * Gives typed access to the children of a RelativeLayout root: three image views, a PeaceCheckBox,
 * an IconedTextView, a FrameLayout, an AppBarLayout, an edit text and a ConstraintLayout. bind
 * looks up nine required children in a fixed order, each lookup running only after all earlier
 * ones succeed. It returns the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing ID. There is no inflate method, so bind is used on
 * views inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tordanex.android.widgets.IconedTextView;
import com.tordanex.android.widgets.checkbox.PeaceCheckBox;

import res.Ids;

public final class ToolbarSearchBinding implements ViewBinding {
    /**
     * The root given to bind; getRoot returns it, and every public field is a view found inside
     * it.
     */
    private final RelativeLayout rootView;

    /**
     * Found under Ids.back.
     */
    public final AppCompatImageView iconImage;

    public final PeaceCheckBox checkBox;

    public final IconedTextView iconedText;

    public final AppCompatImageView actionIcon;

    public final FrameLayout frameContainer;

    /**
     * Found under Ids.header.
     */
    public final AppBarLayout appBar;

    public final AppCompatEditText searchInput;

    /**
     * Found under Ids.searchContainer.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView closeIcon;

    private ToolbarSearchBinding(RelativeLayout rootView, AppCompatImageView iconImage, PeaceCheckBox checkBox, IconedTextView iconedText, AppCompatImageView actionIcon, FrameLayout frameContainer, AppBarLayout appBar, AppCompatEditText searchInput, ConstraintLayout contentLayout, AppCompatImageView closeIcon) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.checkBox = checkBox;
        this.iconedText = iconedText;
        this.actionIcon = actionIcon;
        this.frameContainer = frameContainer;
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
    }

    /**
     * Order is back, checkBox, iconedText, actionIcon, frameContainer, header, searchInput,
     * searchContainer, close. For example, if the first six are present and the search input is
     * missing, i is Ids.searchInput at the throw, and searchContainer and close are never looked
     * up.
     */
    public static ToolbarSearchBinding bind(View view) {
        int i = Ids.back;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(view, i);
        if (iconImage != null) {
            i = Ids.checkBox;
            PeaceCheckBox checkBox = ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                i = Ids.iconedText;
                IconedTextView iconedText = ViewBindings.findChildViewById(view, i);
                if (iconedText != null) {
                    i = Ids.actionIcon;
                    AppCompatImageView actionIcon = ViewBindings.findChildViewById(view, i);
                    if (actionIcon != null) {
                        i = Ids.frameContainer;
                        FrameLayout frameContainer = ViewBindings.findChildViewById(view, i);
                        if (frameContainer != null) {
                            i = Ids.header;
                            AppBarLayout appBar = ViewBindings.findChildViewById(view, i);
                            if (appBar != null) {
                                i = Ids.searchInput;
                                AppCompatEditText searchInput = ViewBindings.findChildViewById(view, i);
                                if (searchInput != null) {
                                    i = Ids.searchContainer;
                                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, i);
                                    if (contentLayout != null) {
                                        i = Ids.close;
                                        AppCompatImageView closeIcon = ViewBindings.findChildViewById(view, i);
                                        if (closeIcon != null) {
                                            // Casts the root to RelativeLayout only after all nine
                                            // lookups pass; a root of another type throws
                                            // ClassCastException here.
                                            return new ToolbarSearchBinding((RelativeLayout) view, iconImage, checkBox, iconedText, actionIcon, frameContainer, appBar, searchInput, contentLayout, closeIcon);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }

        }

        // getResourceName turns i into its resource name, so the message identifies the missing
        // view by name rather than by number.
        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
