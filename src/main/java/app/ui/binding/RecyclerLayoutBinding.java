/*
 * Binds a RelativeLayout root holding a RecyclerView2 and an inner RelativeLayout, each found by
 * id. The class offers only bind, so callers pass a view that is already inflated. bind resolves
 * recycler_view first and then loader, and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.RecyclerView2;

import app.resources2.LayoutIds;

public final class RecyclerLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;
	@NonNull
	public final RelativeLayout recyclerLayoutRoot;
	@NonNull
	public final RecyclerView2 recyclerView;

	/**
	 * The constructor takes recyclerView before recyclerLayoutRoot, the reverse of the field
	 * order, which matches the lookup order in bind.
	 */
	private RecyclerLayoutBinding(
			@NonNull RelativeLayout rootView,
			@NonNull RecyclerView2 recyclerView,
			@NonNull RelativeLayout recyclerLayoutRoot
	) {
		this.rootView = rootView;
		this.recyclerLayoutRoot = recyclerLayoutRoot;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerLayoutBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = LayoutIds.recycler_view;
			RecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = LayoutIds.loader;
			RelativeLayout recyclerLayoutRoot = ViewBindings.findChildViewById(rootView, id);
			if (recyclerLayoutRoot == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, or the cast throws ClassCastException.
			return new RecyclerLayoutBinding((RelativeLayout) rootView, recyclerView, recyclerLayoutRoot);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
