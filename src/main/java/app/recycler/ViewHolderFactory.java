/*
 * Declares holder creation: createHolder builds one from the adapter, parent group, int and
 * factory, and wrapHolder takes an existing holder and returns a holder.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import adapter.ItemFactory;

public interface ViewHolderFactory {
    RecyclerView.ViewHolder createHolder(ItemAdapter adapter, ViewGroup viewGroup, int i, ItemFactory factory);

    RecyclerView.ViewHolder wrapHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, ItemFactory factory);
}
