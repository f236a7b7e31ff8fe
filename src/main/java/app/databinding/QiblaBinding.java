/*
 * Maps the compass view and the three text views to fields through the id table. The view model
 * and fragment are only stored for callers to read back. Nothing is observed and nothing is bound,
 * so the dirty flag only marks whether the first pass has run; after that pass, hasPendingBindings
 * stays false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.CompassView;

import res.LayoutIds;
import res.ViewIds;
import viewmodel.QiblaViewModel;

/**
 * Binding of fragment_qibla: the compass and its three texts. The fragment fills them itself, so
 * qiblaModel and fragment are only kept.
 */
public class QiblaBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills; index 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.cityText, 1);
        sViewsWithIds.put(ViewIds.degreesText, 2);
        sViewsWithIds.put(ViewIds.compassView, 3);
        sViewsWithIds.put(ViewIds.distanceText, 4);
    }

    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView degreesText;
    @NonNull
    public final CompassView compassView;
    @NonNull
    public final TextView distanceText;
    @Nullable
    protected QiblaViewModel qiblaModel;
    @Nullable
    protected Fragment fragment;
    private long mDirtyFlags = -1L;

    public QiblaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QiblaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so onFieldChange is never handed a change to act on and can answer
        // false.
        super(bindingComponent, root, 0);
        this.cityText = (TextView) bindings[1];
        this.degreesText = (TextView) bindings[2];
        this.compassView = (CompassView) bindings[3];
        this.distanceText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static QiblaBinding bind(@NonNull View view) {
        return (QiblaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragmentQibla);
    }

    /**
     * Only stores the model. No dirty bit is set and no rebind is requested, since no view here
     * reads it.
     */
    public void setQiblaModel(@Nullable QiblaViewModel qiblaModel) {
        this.qiblaModel = qiblaModel;
    }

    @Nullable
    public QiblaViewModel getQiblaModel() {
        return qiblaModel;
    }

    /**
     * Likewise stored only so getFragment can return it.
     */
    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings true until the next executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Only clears the flag; no view is written in this pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
