/*
 * Renders a ReminderDayModel into a day cell. The short day name becomes the text, and the
 * selected flag chooses between the selected and unselected color and background resources.
 * setModel sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears both bits
 * under the lock and redraws when either was set. Nothing in the model is observed, so a change to
 * its selected state appears only after setModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.ResourceHelper;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReminderDayItemBindingImpl extends ReminderDayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ReminderDayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root, which also serves as dayContainer, and 1 is
        // dayNameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReminderDayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags mapBindings used to find the bound views; setRootTag then marks the root
        // with this binding.
        this.dayContainer.setTag(null);
        this.dayNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable ReminderDayModel model) {
        // A null model is accepted. The next pass then draws the unselected style with empty text,
        // because modelSelected stays false.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReminderDayModel model = this.mModel;
        java.lang.String modelDayShortName = null;
        android.graphics.drawable.Drawable modelSelectedBackground = null;
        int modelSelectedTextColor = 0;

        // 3 = 1|2: a new model or a full invalidation. Example: a model whose selected flag is
        // true gets the selected text color and the selected background.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean modelSelected = false;
            if (model != null) {
                // read model.dayShortName
                modelDayShortName = model.getDayShortName();
                // read model.selected
                modelSelected = model.isSelected();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelSelected) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            // getColorFromResource resolves the color ID through the text view's context, so the
            // color follows that context's resources.
            modelSelectedTextColor = getColorFromResource(dayNameText, modelSelected ? ColorRes.selectedDayText : ColorRes.unselectedDayText);
            modelSelectedBackground = ResourceHelper.getDrawable(dayNameText.getContext(), modelSelected ? DrawableIds.selectedDayBackground : DrawableIds.unselectedDayBackground);
        }
        // Background, text and color all come from the same single read of the model made above.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.dayNameText, modelSelectedBackground);
            TextViewBindingAdapter.setText(this.dayNameText, modelDayShortName);
            this.dayNameText.setTextColor(modelSelectedTextColor);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
