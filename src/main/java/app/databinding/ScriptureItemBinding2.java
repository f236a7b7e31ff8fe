/*
 * Concrete scripture row binding that copies the model's name, Arabic text and translated meaning
 * into three TextViews whenever the model is set or the binding is invalidated. Bit 0x1 marks a
 * new model and 0x2 a full invalidation. executeBindings reads and clears these bits under the
 * lock and rebinds all three texts when either bit is set. The guideline and the four icons are
 * only exposed as fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel;
import ids.ViewIds;

public class ScriptureItemBinding2 extends ScriptureItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // The icons and the guideline are entered here by id, mapping them to slots 4 to 8 of the
        // nine-slot array. Slots 1 to 3 hold the text views and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scriptureIcon3, 4);
        sViewsWithIds.put(ViewIds.scriptureIcon2, 5);
        sViewsWithIds.put(ViewIds.scriptureIcon1, 6);
        sViewsWithIds.put(ViewIds.scriptureIcon4, 7);
        sViewsWithIds.put(ViewIds.scriptureGuideline, 8);
    }

    public ScriptureItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScriptureItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from parameter order: icon1 is slot 6, icon2 slot 5 and icon3 slot 4,
        // and the Arabic and meaning texts are slots 3 and 2.
        super(bindingComponent, root, 0
                , (Guideline) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the three texts have their tags cleared here.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.arabicText.setTag(null);
        this.meaningText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 is enough, because 0x2 & 0x3 is non-zero and all
                // three texts are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setModel(@Nullable AsmaUlHusnaModel Model) {
        this.model = Model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String nameName = null;
        java.lang.String translated = null;
        java.lang.String arabic = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AsmaUlHusnaModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears all three texts instead of leaving the previous row's values in
            // place.
            if (model != null) {
                translated = model.getTranslatedMeaning();
                arabic = model.getArabic();
                nameName = model.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameName);
            TextViewBindingAdapter.setText(this.arabicText, arabic);
            TextViewBindingAdapter.setText(this.meaningText, translated);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
};
