/*
 * Binds the recycler container layout. The constructor maps the root LinearLayout and the
 * RecyclerView, and the fragment and view model setters only store their values in the base-class
 * fields. executeBindings never reads those fields; it only clears the dirty flag, so setting them
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.QiblaCompassStyleFragment;

import viewmodel.QiblaViewModel;
import res.ViewIds;

public class RecyclerContainerBinding extends AbstractRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    @NonNull
    private final LinearLayout container;
    private long dirtyFlags = -1L;


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value without setting a dirty bit or calling requestRebind. Callers read it back
     * with getFragment.
     */
    @Override
    public void setFragment(@Nullable QiblaCompassStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable QiblaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    public RecyclerContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots hold the root LinearLayout (0) and the RecyclerView (1); the RecyclerView
        // is found through viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdToIndex));
    }
    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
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
            // Any non-zero value marks pending work. executeBindings tests no individual bits, so
            // 0x4 acts like any other bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.recyclerView, 1);
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
