/*
 * Binds a layout whose root is a HorizontalScrollView holding a ChipGroup named chips. inflate
 * creates the view and passes it straight to bind. bind looks up the single child and returns the
 * holder, or throws an exception naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBinding implements ViewBinding {
    private final HorizontalScrollView root;

    public final ChipGroup chips;

    private ChipGroupBinding(@NonNull HorizontalScrollView root, @NonNull ChipGroup chips) {
        this.root = root;
        this.chips = chips;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.chipGroup;
        // The parent lends only its layout params; the view is added to it below only when
        // attachToParent is true.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChipGroupBinding bind(@NonNull View rootView) {
        int id;
        // Only one child is needed. If the lookup returns null, chipsId is stored and control
        // drops to the throw after the block.
        missingId: {
            int chipsId = LayoutIds.chips;
            ChipGroup chips = (ChipGroup) ViewBindings.findChildViewById(rootView, chipsId);
            if (chips != null) {
                // The root is cast to HorizontalScrollView, so any other root type throws
                // ClassCastException even though chips was found.
                return new ChipGroupBinding((HorizontalScrollView) rootView, chips);
            }
            id = chipsId;
        }
        // The message carries the resource name of the id, not its raw int.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
