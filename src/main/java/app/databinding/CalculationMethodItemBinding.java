/*
 * Base data binding for the calculation method list row. It holds the row's authority TextView and
 * the current CalculationMethodModel, and inflates the row layout through
 * ViewDataBinding.inflateInternal. setModel is left to a subclass, which also refreshes the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel;

import ids.LayoutIds;

public abstract class CalculationMethodItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorityText;

    /**
     * Stores the view passed up by the subclass constructor, which takes it from the slot array
     * that mapBindings fills. localFieldCount is the number of observable fields the binding
     * tracks.
     */
    protected CalculationMethodItemBinding(final Object bindingComponent, final View root,
                                           final int localFieldCount,
                                           final TextView authorityText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authorityText = authorityText;
    }

    /**
     * An implementation stores the value in model and schedules a rebind; getModel only reads the
     * field back.
     */
    public abstract void setModel(@Nullable CalculationMethodModel Model);

    @Nullable
    public CalculationMethodModel getModel() {
        return model;
    }

    @Nullable
    protected CalculationMethodModel model;

    public static CalculationMethodItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component, so the four-argument overload inflates without one.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CalculationMethodItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.calculationMethodItem, root, attachToRoot, bindingComponent);
    }

}
