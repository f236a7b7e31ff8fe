/*
 * Shows one HomeCategoryModel in a row by passing the model's int title to the title TextView's
 * setText(int), which treats it as a string resource id. The constructor collects the views and
 * marks everything dirty. setModel raises bit 0x1 and asks for a rebind. executeBindings then
 * takes and clears the pending bits under the lock, and writes the title only when bit 0x1 or the
 * full-refresh bit 0x2 is set. The icon view is passed to the superclass but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel;

import res.ViewIds;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is found by its view id and lands at index 2 of the bindings array, which the
        // constructor hands to the superclass as the icon.
        sViewsWithIds.put(ViewIds.categoryIcon, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3: index 0 is the root layout,
        // index 1 the tagged title view, and index 2 the icon located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2
     * straight away.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable HomeCategoryModel model) {
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModel that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        int modelTitle = 0;
        HomeCategoryModel model = this.mModel;
        // Example: after only setModel the bits are 0x1, and 0x1 & 0x3 = 1, so the title is read.
        // A null model leaves it at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.title
            modelTitle = (((dirtyFlags & 0x3L) != 0) && (model) != null) ? model.getTitle() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
