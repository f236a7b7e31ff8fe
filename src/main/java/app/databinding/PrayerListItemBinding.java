/*
 * Declares a RecyclerView and a date TextView for a prayer list row with a PrayerTimesDbModel
 * variable, plus factory methods that inflate the row layout. Storing the model and rebinding are
 * left to a subclass through the abstract setter. getPrayerTimes returns the stored value, which
 * is null until set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel;

import res.LayoutIds;

public abstract class PrayerListItemBinding extends ViewDataBinding {
    protected PrayerTimesDbModel prayerTimes;
    // views
    @NonNull
    public final RecyclerView prayerList;
    @NonNull
    public final TextView dateText;

    @SuppressWarnings("unchecked")
    protected PrayerListItemBinding(Object bindingComponent, View root, int localFieldCount, 
        RecyclerView prayerList, 
        TextView dateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.prayerList = prayerList;
        this.dateText = dateText;
     }
    public abstract void setPrayerTimes(@Nullable PrayerTimesDbModel prayerTimes);

    @Nullable
    public PrayerTimesDbModel getPrayerTimes() {
        return prayerTimes;
    }

    @NonNull
    public static PrayerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, parent, attachToParent, null);
    }
    @NonNull
    public static PrayerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.prayerListItem; the cast holds only when that layout's binding
        // extends PrayerListItemBinding.
        return ((PrayerListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.prayerListItem, parent, attachToParent, bindingComponent));
    }
}
