/*
 * Concrete city row binding. setModel and invalidateAll record bits in mDirtyFlags and request a
 * rebind, and executeBindings copies the model's city and country names into the two text views.
 * The icons are mapped into fields but are not bound to data here. Bit 0x1 marks a new model and
 * 0x2 a full invalidation, and the mask 0x3 covers both.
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
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel;
import ids.ViewIds;

public class CityItemBinding2 extends CityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    static {
        sIncludes = null;
        // The two icons are entered here by id, mapping them to slots 3 and 4 of the five-slot
        // array. The texts fill slots 1 and 2 and the root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cityStartIcon, 3);
        sViewsWithIds.put(ViewIds.cityEndIcon, 4);
    }
    public CityItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CityItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags of the root and both text views are cleared after mapping; the icons are left
        // untouched.
        this.cityText.setTag(null);
        this.countryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which on its own still triggers a full rebind
                // of both texts.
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
    public void setModel(@Nullable CityModel Model) {
        this.model = Model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 11 before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String country = null;
        java.lang.String modelCityName = null;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a setter running during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CityModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, so both texts are cleared rather than left
            // stale.
            if (model != null) {
                country = model.getCountryName();
                modelCityName = model.getCityName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, modelCityName);
            TextViewBindingAdapter.setText(this.countryText, country);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
};
