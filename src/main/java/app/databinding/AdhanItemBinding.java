/*
 * Declares the adhan row binding: the two views as final fields, the bound AdhanModel, and an
 * inflate that goes through data binding's internal inflater, so the mapped subclass is what gets
 * created.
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

import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel;

import app.res.LayoutIds;

/**
 * Base binding for one row of the adhan picker: the adhan's name and its check mark.
 */
public abstract class AdhanItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setAdhan and read back through getAdhan.
     */
    protected AdhanModel mAdhan;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatImageView checkImage;

    /**
     * The subclass passes in the views it found in the layout; the local field count is the number
     * of observed fields, zero in AdhanItemBindingImpl.
     */
    protected AdhanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, AppCompatImageView checkImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.checkImage = checkImage;
    }

    @NonNull
    public static AdhanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Returns the binding that data binding creates for this layout, cast to this type.
        return (AdhanItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.adhanItem, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAdhan(@Nullable AdhanModel adhan);

    @Nullable
    public AdhanModel getAdhan() {
        return mAdhan;
    }
}
