/*
 * Binds one dhikr row of the item_dhikr layout. It holds the row's icon and text views plus a
 * DhikrModel and a DhikrCallback variable, whose setters are abstract and left to a subclass.
 * Callers get an instance through inflate, which inflates the layout and casts the resulting
 * binding to this type. getDhikr and getDhikrCallback return the protected fields exactly as
 * stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel;
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrAdapter.DhikrCallback;

public abstract class DhikrItemBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView dhikrIcon;
    public final TextView dhikrText;
    protected DhikrModel dhikr;
    protected DhikrCallback dhikrCallback;

    public abstract void setDhikr(DhikrModel dhikrModel);

    public DhikrModel getDhikr() {
        return dhikr;
    }

    public abstract void setDhikrCallback(DhikrCallback dhikrCallback);

    public DhikrCallback getDhikrCallback() {
        return dhikrCallback;
    }

    protected DhikrItemBinding(Object bindingObj, View rootView, int layoutType, AppCompatImageView appCompatImageView, TextView textView) {
        super(bindingObj, rootView, layoutType);
        this.dhikrIcon = appCompatImageView;
        this.dhikrText = textView;
    }

    public static DhikrItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToRoot, null);
    }

    /**
     * The three-argument overload comes here with a null binding component. If item_dhikr is bound
     * to a different binding class, the cast throws ClassCastException.
     */
    public static DhikrItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object obj) {
        return (DhikrItemBinding) inflateInternal(inflater, LayoutIds.item_dhikr, container, attachToRoot, obj);
    }
}
