package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.e_2;
import androidx.databinding.n_2;

import app.res.ViewIds;

public class SingleEditBindingImpl extends SingleEditBinding {

    private static final n_2.i_2 sIncludes = null;
    /**
     * Slot 1 is the edit field and slot 2 the title. Slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.editField, 1);
        sViewsWithIds.put(ViewIds.editTitle, 2);
    }
    /**
     * -1 sets every bit, so v() is true until m() clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public SingleEditBindingImpl(e_2 bindingComponent, View root) {
        // 3 is one more than the highest slot, 2.
        this(bindingComponent, root, n_2.A(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SingleEditBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the title before the edit
        // field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatEditText) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        K(root);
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
