/*
 * Declares the data-bound holder for one reminder day cell: a LinearLayout container, the text
 * view that shows the day name, and a ReminderDayModel variable. The inflate overloads inflate the
 * reminder day item layout and cast the result to this type. setModel is left to a subclass, and
 * getModel returns whatever it last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel;

import app.res.LayoutIds;

public abstract class ReminderDayItemBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setModel runs.
     */
    protected ReminderDayModel mModel;

    @NonNull
    public final LinearLayout dayContainer;

    @NonNull
    public final TextView dayNameText;

    protected ReminderDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout dayContainer, TextView dayNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayContainer = dayContainer;
        this.dayNameText = dayNameText;
    }

    @NonNull
    public static ReminderDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean reminder) {
        // The default component is fetched and discarded, and inflation goes on with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, reminder, null);
    }

    @NonNull
    public static ReminderDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean reminder, @Nullable Object component) {
        // reminder is passed as the attach-to-parent flag, so with true the new view is added to
        // container. The cast holds because of the layout ID given.
        return (ReminderDayItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.reminderDayItem, container, reminder, component);
    }

    public abstract void setModel(@Nullable ReminderDayModel model);

    @Nullable
    public ReminderDayModel getModel() {
        return mModel;
    }
}
