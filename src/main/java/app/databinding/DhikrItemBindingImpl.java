/*
 * Binds a saved-dhikr row: the text shows the dhikr's current name, and two click listeners made
 * once in the constructor send taps back through onClick with source ids 1 and 2. Setters only set
 * dirty bits and request a rebind. executeBindings writes the text when the dhikr or a full rebind
 * is pending, and it attaches the listeners only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.BindingClickListener;
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrAdapter.DhikrCallback;
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel;

/**
 * One saved-dhikr row (item_saved_dhikr): the name picks the dhikr, the icon deletes it.
 */
public class DhikrItemBindingImpl extends DhikrItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener selectClickListener;
    /** Bit 1: the dhikr changed, bit 2: the callback changed, bit 4: a full rebind. */
    private long mDirtyFlags = -1L;

    public DhikrItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the icon and the text, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DhikrItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dhikrIcon.setTag(null);
        this.dhikrText.setTag(null);
        setRootTag(root);
        // Source id 1 means delete and 2 means select; onClick relies on these numbers.
        this.deleteClickListener = new BindingClickListener(this, 1);
        this.selectClickListener = new BindingClickListener(this, 2);
        // The first pass is a full rebind, and it is the only time the click listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public void setDhikr(DhikrModel dhikrModel) {
        this.dhikr = dhikrModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setDhikrCallback(DhikrCallback dhikrCallback) {
        this.dhikrCallback = dhikrCallback;
        synchronized (this) {
            // executeBindings never checks bit 2; onClick reads the callback field at tap time, so
            // a new callback applies without a rebind.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, which makes the next pass set both the text and the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so edits inside the model show only after setDhikr is called again.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DhikrCallback callback = this.dhikrCallback;
        DhikrModel model = this.dhikr;
        // A tap before both the dhikr and the callback are set does nothing.
        if (callback == null || model == null) {
            return;
        }
        // Any source id other than 1 is handled as a select.
        if (sourceId == 1) {
            callback.onDeleteDhikr(model);
        } else {
            callback.onSelectDhikr(model);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DhikrModel model = this.dhikr;
        // Mask 5 is bits 1 and 4. For example, flags 1 after setDhikr update only the text, while
        // flags 4 also reattach the listeners; flags 2 alone change nothing.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.dhikrText, model != null ? model.getCurName() : null);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.dhikrIcon.setOnClickListener(this.deleteClickListener);
            this.dhikrText.setOnClickListener(this.selectClickListener);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
