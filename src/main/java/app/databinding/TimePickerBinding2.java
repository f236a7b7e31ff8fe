/*
 * Binds a time picker layout to a viewmodel.TimePickerViewModel. Two radio buttons mirror one
 * Boolean LiveData, read through isHijriToGregorian and written back through setHijriToGregorian.
 * executeBindings checks pmRadio when the value is true, and amRadio when it is false or missing.
 * Clicking a radio passes true or false to the model. Bits in mDirtyFlags record what changed: 1
 * for the LiveData, 2 for a new view model and 4 for a full invalidation. Each pass takes and
 * clears these bits under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res.ViewIds;
import callback.BindingClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class TimePickerBinding2 extends TimePickerBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // ID'd views without bound expressions take slots 3 to 10. Slot 0 is the root, and slots 1
        // and 2 are the two bound radio buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.timePickerClose, 3);
        sViewsWithIds.put(ViewIds.timePickerSave, 4);
        sViewsWithIds.put(ViewIds.timePickerContainer, 5);
        sViewsWithIds.put(ViewIds.hourPicker, 6);
        sViewsWithIds.put(ViewIds.minutePicker, 7);
        sViewsWithIds.put(ViewIds.periodPicker, 8);
        sViewsWithIds.put(ViewIds.timePickerDescription, 9);
        sViewsWithIds.put(ViewIds.timePickerTitle, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * falseClickListener carries id 2 and trueClickListener id 1; onClick maps id 1 to
     * setHijriToGregorian(true) and id 2 to false.
     */
    @NonNull
    private final android.view.View.OnClickListener falseClickListener;
    @Nullable
    private final android.view.View.OnClickListener trueClickListener;

    private long mDirtyFlags = -1L;

    public TimePickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TimePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the Boolean LiveData. The casts assume each slot
        // holds the widget type written.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.super_rabbit.wheel_picker.WheelPicker) bindings[6]
                , (com.super_rabbit.wheel_picker.WheelPicker) bindings[7]
                , (com.super_rabbit.wheel_picker.WheelPicker) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amRadio.setTag(null);
        this.pmRadio.setTag(null);
        setRootTag(root);
        // listeners
        this.falseClickListener = new BindingClickListener(this, 2);
        this.trueClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable viewmodel.TimePickerViewModel ViewModel) {
        // Stored in the field inherited from TimePickerBinding. Bit 2 then makes the next pass
        // re-read the LiveData from this model.
        this.settingsModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: it falls inside mask 7 for the checked states, and it is the
            // only bit that attaches the click listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings; every other slot reports
                // no change.
                return onChangeIsPm((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsPm(LiveData<Boolean> object, int fieldId) {
        // LiveData callbacks arrive with field id 0. Bit 1 then redraws both radios on the next
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change during this pass sets fresh bits and schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPmAm = false;
        viewmodel.TimePickerViewModel settingsModel = this.settingsModel;
        boolean isPmGetValueAmJavaLangBooleanFalseIsPmGetValuePmJavaLangBooleanFalse = false;

        if ((dirtyFlags & 7L) != 0) {
            // read settingsModel.isPm
            androidx.lifecycle.LiveData<java.lang.Boolean> isPm = null;
            if (settingsModel != null) {
                isPm = settingsModel.isHijriToGregorian();
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when the model or the
            // LiveData is null.
            updateLiveDataRegistration(0, isPm);

            // read settingsModel.isPm.getValue()
            java.lang.Boolean isPmGetValue = null;
            if (isPm != null) {
                isPmGetValue = isPm.getValue();
            }
            // read settingsModel.isPm.getValue().booleanValue()
            isPmAm = androidx.databinding.ViewDataBinding.safeUnbox(isPmGetValue);
            if ((dirtyFlags & 7L) != 0) {
                if (isPmAm) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // read !settingsModel.isPm.getValue().booleanValue()
            isPmGetValueAmJavaLangBooleanFalseIsPmGetValuePmJavaLangBooleanFalse = !isPmAm;
            if ((dirtyFlags & 7L) != 0) {
                if (isPmGetValueAmJavaLangBooleanFalseIsPmGetValuePmJavaLangBooleanFalse) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // Both radios come from the same unboxed value, so one gets true and the other false
            // on every data pass. Example: with no model, safeUnbox yields false, so amRadio is
            // checked and pmRadio is not.
            CompoundButtonBindingAdapter.setChecked(this.amRadio, isPmGetValueAmJavaLangBooleanFalseIsPmGetValuePmJavaLangBooleanFalse);
            CompoundButtonBindingAdapter.setChecked(this.pmRadio, isPmAm);
        }
        // Only invalidateAll sets bit 4, so the listeners are attached on the first pass and on
        // full invalidations.
        if ((dirtyFlags & 4L) != 0) {
            this.amRadio.setOnClickListener(this.falseClickListener);
            this.pmRadio.setOnClickListener(this.trueClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Fired by pmRadio and passes true; nothing happens while no view model is set. If the
            // call updates the observed LiveData, the slot-0 callback redraws both radios.
            case 1: {
                boolean settingsModelJavaLangObjectNull = false;
                viewmodel.TimePickerViewModel settingsModel = this.settingsModel;

                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {
                    settingsModel.setHijriToGregorian(true);
                }
                break;
            }
            // Fired by amRadio and passes false, under the same null check.
            case 2: {
                boolean settingsModelJavaLangObjectNull = false;
                viewmodel.TimePickerViewModel settingsModel = this.settingsModel;

                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {
                    settingsModel.setHijriToGregorian(false);
                }
                break;
            }
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
