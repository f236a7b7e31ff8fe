/*
 * Turns the day's model into its date text. setTrackingModel sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the mask under the lock, then writes
 * the date if either bit was set. The five icons are only found and exposed as fields.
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

import com.dradaro.qiblafinder.muslim.android2023.R;
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel;

/** Shows the day's date; the adapter sets the icons and their taps. */
public class TrackingItemBindingImpl extends TrackingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each icon's id to its index in the bindings array, 2 to 6. The root at 0 and the date
     * at 1 are found by binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageFajr, 2);
        sViewsWithIds.put(R.id.imageDhuhr, 3);
        sViewsWithIds.put(R.id.imageAsr, 4);
        sViewsWithIds.put(R.id.imageMaghrib, 5);
        sViewsWithIds.put(R.id.imageIsha, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /** Bit 1: the model changed, bit 2: a full rebind. */
    private long mDirtyFlags = -1L;

    public TrackingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the date and the five icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TrackingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-mapped root and date have their binding tags cleared.
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTrackingModel(@Nullable TrackingModel trackingModel) {
        this.mTrackingModel = trackingModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask under the same lock means a setter running during the pass
        // sets its bit again afterwards and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackingModel model = this.mTrackingModel;
        // Mask 3 covers both bits. Example: setTrackingModel(null) sets bit 1, 1 & 3 is non-zero,
        // and the date text is set to null, which clears it.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, model != null ? model.getDate() : null);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
