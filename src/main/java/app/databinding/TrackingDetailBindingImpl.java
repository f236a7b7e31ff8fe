/*
 * Binds the status icon and label from mTrackingEnum. Each setter ORs its bit into the mask and
 * requests a rebind. executeBindings takes and clears the mask, then redraws only when the status
 * bit or the full-rebind bit is set. The count text is found by id and left untouched here.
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

import com.dradaro.qiblafinder.muslim.android2023.R;
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDbViewModel;
import tracking.PrayerStatus;
import ui.tracking.TrackingBindings;

/** Shows the status's icon and label through TrackingBindings; the adapter writes the count. */
public class TrackingDetailBindingImpl extends TrackingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the count text's id to index 3. Indices 0 to 2 (root, icon and label) are found through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /** Bit 1: the status changed, bit 2: the view model changed, bit 4: a full rebind. */
    private long mDirtyFlags = -1L;

    public TrackingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, icon 1, label 2, count 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only on the tag-mapped views; the count text, found by id, keeps its
        // own tag.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTrackingEnum(@Nullable PrayerStatus trackingEnum) {
        this.mTrackingEnum = trackingEnum;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setTrackingItem(@Nullable TrackingDbViewModel trackingItem) {
        // Sets bit 2, which executeBindings never tests on its own. This call therefore schedules
        // a pass that writes nothing unless another bit is also set.
        this.mTrackingItem = trackingItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrayerStatus status = this.mTrackingEnum;
        // Mask 5 is the status bit or the full-rebind bit. Example: after setTrackingItem alone
        // the mask is 2, and 2 & 5 is 0, so nothing is drawn. With a null status, the views keep
        // what they showed before.
        if ((dirtyFlags & 5L) != 0 && status != null) {
            TrackingBindings.setTrackingImage(this.iconImage, status);
            TrackingBindings.setTrackingText(this.labelText, status);
        }
    }

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
