/*
 * Declares a single day TextView and a MonthlyAdapter.MonthlyDetailModel variable for a monthly
 * row, with factory methods that inflate the row layout. The abstract setter leaves storing and
 * rebinding to a subclass. getMonthlyDetail returns the stored value, which is null until set.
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

import com.dradaro.qiblafinder.muslim.android2023.ui.monthly.MonthlyAdapter;

import res.LayoutIds;

public abstract class MonthlyItemBinding extends ViewDataBinding {
    protected MonthlyAdapter.MonthlyDetailModel monthlyDetail;
    // views
    @NonNull
    public final TextView dayText;

    @SuppressWarnings("unchecked")
    protected MonthlyItemBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView dayText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dayText = dayText;
     }
    public abstract void setMonthlyDetail(@Nullable MonthlyAdapter.MonthlyDetailModel monthlyDetail);

    @Nullable
    public MonthlyAdapter.MonthlyDetailModel getMonthlyDetail() {
        return monthlyDetail;
    }

    @NonNull
    public static MonthlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, parent, attachToParent, null);
    }
    @NonNull
    public static MonthlyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.monthlyItem and casts the binding registered for that layout, so that
        // binding must extend MonthlyItemBinding.
        return ((MonthlyItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.monthlyItem, parent, attachToParent, bindingComponent));
    }
}
