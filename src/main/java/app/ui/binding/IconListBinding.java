/*
 * Binds a LinearLayout root holding a RecyclerView named list and an IconedTextView named action.
 * inflate creates the view and passes it to bind. bind finds list and then action, and returns a
 * holder, or throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

import com.tordanex.android.widgets.IconedTextView;

public final class IconListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    public final IconedTextView action;

    private IconListBinding(@NonNull LinearLayout root, @NonNull RecyclerView list,
            @NonNull IconedTextView action) {
        this.root = root;
        this.list = list;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = StringIds.iconList;
        // Inflated with the parent only for layout params; the view is added to the parent below
        // only when attachToParent is true.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static IconListBinding bind(@NonNull View rootView) {
        int id;
        // list is searched before action, so a layout lacking both reports only listId.
        missingId: {
            int listId = LayoutIds.iconList;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, listId);
            if (list != null) {
                // action is looked up by LayoutIds.text; the IconedTextView must carry that id.
                int actionId = LayoutIds.text;
                IconedTextView action = (IconedTextView) ViewBindings.findChildViewById(rootView, actionId);
                if (action != null) {
                    // The root is cast to LinearLayout only after both children were found.
                    return new IconListBinding((LinearLayout) rootView, list, action);
                }
                id = actionId;
            } else id = listId;
        }
        // The message names the resource of the absent id instead of showing a raw number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
