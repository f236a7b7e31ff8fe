/*
 * Binds a layout with a FrameLayout root that holds a ChapterIcon named icon and an
 * AppCompatImageView named image. The inflate overloads create the view and pass it to bind. bind
 * finds both children by id and wraps them with the root in a holder whose fields never change. If
 * a child is absent it throws an exception naming that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.tordanex.android.views.reader.ChapterIcon;

public final class ChapterIconBinding implements ViewBinding {
    private final FrameLayout root;

    public final ChapterIcon icon;

    public final AppCompatImageView image;

    private ChapterIconBinding(@NonNull FrameLayout root, @NonNull ChapterIcon icon,
            @NonNull AppCompatImageView image) {
        this.root = root;
        this.icon = icon;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChapterIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the view comes back detached, without container layout params,
        // and the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.chapterIcon;
        // The parent only supplies layout params here; the view is added afterwards if
        // attachToParent is set, which needs a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChapterIconBinding bind(@NonNull View rootView) {
        int id;
        // icon is searched before image. Example: if icon is found but image is not, id becomes
        // imageId and the message names that resource. If icon is absent, image is never searched.
        missingId: {
            int iconId = LayoutIds.chapterIcon;
            ChapterIcon icon = (ChapterIcon) ViewBindings.findChildViewById(rootView, iconId);
            if (icon != null) {
                int imageId = LayoutIds.image;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, imageId);
                if (image != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException after
                    // both children were found.
                    return new ChapterIconBinding((FrameLayout) rootView, icon, image);
                }
                id = imageId;
            } else id = iconId;
        }
        // The int id is turned into its resource name so the NullPointerException message names
        // the absent child.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
