/*
 * Declares per-item recycler callbacks for binding payload lists, allowing drags, drag start and
 * end, and swipes. Each callback receives the holder and an int.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface RecyclerActionCallback {
    void bindPayloads(RecyclerView.ViewHolder holder, int i, List list);

    boolean isDragEnabled(RecyclerView.ViewHolder holder, int i);

    void onDragEnded(RecyclerView.ViewHolder holder, int i);

    void onDragStarted(RecyclerView.ViewHolder holder, int i);

    void onSwiped(RecyclerView.ViewHolder holder, int i);
}
