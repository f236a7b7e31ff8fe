/*
 * Base binding for a layout with a title TextView and two AppCompatEditText fields. Each view is
 * held in a public final field that is set once in the protected constructor. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with LayoutIds.formEdit, passing the parent and
 * the attach flag through unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class FormEditBinding extends ViewDataBinding {

    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final TextView titleText;
    /**
     * Takes the title first and the edit texts after it, which is not the field order. A subclass
     * must pass the views in this order, because the two AppCompatEditText arguments would compile
     * in either position.
     */
    protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, AppCompatEditText firstEditText, AppCompatEditText secondEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    /**
     * The three-argument form calls DataBindingUtil.getDefaultComponent() and then passes a null component.
     */
    public static FormEditBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component given here goes to inflateInternal as is; the three-argument overload supplies
     * null.
     */
    public static FormEditBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            Object component) {
        // The cast throws ClassCastException if ViewDataBinding.inflateInternal returns anything but a FormEditBinding.
        return (FormEditBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.formEdit, root, attachToRoot, component);
    }
}
