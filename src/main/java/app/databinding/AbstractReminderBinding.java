/*
 * Declares the data-binding base for the reminder settings layout. It holds ten views (an image, a
 * divider, two recyclers, a seek bar, a switch and four texts) plus three model fields.
 * ReminderSettingsBinding implements the three setters so that storing a model also schedules a
 * rebind. The getters return whatever was stored, which is null until a setter runs. bind turns an
 * inflated reminder settings view into its concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.reminder.ReminderViewModel;
import res.LayoutIds;

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesViewModel;

public abstract class AbstractReminderBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final View divider;
	@NonNull
	public final RecyclerView daysRecycler;
	@NonNull
	public final RecyclerView timesRecycler;
	@NonNull
	public final AppCompatSeekBar seekBar;
	@NonNull
	public final SwitchCompat toggle;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView valueText;
	protected ReminderViewModel viewModel;
	protected ReminderDayViewModel daysList;
	protected ReminderPrayerTimesViewModel timesList;

	/**
	 * Parameter order differs from field order: back becomes divider and switch_ becomes toggle,
	 * so subclasses must pass views in this order.
	 */
	protected AbstractReminderBinding(Object obj, View view, int index, AppCompatImageView image, View back
			, RecyclerView days, RecyclerView times, AppCompatSeekBar seekbar, SwitchCompat switch_
			, TextView title, TextView sub, TextView hint, TextView value) {
		super(obj, view, index);
		this.imageView = image;
		this.divider = back;
		this.daysRecycler = days;
		this.timesRecycler = times;
		this.seekBar = seekbar;
		this.toggle = switch_;
		this.titleText = title;
		this.subtitleText = sub;
		this.hintText = hint;
		this.valueText = value;
	}

	/**
	 * Delegates with a null binding component to the overload, which looks up the binding for the
	 * reminder settings layout id.
	 */
	public static AbstractReminderBinding bind(@NonNull View backingView) {
		DataBindingUtil.getDefaultComponent();
		return bind(backingView, null);
	}

	public static AbstractReminderBinding bind(@NonNull View backingView, @Nullable Object obj) {
		return (AbstractReminderBinding) ViewDataBinding.bind(obj, backingView, LayoutIds.reminderSettings);
	}

	/**
	 * Implementations store daysList in the protected field that getDaysList returns.
	 */
	public abstract void setDaysList(@Nullable ReminderDayViewModel daysList);

	@Nullable
	public ReminderDayViewModel getDaysList() {
		return daysList;
	}

	public abstract void setTimesList(@Nullable ReminderPrayerTimesViewModel timesList);

	@Nullable
	public ReminderPrayerTimesViewModel getTimesList() {
		return timesList;
	}

	/**
	 * Implementations store viewModel for getViewModel and for the subclass's click and progress
	 * handlers.
	 */
	public abstract void setViewModel(@Nullable ReminderViewModel viewModel);

	@Nullable
	public ReminderViewModel getViewModel() {
		return viewModel;
	}
}
