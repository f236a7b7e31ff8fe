/*
 * Binds a LinearLayout title bar that holds a title text view and an included button layout. bind
 * finds the include first and wraps it with ActionIconsBinding.bind as a nested binding. It then
 * finds titlebar_title, and throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class TitleBarIncludeBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final AppCompatTextView titleT;
	/**
	 * Nested binding, so the buttons' own views are reached through this object.
	 */
	@NonNull
	public final ActionIconsBinding titlebarButtons;

	private TitleBarIncludeBinding(
			@NonNull LinearLayout rootView,
			@NonNull ActionIconsBinding titlebarButtons,
			@NonNull AppCompatTextView titleT
	) {
		this.rootView = rootView;
		this.titleT = titleT;
		this.titlebarButtons = titlebarButtons;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TitleBarIncludeBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = LayoutIds.titlebar_buttons;
			View titlebarButtonsView = ViewBindings.findChildViewById(rootView, id);
			if (titlebarButtonsView == null) {
				break missingId;
			}
			// The include is bound before titlebar_title is searched, so a failure inside
			// ActionIconsBinding.bind propagates before a missing title could be reported.
			ActionIconsBinding titlebarButtons = ActionIconsBinding.bind(titlebarButtonsView);

			id = LayoutIds.titlebar_title;
			AppCompatTextView titleT = ViewBindings.findChildViewById(rootView, id);
			if (titleT == null) {
				break missingId;
			}

			return new TitleBarIncludeBinding((LinearLayout) rootView, titlebarButtons, titleT);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
