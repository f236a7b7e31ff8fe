/*
 * Writes two dates from one PrayerTimesDbModel through ViewBindings helpers: a private title
 * TextView gets the Hijri date, and the exposed dateText gets the formatted date. setPrayerTimes
 * raises bit 0x1 and requests a rebind. executeBindings rebinds both texts whenever 0x1 or the
 * full-refresh bit 0x2 is pending. The RecyclerView is only exposed and is never filled here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel;

import app.prefs.ViewBindings;

import res.ViewIds;

public class PrayerListItemBindingImpl extends PrayerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by view id at index 3; the root and both texts come from their binding
        // tags.
        sViewsWithIds.put(ViewIds.prayerList, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held privately at bindings index 2, because the superclass exposes only the list and
     * dateText.
     */
    @NonNull
    private final TextView dateTitle;

    public PrayerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrayerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no local field slots, no LiveData or observable field is watched, and onFieldChange
        // has nothing to report.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateTitle = (TextView) bindings[2];
        this.dateTitle.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setPrayerTimes(@Nullable PrayerTimesDbModel prayerTimes) {
        this.prayerTimes = prayerTimes;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setPrayerTimes that arrives during binding
        // leave fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        PrayerTimesDbModel prayerTimes = this.prayerTimes;

        if ((dirtyFlags & 0x3L) != 0) {

            // Both helpers receive the model even when it is null.
            ViewBindings.bindHijriDate(this.dateTitle, prayerTimes);
            ViewBindings.bindFormattedDate(this.dateText, prayerTimes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): prayerTimes
        flag 1 (0x2L): null
    flag mapping end*/

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
