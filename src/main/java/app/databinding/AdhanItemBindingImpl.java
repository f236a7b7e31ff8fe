/*
 * Implements the adhan row binding with dirty flags. setAdhan and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock, and it updates
 * the name text when either bit is set. Only the name is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel;

import app.res.ViewIds;

/**
 * Binds an adhan row: the name text follows adhan.name; the check mark is set by AdhanAdapter.
 */
public class AdhanItemBindingImpl extends AdhanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the check image in slot 2 of the bindings array; the name text arrives in slot 1
        // and the root in slot 0.
        sViewsWithIds.put(ViewIds.checkImage, 2);
    }

    /** Bit 1: the adhan was replaced; bit 2: a full rebind. */
    private long mDirtyFlags = -1L;

    public AdhanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdhanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass shows the name.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAdhan(@Nullable AdhanModel adhan) {
        this.mAdhan = adhan;
        synchronized (this) {
            // Bit 1 only marks the model as changed; the text updates on the next executeBindings
            // pass, not here.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 2, which executeBindings treats the same
            // as a model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the model show only after setAdhan is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdhanModel adhan = this.mAdhan;
        // Mask 3 covers both bits. For example, flags 2 after construction or 1 after setAdhan
        // both rewrite the text, and a null adhan clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, adhan != null ? adhan.getName() : null);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
