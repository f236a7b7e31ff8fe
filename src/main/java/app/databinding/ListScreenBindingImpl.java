/*
 * Concrete binding for the list screen. The static table assigns six view ids to slots,
 * mapBindings fills an array from the root, and the constructor reorders those slots into the base
 * constructor's parameters. The layout has no variables or observed fields, so the dirty flags
 * only mark whether a first pass is still due: the constructor sets a bit and requests a rebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class ListScreenBindingImpl extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 go to the ids and slot 0 is the root LinearLayout, so mapBindings is asked
        // for 7 entries.
        sViewsWithIds.put(ViewIds.secondList, 1);
        sViewsWithIds.put(ViewIds.firstList, 2);
        sViewsWithIds.put(ViewIds.screenTitle, 3);
        sViewsWithIds.put(ViewIds.actionImage, 4);
        sViewsWithIds.put(ViewIds.menuImage, 5);
        sViewsWithIds.put(ViewIds.screenBackImage, 6);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() has run.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 6 back image, 3 title, 4 action, 5 menu, 2 first list and 1 second list,
        // to match the base constructor.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so the pass only clears the flags.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
