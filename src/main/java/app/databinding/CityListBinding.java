/*
 * Binds the adhans LiveData of an AdhanViewModel to the list's RecyclerView. setModel sets bit
 * 0x2, invalidateAll sets 0x4, and a change reported by the observed LiveData sets 0x1.
 * executeBindings then re-registers the observer on the model's current LiveData and hands its
 * value to AdhanListBinder.bindAdhans. The LiveData observation occupies local field slot 0, the
 * only slot this binding declares.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adhan.ui.AdhanListBinder;
import app.adhan.ui.AdhanViewModel;
import ids.ViewIds;

import java.util.List;

public class CityListBinding extends ListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleText is entered here by id, mapping it to slot 2 of the three-slot array. Slot 1 is
        // the RecyclerView and slot 0 the root.
        sViewsWithIds.put(ViewIds.titleText, 2);
    }

    public CityListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CityListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves one observed field slot, used for the adhans LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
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
            mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable AdhanViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeAdhans((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdhans(final LiveData Adhans, final int fieldId) {
        // Field id 0 marks a change to the whole LiveData value. It sets bit 0x1 and returns true
        // so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        final AdhanViewModel model = this.model;
        List value = null;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData adhans = null;
            if (model != null) {
                adhans = model.getAdhans();
            }
            // Registering a null LiveData drops any earlier observation. Replacing or clearing the
            // model therefore stops updates coming from the old list.
            updateLiveDataRegistration(0, adhans);

            if (adhans != null) {
                // value stays null when the model, its LiveData or the LiveData's value is null,
                // and bindAdhans receives that null.
                value = (List) adhans.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits: a new list value, a new model or a full
            // invalidation.
            AdhanListBinder.bindAdhans(this.recyclerView, value);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
};
