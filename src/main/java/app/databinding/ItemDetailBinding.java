/*
 * Abstract data-binding base for an item-detail layout with eight views in public final fields. It
 * also has two bindable variables: a ModuleInfo item and a Boolean enabled flag. bind attaches it
 * to an already inflated view through ViewDataBinding.bind with LayoutIds.itemDetail. The setters
 * are abstract, so storing a value is left to a concrete subclass, while the getters return the
 * protected fields as they stand.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.info.ModuleInfo;
import app.res.LayoutIds;

public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean enabled;
    protected ModuleInfo item;

    public final FrameLayout container;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView hintText;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    /**
     * Views arrive as container, title, subtitle, the two icons, value, summary, then hint. A
     * subclass must keep this order, since the TextView and ImageView arguments would compile in
     * swapped positions.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout container, TextView titleText, TextView subtitleText,
                                ImageView firstIcon, ImageView secondIcon, TextView valueText,
                                TextView summaryText, TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.valueText = valueText;
        this.summaryText = summaryText;
        this.hintText = hintText;
    }

    /**
     * Runs DataBindingUtil.getDefaultComponent() and then binds with a null component.
     */
    public static ItemDetailBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ItemDetailBinding bind(View view, Object component) {
        // The cast throws ClassCastException if ViewDataBinding.bind returns anything but an ItemDetailBinding.
        return (ItemDetailBinding)ViewDataBinding.bind(component, view, LayoutIds.itemDetail);
    }

    public abstract void setItem(ModuleInfo item);

    public ModuleInfo getItem() {
        return item;
    }

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }

}
