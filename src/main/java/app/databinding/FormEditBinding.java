package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.f_2;
import androidx.databinding.n_2;

import app.res.LayoutIds;

/**
 * Base for the form layout with a title and two edit fields. FormEditBindingImpl supplies the
 * views.
 */
public abstract class FormEditBinding extends n_2 {

    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final TextView titleText;
    /**
     * The parameter order is title, first, second, which differs from the field order. Subclasses
     * must pass views in this order.
     */
    protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, AppCompatEditText firstEditText, AppCompatEditText secondEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    /**
     * The three-argument form calls f_2.g() and then passes a null component.
     */
    public static FormEditBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        f_2.g();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FormEditBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            Object component) {
        // The cast throws ClassCastException if n_2.w returns anything but a FormEditBinding.
        return (FormEditBinding) n_2.w(inflater, LayoutIds.formEdit, root, attachToRoot, component);
    }
}
