/*
 * Binds an app bar layout holding an image, a Spinner2, a title TextView, an included search
 * input, a row of action icons and a trash TextView. bind looks up six child ids in a fixed order
 * and passes the search input's view to SearchInputBinding.bind, which binds that view's own
 * children as a nested binding. Only then does bind build the instance through the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tordanex.android.views.helper.Spinner2;

import app.resources2.LayoutIds;

public final class AppBarSpinnerBinding implements ViewBinding {
	@NonNull
	private final AppBarLayout rootView;
	@NonNull
	public final AppCompatImageView tintLayout;
	@NonNull
	public final Spinner2 spinner;
	@NonNull
	public final TextView spinnerTitle;
	/**
	 * Nested binding for the included search input; its inner views are reached through this
	 * object rather than as direct fields of this class.
	 */
	@NonNull
	public final SearchInputBinding spinnerTitle2;
	@NonNull
	public final LinearLayoutCompat actionIcons;
	@NonNull
	public final TextView trashIcon;

	private AppBarSpinnerBinding(
			@NonNull AppBarLayout rootView,
			@NonNull AppCompatImageView tintLayout,
			@NonNull Spinner2 spinner,
			@NonNull TextView spinnerTitle,
			@NonNull SearchInputBinding spinnerTitle2,
			@NonNull LinearLayoutCompat actionIcons,
			@NonNull TextView trashIcon
	) {
		this.rootView = rootView;
		this.tintLayout = tintLayout;
		this.spinner = spinner;
		this.spinnerTitle = spinnerTitle;
		this.spinnerTitle2 = spinnerTitle2;
		this.actionIcons = actionIcons;
		this.trashIcon = trashIcon;
	}

	@Override
	@NonNull
	public AppBarLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AppBarSpinnerBinding bind(@NonNull View rootView) {
		// Holds the id of the current lookup, so the shared failure path after the block can
		// report which child was missing.
		int id;
		missingId:
		{
			id = LayoutIds.tint_layout;
			AppCompatImageView tintLayout = ViewBindings.findChildViewById(rootView, id);
			if (tintLayout == null) {
				break missingId;
			}

			id = LayoutIds.spinner;
			Spinner2 spinner = ViewBindings.findChildViewById(rootView, id);
			if (spinner == null) {
				break missingId;
			}

			id = LayoutIds.spinner_title;
			TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
			if (spinnerTitle == null) {
				break missingId;
			}

			// The search input is first looked up as a plain View, so a missing include is
			// reported under this id before SearchInputBinding.bind checks its own children.
			id = LayoutIds.search_input;
			View searchInput = ViewBindings.findChildViewById(rootView, id);
			if (searchInput == null) {
				break missingId;
			}
			// Any exception thrown by SearchInputBinding.bind is not caught here and goes straight
			// to the caller, and the remaining lookups never run.
			SearchInputBinding spinnerTitle2 = SearchInputBinding.bind(searchInput);

			id = LayoutIds.action_icons;
			LinearLayoutCompat actionIcons = ViewBindings.findChildViewById(rootView, id);
			if (actionIcons == null) {
				break missingId;
			}

			id = LayoutIds.trash_icon;
			TextView trashIcon = ViewBindings.findChildViewById(rootView, id);
			if (trashIcon == null) {
				break missingId;
			}

			// The cast assumes the root is an AppBarLayout; any other root type raises
			// ClassCastException, even though every child was found.
			return new AppBarSpinnerBinding((AppBarLayout) rootView,
			                                tintLayout,
			                                spinner,
			                                spinnerTitle,
			                                spinnerTitle2,
			                                actionIcons,
			                                trashIcon);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
