/*
 * Base data binding for a list screen with a title and a RecyclerView. It holds the AdhanViewModel
 * that subclasses such as CityListBinding bind to the list. Its static helpers bind an already
 * inflated root against LayoutIds.listLayout rather than inflating one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adhan.ui.AdhanViewModel;
import ids.LayoutIds;

public abstract class ListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    protected ListLayoutBinding(final Object bindingComponent, final View root,
                                final int localFieldCount,
                                final TextView titleText,
                                final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    /**
     * A subclass stores the model and requests a rebind; getModel returns whatever was set last,
     * or null.
     */
    public abstract void setModel(@Nullable AdhanViewModel Model);

    @Nullable
    public AdhanViewModel getModel() {
        return model;
    }

    @Nullable
    protected AdhanViewModel model;

    public static ListLayoutBinding inflate(@NonNull final View root
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(root, null);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull final View root, @Nullable final Object bindingComponent) {
        // root must be a view already inflated from LayoutIds.listLayout, since no inflation
        // happens here; the result is cast to this type.
        return (ListLayoutBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.listLayout);
    }
}
