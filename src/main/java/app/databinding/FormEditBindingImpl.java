/*
 * Concrete binding for the two-field edit layout. The static sViewsWithIds table assigns view ids
 * to array slots, and mapBindings fills an array of that size from the root. The constructor then
 * hands the slots to the base class in its parameter order. The layout has no variables and no
 * observed fields, so the dirty flags only record whether the first pass has run: the constructor
 * marks the binding dirty, requestRebind schedules executeBindings, and that pass just clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class FormEditBindingImpl extends FormEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 3 and slot 0 is left for the root LinearLayout.
        sViewsWithIds.put(ViewIds.firstEdit, 1);
        sViewsWithIds.put(ViewIds.secondEdit, 2);
        sViewsWithIds.put(ViewIds.editTitle, 3);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public FormEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers slot 0 for the root plus the three slots in sViewsWithIds. A new
        // entry at slot 4 would need this count raised to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FormEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 3 is the title and slots 1 and
        // 2 are the edit texts, matching the static table.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping, then setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so the pass does nothing but reset the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Always false: with no observed fields there is no change that could call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
