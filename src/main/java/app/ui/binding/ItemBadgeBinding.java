/*
 * Binds a ConstraintLayout root holding three AppCompatImageViews (icon, badge, action) and an
 * AppCompatTextView named text. There is only bind and no inflate; ListHeaderBinding calls this
 * bind on its header view. bind searches the children in order, and returns a holder or throws an
 * exception naming the first absent id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class ItemBadgeBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView icon;

    public final AppCompatImageView badge;

    public final AppCompatImageView action;

    /**
     * Refers to the same ConstraintLayout object as root.
     */
    public final ConstraintLayout layout;

    public final AppCompatTextView text;

    private ItemBadgeBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView badge, @NonNull AppCompatImageView action,
            @NonNull ConstraintLayout layout, @NonNull AppCompatTextView text) {
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.action = action;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is icon, badge, action, text. Example: if icon, badge and action are
        // found but text is not, id becomes textId.
        missingId: {
            int iconId = LayoutIds.badgeIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, iconId);
            if (icon != null) {
                int badgeId = LayoutIds.badge;
                AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, badgeId);
                if (badge != null) {
                    int actionId = LayoutIds.badgeAction;
                    AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(rootView, actionId);
                    if (action != null) {
                        // The root is cast before text is searched, so once icon, badge and action
                        // are found, a root that is not a ConstraintLayout throws
                        // ClassCastException even if text is also absent.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        int textId = LayoutIds.text;
                        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, textId);
                        if (text != null) {
                            // layout is passed twice, as root and as the layout field, so both
                            // fields hold one view.
                            return new ItemBadgeBinding(layout, icon, badge, action, layout, text);
                        }
                        id = textId;
                    } else id = actionId;
                } else id = badgeId;
            } else id = iconId;
        }
        // The message names the resource of the first id that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
