/*
 * Binds one prayer reminder row to a ReminderPrayerTimesModel and a click listener. setModel marks
 * bit 1, setViewModel marks bit 2 and invalidateAll sets bit 4. When bit 1 or 4 is dirty,
 * executeBindings redraws the switch, icon, texts, colors and backgrounds from the model; it
 * attaches the three click listeners only when bit 4 is dirty. Clicks come back through onClick
 * with a source id and are forwarded to the listener together with the model current at click
 * time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import app.reminder.ReminderBindings;
import app.res.ResourceHelper;
import app.resources.ColorRes;
import app.resources.DrawableIds;
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.PrayerTimesAdapter;
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel;

public class ReminderItemBinding extends ReminderPrayerItemBinding implements BindingClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The container at index 0; clicks on it arrive as source 1 and reach onItemClick.
     */
    private final LinearLayout alarmContainer;
    /**
     * Its background switches between the enabled and disabled row drawables, following the
     * model's isEnabled.
     */
    private final LinearLayout soundContainer;
    /**
     * Source id 2, attached to reminderSwitch and forwarded to onItemSwitch.
     */
    private final View.OnClickListener onClickListener1;
    /**
     * Source id 3, attached to prayerNameText as a plain click listener and forwarded to
     * onItemLongClick.
     */
    private final View.OnClickListener onClickListener2;
    /**
     * Source id 1, attached to alarmContainer and forwarded to onItemClick.
     */
    private final View.OnClickListener onClickListener3;
    /**
     * Bit 1 is the model, bit 2 the listener and bit 4 a full rebind. It starts at -1, but the
     * constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public ReminderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Changes inside the model reach the row only through
        // setModel or invalidateAll.
        return false;
    }

    /**
     * Bit 2 enters no mask in executeBindings. The listener is read only when a click arrives, so
     * a new one takes effect without redrawing the row.
     */
    @Override
    public void setViewModel(PrayerTimesAdapter.OnAdapterClickListener viewModel) {
        this.reminderViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Bit 1 is in mask 5, so the next pass redraws every model-driven view and leaves the
     * listeners as they are.
     */
    @Override
    public void setModel(ReminderPrayerTimesModel prayerTimesModel) {
        this.prayerTimesModel = prayerTimesModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // Dispatches a click by the source id given to its BindingClickListener
    @Override
    public final void onClick(int sourceId, View view) {
        // The model and listener are read at click time. A null listener drops the click, while a
        // null model is still passed on.
        switch (sourceId) {
            case 1:
                ReminderPrayerTimesModel model = prayerTimesModel;
                PrayerTimesAdapter.OnAdapterClickListener listener = reminderViewModel;
                if (listener != null) {
                    listener.onItemClick(model);
                }
                return;
            case 2:
                ReminderPrayerTimesModel model2 = prayerTimesModel;
                PrayerTimesAdapter.OnAdapterClickListener listener2 = reminderViewModel;
                if (listener2 != null) {
                    listener2.onItemSwitch(model2);
                }
                return;
            case 3:
                ReminderPrayerTimesModel model3 = prayerTimesModel;
                PrayerTimesAdapter.OnAdapterClickListener listener3 = reminderViewModel;
                if (listener3 != null) {
                    listener3.onItemLongClick(model3);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Derives two separate flags from the model. reminderEnabled, from configIsEnabled with the
     * root's context, checks the switch. alarmEnabled, from isEnabled, picks the enabled or
     * disabled colors and backgrounds for every text and for the sound container. Example: a model
     * whose isEnabled is false and whose configIsEnabled is true gives a checked switch drawn in
     * the disabled colors.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        String key = null;
        boolean alarmEnabled;
        String adhanName;
        Drawable prayerNameDrawable;
        int prayerTextColor;
        Drawable soundDrawable;
        int timeTextColor;
        int offsetTextColor;
        int statusTextColor;
        Drawable offsetDrawable;
        boolean reminderEnabled = false;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReminderPrayerTimesModel model = prayerTimesModel;
        long validBits = dirty & 5;
        if (validBits != 0) {
            // With no model, both flags are false and the key and adhan name are null, so the row
            // is drawn unchecked in the disabled style with null adhan text.
            if (model != null) {
                key = model.getKey();
                reminderEnabled = model.configIsEnabled(getRoot().getContext());
                alarmEnabled = model.isEnabled();
                adhanName = model.getAdhanName();
            } else {
                alarmEnabled = false;
                adhanName = null;
            }
            if (validBits != 0) {
                dirty |= reminderEnabled ? 64L : 32L;
            }
            if ((dirty & 5) != 0) {
                dirty |= alarmEnabled ? 349456L : 174728L;
            }
            offsetDrawable = ResourceHelper.getDrawable(offsetText.getContext(), alarmEnabled ? DrawableIds.bg_item_enabled : DrawableIds.bg_item_disabled);
            offsetTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(offsetText, alarmEnabled ? ColorRes.color_enabled : ColorRes.color_disabled);
            prayerNameDrawable = ResourceHelper.getDrawable(prayerNameText.getContext(), alarmEnabled ? DrawableIds.bg_item_enabled : DrawableIds.bg_item_disabled);
            timeTextColor = alarmEnabled ? androidx.databinding.ViewDataBinding.getColorFromResource(timeText, ColorRes.color_enabled) : androidx.databinding.ViewDataBinding.getColorFromResource(timeText, ColorRes.color_disabled);
            prayerTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(prayerNameText, alarmEnabled ? ColorRes.color_enabled : ColorRes.color_disabled);
            soundDrawable = alarmEnabled ? ResourceHelper.getDrawable(soundContainer.getContext(), DrawableIds.bg_row_enabled) : ResourceHelper.getDrawable(soundContainer.getContext(), DrawableIds.bg_row_disabled);
            statusTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(statusText, alarmEnabled ? ColorRes.color_enabled : ColorRes.color_disabled);
        } else {
            alarmEnabled = false;
            adhanName = null;
            prayerNameDrawable = null;
            prayerTextColor = 0;
            soundDrawable = null;
            timeTextColor = 0;
            offsetTextColor = 0;
            statusTextColor = 0;
            offsetDrawable = null;
        }
        // Uses the same mask 5 as the computation above, so every value computed there is written.
        // On a listener-only pass nothing here runs.
        if ((dirty & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(reminderSwitch, reminderEnabled);
            ReminderBindings.setIconForKey(iconImage, key, alarmEnabled);
            ViewBindingAdapter.setBackground(soundContainer, soundDrawable);
            ViewBindingAdapter.setBackground(prayerNameText, prayerNameDrawable);
            prayerNameText.setTextColor(prayerTextColor);
            ReminderBindings.setDelayText(prayerNameText, model);
            timeText.setTextColor(timeTextColor);
            ReminderBindings.setTitleForKey(timeText, key);
            ViewBindingAdapter.setBackground(offsetText, offsetDrawable);
            TextViewBindingAdapter.setText(offsetText, adhanName);
            offsetText.setTextColor(offsetTextColor);
            statusText.setTextColor(statusTextColor);
        }
        // Only a full rebind attaches the listeners. They are final and tied to this binding
        // rather than to the model, so attaching them once is enough.
        if ((dirty & 4) != 0) {
            reminderSwitch.setOnClickListener(onClickListener1);
            alarmContainer.setOnClickListener(onClickListener3);
            prayerNameText.setOnClickListener(onClickListener2);
        }
    }

    /**
     * True while any of bits 1, 2 or 4 is set, including bit 2, which redraws nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags with 4, which both redraws from the model and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ReminderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // All eight views are found by tag, since there are no includes and no id map. 0 is passed
        // as the observable slot count, which matches onFieldChange returning false.
        super(bindingComponent, view, 0, (SwitchCompat) objects[5], (AppCompatImageView) objects[2], (TextView) objects[7], (TextView) objects[3], (TextView) objects[6], (TextView) objects[4]);
        this.reminderSwitch.setTag(null);
        this.iconImage.setTag(null);
        this.alarmContainer = (LinearLayout) objects[0];
        this.alarmContainer.setTag(null);
        this.soundContainer = (LinearLayout) objects[1];
        this.soundContainer.setTag(null);
        this.prayerNameText.setTag(null);
        this.timeText.setTag(null);
        this.offsetText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        // The listeners are built before invalidateAll so they already exist when its pass
        // attaches them. The number given to each is the source id that onClick switches on.
        this.onClickListener1 = new BindingClickListener(this, 2);
        this.onClickListener2 = new BindingClickListener(this, 3);
        this.onClickListener3 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
