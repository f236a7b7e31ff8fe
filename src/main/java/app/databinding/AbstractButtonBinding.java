/*
 * Declares the data-binding base for the button container layout: it holds the bound Button and
 * turns an already inflated view into a binding through ViewDataBinding.bind, while a concrete
 * subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class AbstractButtonBinding extends ViewDataBinding {
	@NonNull
	public final Button button;

	protected AbstractButtonBinding(Object obj, View view, int index, Button button) {
		super(obj, view, index);
		this.button = button;
	}

	/**
	 * Delegates to the two-argument overload with a null binding component.
	 */
	public static AbstractButtonBinding bind(@NonNull View backingView) {
		DataBindingUtil.getDefaultComponent();
		return bind(backingView, null);
	}

	public static AbstractButtonBinding bind(@NonNull View backingView, @Nullable Object obj) {
		return (AbstractButtonBinding) ViewDataBinding.bind(obj, backingView, LayoutIds.buttonContainer);
	}
}
