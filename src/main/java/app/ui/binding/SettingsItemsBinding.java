/*
 * Binds an already inflated LinearLayout that holds two row layouts, three AppCompatTextView
 * titles and two IconedTextView views. bind checks seven ids in a fixed order and breaks out at
 * the first missing one to a shared error path that names that id. If all seven are found, it
 * hands every view to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.IconedTextView;

import app.resources2.LayoutIds;

public final class SettingsItemsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final LinearLayout rowFirst;
	@NonNull
	public final LinearLayout rowSecond;
	@NonNull
	public final AppCompatTextView thirdTitle;
	@NonNull
	public final AppCompatTextView secondTitle;
	/**
	 * Found under the items_title id, so the field name and the id differ.
	 */
	@NonNull
	public final AppCompatTextView title;
	/**
	 * secondTitleWidget and secondSubtitle share the IconedTextView type, so only the ids used in
	 * bind tell them apart.
	 */
	@NonNull
	public final IconedTextView secondTitleWidget;
	@NonNull
	public final IconedTextView secondSubtitle;

	/**
	 * Three AppCompatTextView and two IconedTextView parameters sit side by side, so the argument
	 * order in bind must match exactly; a swap would compile and would bind the wrong views.
	 */
	private SettingsItemsBinding(
			@NonNull LinearLayout rootView,
			@NonNull LinearLayout rowFirst,
			@NonNull LinearLayout rowSecond,
			@NonNull AppCompatTextView thirdTitle,
			@NonNull AppCompatTextView secondTitle,
			@NonNull AppCompatTextView title,
			@NonNull IconedTextView secondTitleWidget,
			@NonNull IconedTextView secondSubtitle
	) {
		this.rootView = rootView;
		this.rowFirst = rowFirst;
		this.rowSecond = rowSecond;
		this.thirdTitle = thirdTitle;
		this.secondTitle = secondTitle;
		this.title = title;
		this.secondTitleWidget = secondTitleWidget;
		this.secondSubtitle = secondSubtitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SettingsItemsBinding bind(@NonNull View rootView) {
		int id;
		// For example, if row_first and row_second are present but third_title is absent, the
		// block breaks after the third lookup. id still holds third_title, and the remaining four
		// views are never searched.
		missingId:
		{
			id = LayoutIds.row_first;
			LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
			if (rowFirst == null) {
				break missingId;
			}

			id = LayoutIds.row_second;
			LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
			if (rowSecond == null) {
				break missingId;
			}

			id = LayoutIds.third_title;
			AppCompatTextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
			if (thirdTitle == null) {
				break missingId;
			}

			id = LayoutIds.second_title;
			AppCompatTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
			if (secondTitle == null) {
				break missingId;
			}

			id = LayoutIds.items_title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = LayoutIds.second_title_widget;
			IconedTextView secondTitleWidget = ViewBindings.findChildViewById(rootView, id);
			if (secondTitleWidget == null) {
				break missingId;
			}

			id = LayoutIds.second_subtitle;
			IconedTextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (secondSubtitle == null) {
				break missingId;
			}

			return new SettingsItemsBinding((LinearLayout) rootView,
			                                rowFirst,
			                                rowSecond,
			                                thirdTitle,
			                                secondTitle,
			                                title,
			                                secondTitleWidget,
			                                secondSubtitle);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
