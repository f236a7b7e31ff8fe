/*
 * Binds the seek bar layout, which has no variables or expressions. The constructor maps the root
 * ConstraintLayout, the icon, the SeekBar and the text view, and hands them to the
 * SeekBarLayoutBinding constructor. After that the lifecycle only sets and clears one dirty flag,
 * so executeBindings never updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class SeekBarLayoutBinding2 extends SeekBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    /**
     * Starts as -1 and is replaced by 0x1 in the constructor's invalidateAll. hasPendingBindings
     * stays true while it is non-zero.
     */
    private long dirtyFlags = -1L;


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    public SeekBarLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, which has no viewIdToIndex entry, and 1 to 3 are
        // the icon, seek bar and text, found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
    }
    private SeekBarLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since no LiveData or observable is ever registered.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (SeekBar) bindings[2]
                , (AppCompatTextView) bindings[3]
                );
        // layout is the inherited field for the root. Its tag is cleared before setRootTag ties
        // the root to this binding.
        this.layout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        includes = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.seekBarIcon, 1);
        viewIdToIndex.put(ViewIds.seekBar, 2);
        viewIdToIndex.put(ViewIds.seekBarText, 3);
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
