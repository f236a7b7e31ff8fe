/*
 * Concrete picker binding with no variables and nothing to observe. mapBindings fills four slots:
 * the root LinearLayout goes in slot 0, and the three views listed in sViewsWithIds go in slots 1
 * to 3. Its dirty flag only records whether a rebind is pending, and executeBindings just clears
 * it because no view takes a bound value.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

import app.ids.ViewIds;

public class PickerLayoutBinding extends PickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value is -1 until the constructor's invalidateAll sets 0x1. Either nonzero value keeps
     * hasPendingBindings true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.spinner, 1);
        sViewsWithIds.put(ViewIds.numberPicker, 2);
        sViewsWithIds.put(ViewIds.pickerTitle, 3);
    }

    @SuppressLint("RestrictedApi")
    public PickerLayoutBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));

    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int id, Object obj, int values) {
        // A localFieldCount of 0 means no observable is registered, so there is no change to
        // handle.
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PickerLayoutBinding(DataBindingComponent component, View view, Object[] views) {
        // The slot numbers match sViewsWithIds: 1 is the spinner, 2 the number picker and 3 the
        // title.
        super(
                component,
                view,
                0,
                (Spinner)views[1],
                (NumberPicker) views[2],
                (TextView) views[3]
        );

        // Root layout
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
