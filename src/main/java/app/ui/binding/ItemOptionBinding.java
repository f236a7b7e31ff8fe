/*
 * Binds an option row with a LinearLayout root holding seven children: an icon image, two
 * LinearLayouts (container and content), an arrow image, title and subtitle texts, and an
 * IconedTextView named action. The no-parent inflate calls the three-argument inflate, which
 * creates the view and passes it to bind. bind searches the seven children in a fixed order and
 * returns a holder with all of them. If any child is absent it throws an exception naming the
 * first one it did not find.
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

import com.tordanex.android.widgets.IconedTextView;

public final class ItemOptionBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;

    public final LinearLayout container;

    public final LinearLayout content;

    public final AppCompatImageView arrow;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final IconedTextView action;

    private ItemOptionBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout container, @NonNull LinearLayout content,
            @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle, @NonNull IconedTextView action) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.content = content;
        this.arrow = arrow;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller gets a detached view without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.itemOption;
        // The parent supplies layout params only. The view is added to it below when
        // attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is icon, container, content, arrow, title, subtitle, action, each step
        // running only if the one before it succeeded. Example: with the first four found and
        // title absent, id becomes titleId, and subtitle and action are never searched. So a
        // message naming title says nothing about the two children after it.
        missingId: {
            int iconId = LayoutIds.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, iconId);
            if (icon != null) {
                int containerId = LayoutIds.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, containerId);
                if (container != null) {
                    int contentId = LayoutIds.content;
                    LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, contentId);
                    if (content != null) {
                        int arrowId = LayoutIds.arrow;
                        AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, arrowId);
                        if (arrow != null) {
                            int titleId = LayoutIds.title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, titleId);
                            if (title != null) {
                                int subtitleId = LayoutIds.subtitle;
                                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, subtitleId);
                                if (subtitle != null) {
                                    // action is looked up by LayoutIds.text, so the IconedTextView
                                    // in the layout must carry that id.
                                    int actionId = LayoutIds.text;
                                    IconedTextView action = (IconedTextView) ViewBindings.findChildViewById(rootView, actionId);
                                    if (action != null) {
                                        // The root is cast to LinearLayout only after all seven
                                        // children were found; another root type throws
                                        // ClassCastException here.
                                        return new ItemOptionBinding((LinearLayout) rootView, icon, container, content, arrow, title, subtitle, action);
                                    }
                                    id = actionId;
                                } else id = subtitleId;
                            } else id = titleId;
                        } else id = arrowId;
                    } else id = contentId;
                } else id = containerId;
            } else id = iconId;
        }
        // The int id is turned into its resource name for the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
