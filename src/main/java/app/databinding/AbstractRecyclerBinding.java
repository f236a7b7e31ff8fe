/*
 * Declares the data-binding base for the recycler container layout. It exposes the RecyclerView
 * and keeps a view model and a fragment, which concrete subclasses store through the abstract
 * setters. The getters here only read those fields back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.QiblaCompassStyleFragment;

import viewmodel.QiblaViewModel;
import res.LayoutIds;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Set only by a subclass's setViewModel, and null until then.
	 */
	protected QiblaViewModel viewModel;
	protected QiblaCompassStyleFragment fragment;

	protected AbstractRecyclerBinding(Object obj, View view, int index, RecyclerView recycler) {
		super(obj, view, index);
		this.recyclerView = recycler;
	}

	/**
	 * Delegates with a null binding component. The view must come from the recycler container
	 * layout, or the cast in the overload fails.
	 */
	public static AbstractRecyclerBinding bind(@NonNull View backingView) {
		DataBindingUtil.getDefaultComponent();
		return bind(backingView, null);
	}

	public static AbstractRecyclerBinding bind(@NonNull View backingView, @Nullable Object obj) {
		return (AbstractRecyclerBinding) ViewDataBinding.bind(obj, backingView, LayoutIds.recyclerContainer);
	}

	public abstract void setFragment(@Nullable QiblaCompassStyleFragment fragment);

	@Nullable
	public QiblaCompassStyleFragment getFragment() {
		return fragment;
	}

	public abstract void setViewModel(@Nullable QiblaViewModel viewModel);

	@Nullable
	public QiblaViewModel getViewModel() {
		return viewModel;
	}
}
