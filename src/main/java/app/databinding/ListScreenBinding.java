/*
 * Abstract data-binding base for a list screen with back, action and menu images, a title and two
 * RecyclerViews. Its bind overloads attach it to an inflated view through ViewDataBinding.bind and
 * LayoutIds.listScreen. A concrete subclass supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final AppCompatImageView actionImage;
    public final AppCompatImageView backImage;
    public final RecyclerView firstList;
    public final AppCompatImageView menuImage;
    public final RecyclerView secondList;
    public final TextView titleText;
    /**
     * Parameter order is back image, title, action, menu, first list, then second list. The
     * subclass passes array slots in exactly this order.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView backImage, TextView titleText, AppCompatImageView actionImage,
                                AppCompatImageView menuImage, RecyclerView firstList, RecyclerView secondList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.actionImage = actionImage;
        this.menuImage = menuImage;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    /**
     * DataBindingUtil.getDefaultComponent() runs before the call continues with a null component.
     */
    public static ListScreenBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ListScreenBinding bind(View view, Object component) {
        // The result is cast, so a binding of another type for this view throws
        // ClassCastException.
        return (ListScreenBinding)ViewDataBinding.bind(component, view, LayoutIds.listScreen);
    }
}
