/*
 * Abstract base for item click handlers. View lookup goes to the shared ItemEventHook defaults, so
 * subclasses implement only onItemClick, which receives the clicked view, int i, the adapter and
 * the item.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.AdapterItem;
import adapter.ItemAdapter;

public abstract class ItemClickDelegate implements ItemEventHook {
    @Override
    public View findView(RecyclerView.ViewHolder holder) {
        return ItemEventHook.DefaultImpls.defaultView(this, holder);
    }

    @Override
    public List findViews(RecyclerView.ViewHolder holder) {
        return ItemEventHook.DefaultImpls.defaultViews(this, holder);
    }

    public abstract void onItemClick(View view, int i, ItemAdapter adapter, AdapterItem item);
}
