/*
 * Holds the monthly list view and the prayerModel slot. The subclass setter stores the model and
 * schedules a rebind, and bind attaches an already inflated view to its binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel;

/**
 * Base binding of the monthly screen (fragment_monthly): one list whose rows are the stored days of
 * prayerModel.
 */
public abstract class PrayerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    /**
     * Set only through setPrayerModel in the subclass and read by that subclass's executeBindings.
     */
    protected PrayerTimesViewModel prayerModel;

    protected PrayerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    public abstract void setPrayerModel(@Nullable PrayerTimesViewModel prayerModel);

    @Nullable
    public PrayerTimesViewModel getPrayerModel() {
        return prayerModel;
    }

    @NonNull
    public static PrayerListBinding bind(@NonNull View view) {
        // Uses the default binding component and the prayerList layout id, then casts the returned
        // binding to this base type.
        return (PrayerListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, res.LayoutIds.prayerList);
    }
}
