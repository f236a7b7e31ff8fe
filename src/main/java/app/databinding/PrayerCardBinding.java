/*
 * Declares the seven views of a prayer times card and a DailyViewModel variable. Instead of
 * inflating, bind attaches to an already inflated card view. The getter returns the view model
 * field that a subclass's setViewModel fills.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import daily.DailyViewModel;

import res.LayoutIds;

public abstract class PrayerCardBinding extends ViewDataBinding {
    /**
     * Stays null until setViewModel runs in a subclass; getViewModel returns it unchanged.
     */
    protected DailyViewModel prayerTimesViewModel;
    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RecyclerView prayerList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView locationText;

    @SuppressWarnings("unchecked")
    protected PrayerCardBinding(Object bindingComponent, View root, int localFieldCount, 
        Button confirmButton, 
        TextView titleText, 
        TextView subtitleText, 
        AppCompatImageView iconView, 
        RecyclerView prayerList, 
        TextView dateText, 
        TextView locationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.prayerList = prayerList;
        this.dateText = dateText;
        this.locationText = locationText;
     }
    public abstract void setViewModel(@Nullable DailyViewModel prayerTimesViewModel);

    @Nullable
    public DailyViewModel getViewModel() {
        return prayerTimesViewModel;
    }

    @NonNull
    public static PrayerCardBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument overload with a null binding component.
        return bind(view, null);
    }
    @NonNull
    public static PrayerCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind reuses a view tree built from LayoutIds.prayerCard. The cast needs
        // that layout's binding to extend PrayerCardBinding.
        return (PrayerCardBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.prayerCard);
    }
}
