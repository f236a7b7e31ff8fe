/*
 * Binds a LinearLayout root holding a header, a ProgressBar and a RecyclerView. The header is not
 * kept as a plain view: bind finds it by id and wraps it with ItemBadgeBinding.bind, so its own
 * children are checked too. The result is a holder with a nested ItemBadgeBinding and the other
 * two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class ListHeaderBinding implements ViewBinding {
    private final LinearLayout root;

    public final ItemBadgeBinding header;

    public final ProgressBar progress;

    public final RecyclerView list;

    private ListHeaderBinding(@NonNull LinearLayout root, @NonNull ItemBadgeBinding header,
            @NonNull ProgressBar progress, @NonNull RecyclerView list) {
        this.root = root;
        this.header = header;
        this.progress = progress;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            int headerId = LayoutIds.content;
            // The header is fetched as a plain View by LayoutIds.content, then typed by
            // ItemBadgeBinding.bind.
            View headerView = ViewBindings.findChildViewById(rootView, headerId);
            if (headerView != null) {
                // If the header lacks one of its children, this call throws its own exception
                // naming that child, before progress and list are searched.
                ItemBadgeBinding header = ItemBadgeBinding.bind(headerView);
                int progressId = LayoutIds.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, progressId);
                if (progress != null) {
                    // list is searched only after progress was found, so a layout lacking both
                    // reports only progressId.
                    int listId = LayoutIds.list;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, listId);
                    if (list != null) {
                        return new ListHeaderBinding((LinearLayout) rootView, header, progress, list);
                    }
                    id = listId;
                } else id = progressId;
            } else id = headerId;
        }
        // The message names the resource of the absent id in this layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
