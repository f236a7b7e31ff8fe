/*
 * Keeps a bit mask of what changed since the last pass. The setter and LiveData callbacks set bits
 * and request a rebind; executeBindings takes and clears the mask under the lock, re-reads the
 * model, and hands its current list to the list adapter. Slot 0 is the one observed LiveData, and
 * it is re-registered on every pass, so a new model replaces the old observation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel;

import java.util.List;

import monthly.MonthlyBindings;

/**
 * Binds fragment_monthly: the stored days of prayerModel.prayerTimesLiveData go to listView through
 * the "list" adapter, again on every change of that LiveData.
 */
public class PrayerListBindingImpl extends PrayerListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /** Bit 1: the observed LiveData changed, bit 2: prayerModel replaced, bit 4: full rebind. */
    private long mDirtyFlags = -1L;

    public PrayerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PrayerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the prayer-times LiveData observed on the model.
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.listView.setTag(null);
        setRootTag(root);
        // Sets the mask to bit 4 and schedules the first pass, so the list is bound even before
        // any model is set; it receives null at first.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPrayerModel(@Nullable PrayerTimesViewModel prayerModel) {
        this.prayerModel = prayerModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true tells the framework that the change matters and that
        // a rebind should be scheduled.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrayerTimesViewModel prayerModel = this.prayerModel;
        // Mask 7 covers all three bits, so any change redoes the whole binding. Example:
        // setPrayerModel(null) sets bit 2, so this pass registers null in slot 0, dropping the old
        // observation, and passes a null list to bindList.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<?> prayerTimes = prayerModel != null ? prayerModel.getPrayerTimesLiveData() : null;
            updateLiveDataRegistration(0, prayerTimes);
            // The value is read at bind time, so while the LiveData has no value yet, bindList
            // receives null.
            List list = prayerTimes != null ? (List) prayerTimes.getValue() : null;
            MonthlyBindings.bindList(this.listView, list);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
