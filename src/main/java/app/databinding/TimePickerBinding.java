/*
 * Declares the views of a time picker screen and a TimePickerViewModel variable. The views are a
 * close button, hour, minute and period WheelPickers, a container, AM and PM radio buttons and
 * three texts. bind attaches to an already inflated time picker view. getViewModel returns the
 * value a subclass setter stored, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.super_rabbit.wheel_picker.WheelPicker;

import res.LayoutIds;

import viewmodel.TimePickerViewModel;

public abstract class TimePickerBinding extends ViewDataBinding {
    /**
     * Holds the TimePickerViewModel passed to setViewModel; getViewModel reads this field.
     */
    protected TimePickerViewModel settingsModel;
    // views
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final WheelPicker hourPicker;
    @NonNull
    public final WheelPicker minutePicker;
    @NonNull
    public final WheelPicker periodPicker;
    @NonNull
    public final LinearLayout pickerContainer;
    @NonNull
    public final RadioButton amRadio;
    @NonNull
    public final RadioButton pmRadio;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView saveText;

    @SuppressWarnings("unchecked")
    protected TimePickerBinding(Object bindingComponent, View root, int localFieldCount, 
        AppCompatImageView closeButton, 
        WheelPicker hourPicker, 
        WheelPicker minutePicker, 
        WheelPicker periodPicker, 
        LinearLayout pickerContainer, 
        RadioButton amRadio, 
        RadioButton pmRadio, 
        TextView titleText, 
        TextView descriptionText, 
        TextView saveText
    ) {
        // The superclass reserves localFieldCount observation slots for the subclass to use.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.periodPicker = periodPicker;
        this.pickerContainer = pickerContainer;
        this.amRadio = amRadio;
        this.pmRadio = pmRadio;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.saveText = saveText;
     }
    public abstract void setViewModel(@Nullable TimePickerViewModel settingsModel);

    @Nullable
    public TimePickerViewModel getViewModel() {
        return settingsModel;
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument overload with a null binding component.
        return bind(view, null);
    }
    @NonNull
    public static TimePickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind ties the view to LayoutIds.timePicker; the cast holds only when
        // that layout's binding extends TimePickerBinding.
        return (TimePickerBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.timePicker);
    }
}
