/*
 * Binds a LinearLayout holding a RecyclerView2 list, an edit text and a text view. bind looks them
 * up in that order and throws with the ID of the first one missing. There is no inflate method, so
 * callers must pass a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.RecyclerView2;

import res.Ids;

public final class RecyclerSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView2 recyclerView;

    public final AppCompatEditText searchInput;

    /**
     * Looked up under Ids.titleText, not under an ID named after the field.
     */
    public final AppCompatTextView emptyText;

    private RecyclerSearchBinding(LinearLayout rootView, RecyclerView2 recyclerView, AppCompatEditText searchInput, AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
    }

    public static RecyclerSearchBinding bind(View view) {
        // The result is assigned to a RecyclerView2, so a child with this ID whose class is not
        // RecyclerView2 causes a ClassCastException at this assignment.
        int i = Ids.list;
        RecyclerView2 recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = Ids.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(view, i);
            if (searchInput != null) {
                i = Ids.titleText;
                AppCompatTextView emptyText = ViewBindings.findChildViewById(view, i);
                if (emptyText != null) {
                    // The root cast fails with ClassCastException unless the view passed in is a
                    // LinearLayout.
                    return new RecyclerSearchBinding((LinearLayout) view, recyclerView, searchInput, emptyText);
                }
            }

        }

        String resourceName = view.getResources().getResourceName(i);
        String str = "Missing required view with ID: ";
        String s = str.concat(resourceName);
        NullPointerException exception = new NullPointerException(s);
        throw exception;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
