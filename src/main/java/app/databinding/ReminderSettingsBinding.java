/*
 * Binds the reminder settings layout to a ReminderViewModel and two list view models. Setters and
 * LiveData change callbacks OR bits into dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-registers the LiveData it reads, and pushes
 * values into the seek bar, the switch and both recyclers. The switch and seek bar listeners are
 * built with this binding as their handler, and onClick and onProgressChanged forward to the view
 * model. Each bit selects which LiveData is re-read, so a change in one source leaves the other
 * views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.reminder.ReminderBindings;
import app.reminder.ReminderViewModel;
import res.ViewIds;

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayViewModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesViewModel;

import callback.BindingClickListener;
import callback.ProgressCallback;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged;

public class ReminderSettingsBinding extends AbstractReminderBinding implements BindingClickListener.ClickHandler, ProgressCallback.ProgressListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    @NonNull
    private final NestedScrollView scrollRoot;
    /**
     * Created in the constructor with id 1 and set on the switch during a full-invalidation pass.
     */
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final OnProgressChanged timeListener;
    /**
     * Bit meanings: 0x1 means slot 0 (times models) fired, 0x2 slot 1 (value), 0x4 slot 2
     * (enabled) and 0x8 slot 3 (days). 0x10, 0x20 and 0x40 mean viewModel, daysList or timesList
     * was set, and 0x80 means a full invalidation.
     */
    private long dirtyFlags = -1L;


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. For
        // example, onChangeDays handles slot 0, the times models, and sets 0x1, which the times
        // mask 0xc1 picks up.
        switch (localFieldId) {
            case 0: {
                return onChangeDays((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 1: {
                return onChangeTimes((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModel((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 3: {
                return onChangeEnabled((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeDays(androidx.lifecycle.LiveData object, int fieldId
    ) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false, and then
        // no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTimes(androidx.lifecycle.LiveData object, int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.LiveData object, int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.lifecycle.LiveData object, int fieldId
    ) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDaysList(@Nullable ReminderDayViewModel daysList) {
        this.daysList = daysList;
        // Marks 0x20 so the days branch re-reads getAllDays. setTimesList and setViewModel follow
        // the same pattern with 0x40 and 0x10.
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTimesList(@Nullable ReminderPrayerTimesViewModel timesList) {
        this.timesList = timesList;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReminderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        // Reads the field once into a local, so the null check and the call see the same object.
        // Without a view model the click is dropped, and index is not examined.
        ReminderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.toggleEnabled();
        }
    }

    @Override
    public final void onProgressChanged(int progress, SeekBar b, int p, boolean u) {
        // Forwards p and u to saveOffset; progress and b are unused.
        ReminderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.saveOffset(p, u);
        }
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // this pass set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReminderViewModel viewModel = this.viewModel;
        ReminderDayViewModel daysList = this.daysList;
        ReminderPrayerTimesViewModel timesList = this.timesList;
        int viewModelValueOffset;
        boolean viewModelEnabled;
        // 0x96 covers every cause for re-reading the value or enabled LiveData: a full
        // invalidation, a new view model, or either LiveData firing. When none applies, the
        // defaults of 0 and false are never used, because the later 0x92 and 0x94 checks are
        // subsets of this mask.
        if ((dirtyFlags & 0x96L) != 0L) {
            if ((dirtyFlags & 0x92L) != 0L) {
                androidx.lifecycle.LiveData viewModelValueLiveData;
                if (viewModel != null) {
                    viewModelValueLiveData = viewModel.getValueLiveData();
                } else {
                    viewModelValueLiveData = null;
                }
                // Re-registering slot 1 moves the observer to the current view model's LiveData,
                // or drops it when there is none, so changes there come back through
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelValueLiveData);
                // safeUnbox turns a null value or a missing view model into 0. For example, a
                // LiveData holding 15 yields an offset of 15.
                viewModelValueOffset = ViewDataBinding.safeUnbox(
                        viewModelValueLiveData != null ? (Integer) viewModelValueLiveData.getValue() : null);
            } else {
                viewModelValueOffset = 0;
            }
            if ((dirtyFlags & 0x94L) != 0L) {
                androidx.lifecycle.LiveData viewModelEnabledLiveData;
                if (viewModel != null) {
                    viewModelEnabledLiveData = viewModel.getEnabledLiveData();
                } else {
                    viewModelEnabledLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelEnabledLiveData);
                viewModelEnabled = ViewDataBinding.safeUnbox(
                        viewModelEnabledLiveData != null ? (Boolean) viewModelEnabledLiveData.getValue() : null);
            } else {
                viewModelEnabled = false;
            }
        } else {
            viewModelEnabled = false;
            viewModelValueOffset = 0;
        }
        // 0xa8 combines a full invalidation (0x80), a new daysList (0x20) and the days LiveData
        // firing (0x8, slot 3).
        long daysDirtyFlags = dirtyFlags & 0xa8L;
        List daysListAllDaysE3;
        if (daysDirtyFlags != 0L) {
            androidx.lifecycle.LiveData daysListAllDays;
            if (daysList != null) {
                daysListAllDays = daysList.getAllDays();
            } else {
                daysListAllDays = null;
            }
            updateLiveDataRegistration(3, daysListAllDays);
            if (daysListAllDays != null) {
                daysListAllDaysE3 = (List) daysListAllDays.getValue();
            } else {
                daysListAllDaysE3 = null;
            }
        } else {
            daysListAllDaysE3 = null;
        }
        // 0xc1 combines a full invalidation (0x80), a new timesList (0x40) and the times LiveData
        // firing (0x1, slot 0).
        long timesDirtyFlags = dirtyFlags & 0xc1L;
        List timesListModelsE6;
        if (timesDirtyFlags != 0L) {
            androidx.lifecycle.LiveData timesListModels;
            if (timesList != null) {
                timesListModels = timesList.getModels();
            } else {
                timesListModels = null;
            }
            updateLiveDataRegistration(0, timesListModels);
            if (timesListModels != null) {
                timesListModelsE6 = (List) timesListModels.getValue();
            } else {
                timesListModelsE6 = null;
            }
        } else {
            timesListModelsE6 = null;
        }
        if (daysDirtyFlags != 0L) {
            ReminderBindings.submitDays(this.daysRecycler, daysListAllDaysE3);
        }
        if (timesDirtyFlags != 0L) {
            ReminderBindings.submitPrayerTimes(this.timesRecycler, timesListModelsE6);
        }
        if ((dirtyFlags & 0x92L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelValueOffset);
        }
        // Listeners are installed only on a full invalidation, which the constructor triggers, so
        // data changes alone never reinstall them.
        if ((dirtyFlags & 0x80L) != 0L) {
            // Only the progress-changed slot is filled; the start-tracking, stop-tracking and
            // two-way change slots stay null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, timeListener, null);
            this.toggle.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelEnabled);
        }

    }


    public ReminderSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: indices 0 to 4 are the views with binding expressions, located
        // by their layout tags, and 5 to 10 come from viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdToIndex));
    }
    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots used with updateLiveDataRegistration, numbered 0
        // to 3.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[6]
                , (View) bindings[10]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
                , (AppCompatSeekBar) bindings[4]
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                );
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.daysRecycler.setTag(null);
        this.timesRecycler.setTag(null);
        this.seekBar.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        timeListener = new ProgressCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the initial -1. 0x80 alone satisfies every
            // mask in executeBindings, so the next pass refreshes all views and installs the
            // listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.reminderValueText, 5);
        viewIdToIndex.put(ViewIds.reminderImage, 6);
        viewIdToIndex.put(ViewIds.reminderHintText, 7);
        viewIdToIndex.put(ViewIds.labelText, 8);
        viewIdToIndex.put(ViewIds.reminderSubtitleText, 9);
        viewIdToIndex.put(ViewIds.reminderDivider, 10);
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
