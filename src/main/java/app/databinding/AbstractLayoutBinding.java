/*
 * Declares the data-binding base for the icons layout, holding its two image views and the root
 * ConstraintLayout. It inflates that layout through ViewDataBinding.inflateInternal, which builds
 * the concrete binding for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView startIcon;
	@NonNull
	public final AppCompatImageView endIcon;
	@NonNull
	public final ConstraintLayout rootLayout;

	protected AbstractLayoutBinding(Object obj, View view, int index
			, AppCompatImageView startIcon, AppCompatImageView endIcon, ConstraintLayout rootLayout) {
		super(obj, view, index);
		this.startIcon = startIcon;
		this.endIcon = endIcon;
		this.rootLayout = rootLayout;
	}

	/**
	 * Delegates to the four-argument overload with a null binding component, and passes
	 * needsInflated on as the attach-to-parent flag.
	 */
	public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group
			, boolean needsInflated) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, group, needsInflated, null);
	}

	public static AbstractLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group
			, boolean needsInflated, @Nullable Object obj) {
		// The cast holds only if the binding built for LayoutIds.iconsLayout is a subclass of this
		// type.
		return (AbstractLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.iconsLayout, group, needsInflated, obj);
	}
}
