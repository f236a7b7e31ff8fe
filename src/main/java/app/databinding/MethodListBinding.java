/*
 * Binds the dhikrs LiveData of a DhikrViewModel to a RecyclerView through
 * ViewBindings.submitDhikrList. setViewModel sets bit 2, invalidateAll sets bit 4, and a change
 * from the observed LiveData sets bit 1. executeBindings re-registers the observer on the current
 * LiveData and submits its value. The LiveData occupies local field slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ViewBindings;
import dhikr.DhikrViewModel;

import java.util.List;

public class MethodListBinding extends PopupDhikrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MethodListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots are filled: the root LinearLayout in slot 0 and the RecyclerView in slot 1,
        // with no id table.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MethodListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed field slot is reserved for the dhikrs LiveData.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DhikrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers of property id 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDhikrs((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDhikrs(final LiveData Dhikrs, final int fieldId) {
        // A field id of 0 reports a new value for the whole LiveData. It marks bit 1 and returns
        // true to ask for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DhikrViewModel viewModel = this.mViewModel;
        List uiModels1 = null;
        if ((dirtyFlags & 7L) != 0) {
            LiveData dhikrs = null;
            if (viewModel != null) {
                dhikrs = viewModel.getDhikrs();
            }
            // Points slot 0 at the current LiveData, or at null, which stops updates from any
            // LiveData the view model no longer returns.
            updateLiveDataRegistration(0, dhikrs);

            if (dhikrs != null) {
                // uiModels1 stays null when there is no view model, no LiveData or no value yet,
                // and submitDhikrList receives that null.
                uiModels1 = (List) dhikrs.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            ViewBindings.submitDhikrList(this.recyclerView, uiModels1);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
};
