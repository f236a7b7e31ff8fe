/*
 * Abstract base for item touch handlers. View lookup goes to the shared ItemEventHook defaults, so
 * subclasses implement only onItemTouch, which also receives the MotionEvent and returns a
 * boolean.
 */
package app.recycler;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.AdapterItem;
import adapter.ItemAdapter;

public abstract class ItemTouchDelegate implements ItemEventHook {
    @Override
    public View findView(RecyclerView.ViewHolder holder) {
        return ItemEventHook.DefaultImpls.defaultView(this, holder);
    }

    @Override
    public List findViews(RecyclerView.ViewHolder holder) {
        return ItemEventHook.DefaultImpls.defaultViews(this, holder);
    }

    public abstract boolean onItemTouch(View view, MotionEvent motionEvent, int i, ItemAdapter adapter, AdapterItem item);
}
