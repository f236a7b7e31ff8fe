/*
 * Binds a LinearLayout root holding an included header, bound through AppBarSpinnerBinding, and a
 * RecyclerView2 list. bind resolves the header's root view by ID and binds it as a nested binding.
 * It then looks up the list, throwing with the ID of the first piece it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.RecyclerView2;

import res.Ids;

public final class HeaderRecyclerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarSpinnerBinding header;

    public final RecyclerView2 recyclerView;

    private HeaderRecyclerBinding(LinearLayout rootView, AppBarSpinnerBinding header, RecyclerView2 recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public static HeaderRecyclerBinding bind(View view) {
        int i = Ids.header;
        View headerView = ViewBindings.findChildViewById(view, i);
        if (headerView != null) {
            // Errors raised inside this nested bind propagate from that call; the throw below
            // covers only the two lookups made in this method.
            AppBarSpinnerBinding header = AppBarSpinnerBinding.bind(headerView);
            i = Ids.itemsList;
            RecyclerView2 recyclerView = ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new HeaderRecyclerBinding((LinearLayout) view, header, recyclerView);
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
