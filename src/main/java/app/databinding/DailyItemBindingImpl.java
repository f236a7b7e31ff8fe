/*
 * Renders one DailyModel into a row, where the icon and the colors of the time and name texts
 * follow the model's selected flag. setDailyModel raises bit 0x1 and requests a rebind. When 0x1
 * or the full-refresh bit 0x2 is pending, executeBindings reads the model and picks the colors. It
 * also adds 0x8 or 0x4 to its local copy of the bits, so that only the active or the passive icon
 * resource is read. The bits are taken and cleared under the lock first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel;
import com.dradaro.qiblafinder.muslim.android2023.view.ScrollingTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.prefs.ViewBindings;

import res.ColorRes;

public class DailyItemBindingImpl extends DailyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-mapped views, mapBindings finds all four views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DailyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 4: index 0 is the root, 1 the icon, 2 the name and 3 the time, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (ScrollingTextView) bindings[2]
            );
        this.prayerIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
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
    public void setDailyModel(@Nullable DailyModel dailyModel) {
        this.dailyModel = dailyModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        DailyModel dailyModel = this.dailyModel;
        boolean dailyModelSelected = false;
        int dailyModelActivePrayerIcon = 0;
        int dailyModelPrayerName = 0;
        java.lang.String dailyModelStartTime = null;
        int dailyModelPassivePrayerIcon = 0;
        int dailyModelSelectedActivePrayerIconDailyModelPassivePrayerIcon = 0;
        int dailyModelSelectedNameTextColor = 0;
        int dailyModelSelectedTimeTextColor = 0;

        // Both text colors come from getColorFromResource through the target view, using the same
        // selected and unselected color resources for time and name.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves selected false, the name 0 and the start time null, so the
                // row binds with the unselected colors and a passive icon of 0.
                if (dailyModel != null) {
                    // read dailyModel.selected
                    dailyModelSelected = dailyModel.isSelected();
                    // read dailyModel.prayerName
                    dailyModelPrayerName = dailyModel.getPrayerName();
                    // read dailyModel.startTime
                    dailyModelStartTime = dailyModel.getStartTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits go into the local copy only and steer the two icon reads below:
                // selected sets 0x8 to read the active icon, otherwise 0x4 reads the passive one.
                if(dailyModelSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read dailyModel.selected ? selected color : unselected color
                dailyModelSelectedTimeTextColor = ((dailyModelSelected) ? (getColorFromResource(timeText, ColorRes.selectedText)) : (getColorFromResource(timeText, ColorRes.unselectedText)));
                // read dailyModel.selected ? selected color : unselected color
                dailyModelSelectedNameTextColor = ((dailyModelSelected) ? (getColorFromResource(nameText, ColorRes.selectedText)) : (getColorFromResource(nameText, ColorRes.unselectedText)));
        }

        if ((dirtyFlags & 0x4L) != 0) {

                if (dailyModel != null) {
                    // read dailyModel.passivePrayerIcon
                    dailyModelPassivePrayerIcon = dailyModel.getPassivePrayerIcon();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (dailyModel != null) {
                    // read dailyModel.activePrayerIcon
                    dailyModelActivePrayerIcon = dailyModel.getActivePrayerIcon();
                }
        }

        // Example: selected true sets 0x8, so the active icon id is read and the passive one stays
        // 0; the ternary then picks the active id.
        if ((dirtyFlags & 0x3L) != 0) {

                // read dailyModel.selected ? dailyModel.activePrayerIcon : dailyModel.passivePrayerIcon
                dailyModelSelectedActivePrayerIconDailyModelPassivePrayerIcon = ((dailyModelSelected) ? (dailyModelActivePrayerIcon) : (dailyModelPassivePrayerIcon));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindImageRes(this.prayerIcon, dailyModelSelectedActivePrayerIconDailyModelPassivePrayerIcon);
            // The adapter receives the start-time String, which is null when the model is absent.
            TextViewBindingAdapter.setText(this.timeText, dailyModelStartTime);
            this.timeText.setTextColor(dailyModelSelectedTimeTextColor);
            // prayerName is an int, so this setText overload treats it as a string resource id.
            this.nameText.setText(dailyModelPrayerName);
            this.nameText.setTextColor(dailyModelSelectedNameTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dailyModel
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L), flag 6 (0x40L): dailyModel.selected is false
        flag 3 (0x8L), flag 5 (0x20L), flag 7 (0x80L): dailyModel.selected is true
    flag mapping end*/

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
