/*
 * Binds the button container layout, which has no variables or expressions. The constructor maps
 * the root LinearLayout and the Button out of the view tree. After that the binding lifecycle only
 * sets and clears a single dirty flag, so executeBindings never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class ButtonContainerBinding extends AbstractButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    @NonNull
    private final LinearLayout container;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    public ButtonContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root, and slot 1 is the button,
        // found by its id through viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdToIndex));
    }
    private ButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                );
        this.container = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then associates the root with
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.button, 1);
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
