/*
 * Binds a ConstraintLayout that holds a TabLayout2 and two included layouts, each bound as its own
 * RecyclerSearchBinding. bind resolves footer, then the tab layout, then header, and throws at
 * once when a view is missing. It nests the two included views through RecyclerSearchBinding.bind
 * before building the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

import com.tordanex.android.views.helper.TabLayout2;

public final class TabLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final RecyclerSearchBinding footer;
	@NonNull
	public final RecyclerSearchBinding header;
	@NonNull
	public final TabLayout2 tabLayout;

	private TabLayoutBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull RecyclerSearchBinding footer,
			@NonNull TabLayout2 tabLayout,
			@NonNull RecyclerSearchBinding header
	) {
		this.rootView = rootView;
		this.footer = footer;
		this.header = header;
		this.tabLayout = tabLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TabLayoutBinding bind(@NonNull View rootView) {
		// All three ids are set up front, so each failure branch reports its own id directly
		// rather than going through a shared error path.
		final int id = LayoutIds.footer;
		final int id2 = LayoutIds.tab_layout;
		final int id3 = LayoutIds.header;
		final View rsb = ViewBindings.findChildViewById(rootView, id);
		if (rsb == null) {
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The footer is bound before the tab layout is looked up, so a failure inside
		// RecyclerSearchBinding.bind surfaces before a missing tab_layout could be reported.
		final RecyclerSearchBinding recyclerSearchBinding = RecyclerSearchBinding.bind(rsb);
		final TabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id2);
		if (tabLayout == null) {
			String resourceName = rootView.getResources().getResourceName(id2);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		View rsb2 = ViewBindings.findChildViewById(rootView, id3);
		if (rsb2 == null) {
			String resourceName = rootView.getResources().getResourceName(id3);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		RecyclerSearchBinding recyclerSearchBinding2 = RecyclerSearchBinding.bind(rsb2);
		// The arguments follow the constructor order footer, tabLayout, header. header and footer
		// share a type, so swapping them would compile without complaint.
		return new TabLayoutBinding((ConstraintLayout) rootView,
		                            recyclerSearchBinding,
		                            tabLayout,
		                            recyclerSearchBinding2);
	}
}
