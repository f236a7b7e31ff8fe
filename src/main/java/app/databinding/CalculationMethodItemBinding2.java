/*
 * Concrete binding for the calculation method row. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the model under those bits to fill
 * the authority text and to choose the selected or unselected icon. The flag word is the only
 * state that setters and the binding pass share, and it is read and cleared under the object's
 * lock. Bit 0x1 marks a new model and bit 0x2 a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel;
import ids.DrawableIds;
import app.res.ResourceHelper;

public class CalculationMethodItemBinding2 extends CalculationMethodItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Fills a three-slot array from the inflated root: slot 0 is the root LinearLayout, slot 1 the
     * authority text and slot 2 the icon.
     */
    public CalculationMethodItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final AppCompatImageView iconView;

    private CalculationMethodItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag of each mapped view is cleared once the view has been picked out of the slot
        // array.
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.authorityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them, so any pending model bit is dropped.
            // Bit 0x2 alone still passes the 0x3 test in executeBindings, so every view is
            // rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CalculationMethodModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under property id 7 before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean cali = false;
        String title = null;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step. A setModel call during the pass
            // therefore sets fresh bits and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CalculationMethodModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, cali stays false and title stays null, so the text is cleared and
            // the unselected icon is shown.
            if (model != null) {
                cali = model.isCalculationSelected();
                title = model.getCalculationAuthority();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= cali ? 0x8L : 0x4L;
            }
        }
        Drawable iconDrawable = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a model whose isCalculationSelected returns true gives iconSelected, and
            // false gives iconUnselected.
            iconDrawable = ResourceHelper.getDrawable(iconView.getContext(),
                    cali ? DrawableIds.iconSelected : DrawableIds.iconUnselected);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            TextViewBindingAdapter.setText(this.authorityText, title);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
};
