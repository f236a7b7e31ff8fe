/*
 * Abstract data binding for a picker layout holding a spinner, a number picker and a title, which
 * a subclass such as PickerLayoutBinding fills. inflate goes through
 * ViewDataBinding.inflateInternal with LayoutIds.picker, and the cast succeeds only when that
 * layout produces a PickerBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import app.ids.LayoutIds;

public abstract class PickerBinding extends ViewDataBinding {

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final NumberPicker picker;

    @NonNull
    public final TextView titleView;

    protected PickerBinding(Object obj,
                            View view,
                            int localFieldCount,
                            Spinner spinner,
                            NumberPicker picker,
                            TextView titleView) {
        super(obj, view, localFieldCount);

        this.spinner = spinner;
        this.picker = picker;
        this.titleView = titleView;
    }

    @NonNull
    public static PickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Delegates to the four-argument form with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static PickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object binding
    ) {
        // The last argument becomes the new binding's component. When attachToParent is true, the
        // inflated view is added to parent.
        return (PickerBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.picker,
                parent,
                attachToParent,
                binding
        );
    }
}
