/*
 * Abstract data-binding base for a layout with one title TextView and one AppCompatEditText, each
 * kept in a public final field set by the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.singleEdit, passing the parent and the attach
 * flag through.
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

public abstract class SingleEditBinding extends ViewDataBinding {

    public final AppCompatEditText editText;
    public final TextView titleText;
    /**
     * Takes the title before the edit text, so the subclass passes slot 2 and then slot 1 to
     * match.
     */
    protected SingleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, AppCompatEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.editText = editText;
    }

    /**
     * The three-argument form calls DataBindingUtil.getDefaultComponent() and then delegates with a null component.
     */
    public static SingleEditBinding inflate(LayoutInflater inflater,
                                      ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component goes to inflateInternal as is; the three-argument overload supplies null.
     */
    public static SingleEditBinding inflate(LayoutInflater inflater,
                                      ViewGroup root, boolean attachToRoot,
                                      Object component) {
        // The cast throws ClassCastException if ViewDataBinding.inflateInternal returns another binding type.
        return (SingleEditBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.singleEdit, root, attachToRoot, component);
    }
}
