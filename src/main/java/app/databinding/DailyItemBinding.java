/*
 * Declares the three views of a daily prayer row (an icon, a time text and a scrolling name text)
 * and a DailyModel variable. It also provides factory methods that inflate the row layout and
 * return its binding. The setter is abstract, and getDailyModel returns the value a subclass last
 * stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel;
import com.dradaro.qiblafinder.muslim.android2023.view.ScrollingTextView;

import res.LayoutIds;

public abstract class DailyItemBinding extends ViewDataBinding {
    protected DailyModel dailyModel;
    // views
    @NonNull
    public final AppCompatImageView prayerIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ScrollingTextView nameText;

    @SuppressWarnings("unchecked")
    protected DailyItemBinding(Object bindingComponent, View root, int localFieldCount, 
        AppCompatImageView prayerIcon, 
        TextView timeText, 
        ScrollingTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.prayerIcon = prayerIcon;
        this.timeText = timeText;
        this.nameText = nameText;
     }
    public abstract void setDailyModel(@Nullable DailyModel dailyModel);

    @Nullable
    public DailyModel getDailyModel() {
        return dailyModel;
    }

    @NonNull
    public static DailyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null binding component.
        return inflate(inflater, parent, attachToParent, null);
    }
    @NonNull
    public static DailyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates LayoutIds.dailyItem under parent and returns the binding
        // registered for that layout. The cast holds only if that binding extends
        // DailyItemBinding.
        return ((DailyItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.dailyItem, parent, attachToParent, bindingComponent));
    }
}
