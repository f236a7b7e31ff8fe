package adapter;

/**
 * Base of the reader's list items (app/items); an item may carry its own view type.
 */
public abstract class AdapterItem {
    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
