/*
 * Binds a row layout with a LinearLayout root holding an icon image and two AppCompatTextViews,
 * title and subtitle. The no-parent inflate calls the three-argument inflate, which creates the
 * view and passes it to bind. bind searches the three children in order and returns a holder, or
 * throws an exception naming the first child it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class IconTextRowBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    private IconTextRowBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row comes back detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.iconTextRow;
        // The parent is used only for layout params. The view is added to it afterwards only if
        // attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is icon, title, subtitle. Example: if icon is present but title is not,
        // id becomes titleId and subtitle is never searched.
        missingId: {
            int iconId = LayoutIds.rowIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, iconId);
            if (icon != null) {
                int titleId = LayoutIds.rowTitle;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleId);
                if (title != null) {
                    int subtitleId = LayoutIds.rowSubtitle;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, subtitleId);
                    if (subtitle != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException
                        // once all children were found.
                        return new IconTextRowBinding((LinearLayout) rootView, icon, title, subtitle);
                    }
                    id = subtitleId;
                } else id = titleId;
            } else id = iconId;
        }
        // The NullPointerException message names the resource of the first absent child.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
