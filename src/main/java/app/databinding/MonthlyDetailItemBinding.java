/*
 * Binds a one-row layout that shows a time string. A LinearLayout root holds dayText, which
 * receives the time from the MonthlyAdapter.MonthlyDetailModel passed to setMonthlyDetail. No
 * observable fields are registered, so the text changes only when setMonthlyDetail or
 * invalidateAll triggers a rebind. Edits made inside the model are not seen until then. Bit 1
 * marks a new model and bit 2 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.monthly.MonthlyAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MonthlyDetailItemBinding extends MonthlyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout timeContainer;

    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only bit 2.
     */
    private long mDirtyFlags = -1L;

    public MonthlyDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 is the root container and 1 is dayText. No views are
        // looked up by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MonthlyDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches the empty onFieldChange switch: nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.timeContainer = (android.widget.LinearLayout) bindings[0];
        this.timeContainer.setTag(null);
        this.dayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMonthlyDetail(@Nullable MonthlyAdapter.MonthlyDetailModel monthlyDetail) {
        // The model may be null; the next pass then writes a null time, which appears as empty
        // text.
        this.monthlyDetail = monthlyDetail;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so every call returns false and never triggers a
        // rebind.
        switch (localFieldId) {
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
        com.dradaro.qiblafinder.muslim.android2023.ui.monthly.MonthlyAdapter.MonthlyDetailModel monthlyDetail = this.monthlyDetail;
        java.lang.String monthlyDetailGetTime = null;

        // 3 = 1|2, so a new model and a full invalidation both re-read getTime() and write it into
        // dayText.
        if ((dirtyFlags & 3L) != 0) {
            // read monthlyDetail.time
            monthlyDetailGetTime = null;
            if (monthlyDetail != null) {
                monthlyDetailGetTime = monthlyDetail.getTime();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, monthlyDetailGetTime);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
