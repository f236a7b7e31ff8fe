/*
 * Base data binding for one compass style row. It exposes three image views and keeps the style
 * model, the row listener and the current compass id for a subclass to bind. It inflates the row
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleAdapter;
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleModel;

import ids.LayoutIds;

public abstract class CompassItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView1;

    @NonNull
    public final AppCompatImageView iconView2;

    @NonNull
    public final AppCompatImageView iconView3;

    /**
     * The image views come from the subclass constructor, which picks them out of its mapped slot
     * array in its own order.
     */
    protected CompassItemBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount,
                                 final AppCompatImageView iconView1,
                                 final AppCompatImageView iconView2,
                                 final AppCompatImageView iconView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
    }

    public abstract void setModel(@Nullable CompassStyleModel Model);

    @Nullable
    public CompassStyleModel getModel() {
        return model;
    }

    /**
     * A subclass implements each setter by storing the value and requesting a rebind; the getters
     * only read back the protected fields below.
     */
    public abstract void setListener(@Nullable CompassStyleAdapter.Listener Listener);

    @Nullable
    public CompassStyleAdapter.Listener getListener() {
        return listener;
    }

    /**
     * The subclass compares this value with the model's id to decide whether the third icon is
     * shown.
     */
    public abstract void setCompassId(@Nullable Integer CompassId);

    @Nullable
    public Integer getCompassId() {
        return compassId;
    }

    @Nullable
    protected CompassStyleModel model;
    @Nullable
    protected CompassStyleAdapter.Listener listener;
    @Nullable
    protected Integer compassId;

    public static CompassItemBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CompassItemBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Inflates LayoutIds.compassItem and attaches it to root only when attachToRoot is true.
        return (CompassItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.compassItem, root, attachToRoot, bindingComponent);
    }
}
