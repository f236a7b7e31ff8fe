/*
 * Binds a ConstraintLayout root holding a search icon image and an AppCompatEditText named input.
 * There is only bind and no inflate, so callers pass a view that was inflated elsewhere. bind
 * finds the icon and then the input, and returns a holder or throws an exception naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class SearchInputBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView icon;

    public final AppCompatEditText input;

    private SearchInputBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
            @NonNull AppCompatEditText input) {
        this.root = root;
        this.icon = icon;
        this.input = input;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchInputBinding bind(@NonNull View rootView) {
        int id;
        // icon is searched before input. Example: if the icon is absent, id becomes iconId and
        // input is never searched.
        missingId: {
            int iconId = LayoutIds.searchIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, iconId);
            if (icon != null) {
                int inputId = LayoutIds.searchInput;
                AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(rootView, inputId);
                if (input != null) {
                    // The root is cast to ConstraintLayout only after both children were found.
                    return new SearchInputBinding((ConstraintLayout) rootView, icon, input);
                }
                id = inputId;
            } else id = iconId;
        }
        // The message gives the resource name of the absent child.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
