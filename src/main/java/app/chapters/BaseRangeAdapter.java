/*
 * Base for adapters that fill their items once, in ascending or descending order. The subclass
 * constructor calls initialize after super(), which runs populateItems with the stored direction
 * and turns on stable ids equal to position.
 */
package app.chapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import presenter.ReaderPresenter;

public abstract class BaseRangeAdapter extends RecyclerView.Adapter {
    protected final ReaderPresenter reader;

    private final boolean descending;

    protected BaseRangeAdapter(ReaderPresenter reader, boolean descending) {
        this.reader = reader;
        this.descending = descending;
    }

    protected void initialize(Context context) {
        populateItems(context, descending);

        setHasStableIds(true);
    }

    protected abstract void populateItems(Context context, boolean descending);

    @Override
    public long getItemId(int position) {
        return position;
    }
}
