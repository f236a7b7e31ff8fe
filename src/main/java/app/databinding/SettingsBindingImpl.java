/*
 * Concrete settings binding. The static table maps twelve view ids to slots 3 to 14, mapBindings
 * fills an array of 15 from the root, and the constructor hands the slots to the base in its
 * parameter order. mDirtyFlags keeps one bit per variable plus one for invalidateAll. The setters
 * and invalidateAll set bits under the lock and request a rebind. executeBindings takes and clears
 * the flags, then calls SettingsBindingAdapters for rateLayout and shareLayout, the only views
 * bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity;
import com.dradaro.qiblafinder.muslim.android2023.ui.settings.SettingsFragment;

import app.adapters.SettingsBindingAdapters;
import app.res.ViewIds;

public class SettingsBindingImpl extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.settingsTitle, 3);
        sViewsWithIds.put(ViewIds.versionText, 4);
        sViewsWithIds.put(ViewIds.aboutLayout, 5);
        sViewsWithIds.put(ViewIds.vibrationSwitch, 6);
        sViewsWithIds.put(ViewIds.notificationLayout, 7);
        sViewsWithIds.put(ViewIds.soundSwitch, 8);
        sViewsWithIds.put(ViewIds.qiblaLayout, 9);
        sViewsWithIds.put(ViewIds.prayerLayout, 10);
        sViewsWithIds.put(ViewIds.feedbackLayout, 11);
        sViewsWithIds.put(ViewIds.privacyLayout, 12);
        sViewsWithIds.put(ViewIds.layoutAdSettings, 13);
        sViewsWithIds.put(ViewIds.layoutOverlayPermission, 14);
    }
    /**
     * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll then replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView scrollView;
    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 are not listed in sViewsWithIds. They become shareLayout and rateLayout, the
     * two views that executeBindings passes to the adapters.
     */
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (SwitchCompat) bindings[8]
            , (SwitchCompat) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            );
        // Only these two layouts and the root get their tags cleared here.
        this.rateLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the fragment, 0x2 the activity, and 0x4 the bit invalidateAll() sets. The flags are copied
     * and cleared under the lock, then read outside it. For example, after only setActivity the
     * flags are 0x2: 0x2 & 0x5 is 0, so rateLayout is skipped, while 0x2 & 0x7 is nonzero, so
     * shareLayout is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter running after the clear leaves
        // its bit set, so its value is bound again on the next pass.
        SettingsFragment fragmentValue = this.fragment;
        MainActivity activityValue = this.activity;
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for the fragment bit or for invalidateAll, and receives only the fragment.
            SettingsBindingAdapters.bindFragment(this.rateLayout,
                    fragmentValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, since it receives both the activity and the
            // fragment.
            SettingsBindingAdapters.bindActivity(this.shareLayout,
                    activityValue, fragmentValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both masks in executeBindings() include 0x4, so both layouts are bound on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report.
        return false ;
    }

    @Override
    public void setActivity(MainActivity Activity) {
        // The field is stored before the bit is set under the lock, so a pass that sees bit 0x2
        // also sees the new activity.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 1, then requests a rebind that leads to
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(SettingsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new fragment rebinds both rateLayout and shareLayout.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 21 before requesting the rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
