/*
 * Base data binding for a city row. It exposes the two icons and the city and country TextViews,
 * keeps the current CityModel for a subclass to bind, and inflates the row layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel;

import ids.LayoutIds;

public abstract class CityItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView countryText;

    /**
     * The four views come from the subclass constructor, in the order it casts them out of its
     * mapped slot array. localFieldCount counts the observed fields.
     */
    protected CityItemBinding(final Object bindingComponent, final View root,
                              final int localFieldCount,
                              final AppCompatImageView startIcon,
                              final AppCompatImageView endIcon,
                              final TextView cityText,
                              final TextView countryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.cityText = cityText;
        this.countryText = countryText;
    }

    /**
     * A subclass stores the model and requests a rebind; getModel returns the stored value, which
     * is null before the first call.
     */
    public abstract void setModel(@Nullable CityModel Model);

    @Nullable
    public CityModel getModel() {
        return model;
    }

    @Nullable
    protected CityModel model;

    public static CityItemBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null binding component to the overload below.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Inflates LayoutIds.cityItem. attachToRoot decides whether the row is added to root or
        // root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.cityItem, root, attachToRoot, bindingComponent);
    }
}
