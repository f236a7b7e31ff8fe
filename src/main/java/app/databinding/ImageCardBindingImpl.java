package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.n_2;

import app.res.ViewIds;

/**
 * Binding for a root ConstraintLayout with two image views. It has no variables, so the only dirty
 * bit is the one x() sets.
 */
public class ImageCardBindingImpl extends AbstractLayoutBinding {

    private static final n_2.i_2 sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.cardImage, 1);
        sViewsWithIds.put(ViewIds.selectImage, 2);
    }
    /**
     * -1 sets every bit, so v() returns true until m() has run.
     */
    private long mDirtyFlags = -1;
    public ImageCardBindingImpl(e_2 bindingComponent, View root) {
        // 3 must stay one more than the highest slot used, which is 2.
        this(bindingComponent, root, n_2.A(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageCardBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        K(root);
        // Called last so every view above is assigned before the binding is marked dirty.
        x();
    }

    @Override
    protected void m() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void x() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    protected boolean B(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
