/*
 * Binds a LinearLayout root holding five children: a title text, an icon image, start and end
 * LinearLayout containers, and an arrow image. There is only bind and no inflate, so callers pass
 * a view that was inflated elsewhere. bind searches the children in a fixed order and returns a
 * holder with all five, or throws an exception naming the first child it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class DualActionBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView title;

    public final AppCompatImageView icon;

    public final LinearLayout startContainer;

    public final LinearLayout endContainer;

    public final AppCompatImageView arrow;

    private DualActionBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView icon, @NonNull LinearLayout startContainer,
            @NonNull LinearLayout endContainer, @NonNull AppCompatImageView arrow) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualActionBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is title, icon, startContainer, endContainer, arrow. Each step runs
        // only if the one before it succeeded. Example: if title and icon are found but
        // startContainer is not, id becomes startContainerId, and endContainer and arrow are never
        // searched.
        missingId: {
            int titleId = LayoutIds.actionTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleId);
            if (title != null) {
                int iconId = LayoutIds.actionIcon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, iconId);
                if (icon != null) {
                    int startContainerId = LayoutIds.startContainer;
                    LinearLayout startContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, startContainerId);
                    if (startContainer != null) {
                        // endContainer is found by LayoutIds.content, so the layout must give that
                        // container this id.
                        int endContainerId = LayoutIds.content;
                        LinearLayout endContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, endContainerId);
                        if (endContainer != null) {
                            int arrowId = LayoutIds.actionArrow;
                            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, arrowId);
                            if (arrow != null) {
                                // The cast of the root to LinearLayout comes last, after all five
                                // children were found.
                                return new DualActionBinding((LinearLayout) rootView, title, icon, startContainer, endContainer, arrow);
                            }
                            id = arrowId;
                        } else id = endContainerId;
                    } else id = startContainerId;
                } else id = iconId;
            } else id = titleId;
        }
        // Reports only the first absent child, by resource name. Later children may be absent too.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
