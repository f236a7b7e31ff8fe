/*
 * Declares the data-bound holder for one prayer reminder row: a switch, an icon and four text
 * views. It carries two variables, a ReminderPrayerTimesModel and a
 * PrayerTimesAdapter.OnAdapterClickListener held under the viewModel accessors. The inflate
 * overloads inflate the reminder prayer item layout and cast the result to this type. The setters
 * are left to a subclass, and each getter returns what was stored, or null before that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.PrayerTimesAdapter;
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel;

import app.res.LayoutIds;

public abstract class ReminderPrayerItemBinding extends ViewDataBinding {

    protected ReminderPrayerTimesModel prayerTimesModel;

    /**
     * Holds the click listener that setViewModel receives; getViewModel returns this field.
     */
    protected PrayerTimesAdapter.OnAdapterClickListener reminderViewModel;

    @NonNull
    public final SwitchCompat reminderSwitch;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView prayerNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView offsetText;

    @NonNull
    public final TextView statusText;

    /**
     * The views arrive already found; this constructor only stores them and passes the observable
     * slot count to the base class.
     */
    protected ReminderPrayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat reminderSwitch, AppCompatImageView iconImage, TextView prayerNameText,
            TextView timeText, TextView offsetText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reminderSwitch = reminderSwitch;
        this.iconImage = iconImage;
        this.prayerNameText = prayerNameText;
        this.timeText = timeText;
        this.offsetText = offsetText;
        this.statusText = statusText;
    }

    @NonNull
    public static ReminderPrayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean reminder) {
        // The default component is fetched and discarded, and inflation goes on with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, reminder, null);
    }

    @NonNull
    public static ReminderPrayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean reminder, @Nullable Object component) {
        // reminder is the attach-to-parent flag for container. The cast holds because the layout
        // ID is the reminder prayer item layout.
        return (ReminderPrayerItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.reminderPrayerItem, container, reminder, component);
    }

    public abstract void setViewModel(@Nullable PrayerTimesAdapter.OnAdapterClickListener viewModel);

    @Nullable
    public PrayerTimesAdapter.OnAdapterClickListener getViewModel() {
        return reminderViewModel;
    }

    public abstract void setModel(@Nullable ReminderPrayerTimesModel prayerTimesModel);

    @Nullable
    public ReminderPrayerTimesModel getModel() {
        return prayerTimesModel;
    }
}
