/*
 * Abstract base for item long-click handlers. View lookup goes to the shared ItemEventHook
 * defaults, so subclasses implement only onItemLongClick, which returns a boolean for the view,
 * int i, adapter and item.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.AdapterItem;
import adapter.ItemAdapter;

public abstract class ItemLongClickDelegate implements ItemEventHook {
    @Override
    public View findView(RecyclerView.ViewHolder holder) {
        return ItemEventHook.DefaultImpls.defaultView(this, holder);
    }

    @Override
    public List findViews(RecyclerView.ViewHolder holder) {
        return ItemEventHook.DefaultImpls.defaultViews(this, holder);
    }

    public abstract boolean onItemLongClick(View view, int i, ItemAdapter adapter, AdapterItem item);
}
