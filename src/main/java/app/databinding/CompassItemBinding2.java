/*
 * Concrete binding for a compass style row. Each setter sets its own dirty bit (listener 0x1,
 * model 0x2, compassId 0x4) and invalidateAll sets 0x8; executeBindings then refreshes only the
 * views whose inputs changed. A model change redraws the background, the foreground and the name.
 * A change to the model or to compassId decides whether iconView3 is visible, and only a full
 * invalidation installs the root click listener. Clicks come back through onClick, which reads the
 * listener and the model at click time, so a new listener needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.prefs.ViewBindings;
import callback.BindingClickListener;
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleAdapter;
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleModel;

public class CompassItemBinding2 extends CompassItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final View.OnClickListener clickListener;

    public CompassItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are cast out of order: slot 2 becomes iconView1, slot 3 iconView2 and slot 1
     * iconView3. The name text is in slot 4 and the root in slot 0.
     */
    private CompassItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
        );
        this.iconView1.setTag(null);
        this.iconView2.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.iconView3.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 still passes all three masks in executeBindings, so a full
            // invalidation rebinds every view and re-attaches the click listener.
            mDirtyFlags = 0x8L;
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
    public void setCompassId(@Nullable Integer CompassId) {
        this.compassId = CompassId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable CompassStyleAdapter.Listener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // No mask in executeBindings includes 0x1, so a new listener triggers no view work;
        // onClick picks it up on the next click.
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable CompassStyleModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg) {
        final CompassStyleAdapter.Listener listener = this.listener;
        final CompassStyleModel model = this.model;

        // Without a listener the click is ignored, and the model is passed on even when it is
        // null.
        if (listener != null) {
            listener.onStyleSelected(model);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelName = 0;
        int modelFg = 0;
        int modelBg = 0;
        int modelId = 0;
        int compassIdGetValue = 0;
        boolean notSelected = false;
        int notSelectedViewGoneViewVisible = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CompassStyleModel model = this.model;
        final Integer compassId = this.compassId;

        // 0xa is the model bit 0x2 or the invalidation bit 0x8. With a null model, name, fg and bg
        // stay 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (model != null) {
                modelName = model.getName();
                modelFg = model.getFg();
                modelBg = model.getBg();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                // read model.id
                modelId = model.getId();
            }

            // read safeUnbox(compassId)
            compassIdGetValue = ViewDataBinding.safeUnbox(compassId);
            // read model.id != compassId
            notSelected = (modelId) != (compassIdGetValue);
            if ((dirtyFlags & 0xeL) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // View.GONE unless this is the current style, else View.VISIBLE
            notSelectedViewGoneViewVisible = (notSelected) ? (8) : (0);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.iconView3.setVisibility(notSelectedViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.bindImageRes(this.iconView1, modelBg);
            ViewBindings.bindImageRes(this.iconView2, modelFg);
            // modelName is an int, so this call uses the setText overload that takes a string
            // resource id.
            this.nameText.setText(modelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only bit 0x8 reaches here, so the listener is attached at construction and after
            // invalidateAll, not after each setter.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** No BR ids are kept here: each variable is set through its own setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
