/*
 * Binds the three_text layout, a LinearLayout with three AppCompatTextView children. inflate
 * creates the view from that layout and passes it to bind, which looks up the children by id in
 * order and builds the binding only when all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import resources.Layouts;

public final class ThreeTextBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final AppCompatTextView hintText;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView valueText;

	private ThreeTextBinding(
			@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView hintText,
			@NonNull AppCompatTextView titleText,
			@NonNull AppCompatTextView valueText
	) {
		this.rootView = rootView;
		this.hintText = hintText;
		this.titleText = titleText;
		this.valueText = valueText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ThreeTextBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// attachToRoot is false, so inflate returns the new view itself. When attachToParent is
		// true, addView then attaches it, and parent must not be null.
		View root = inflater.inflate(Layouts.three_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ThreeTextBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = LayoutIds.hint_text;
			AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = LayoutIds.title_text;
			AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// valueText is found under the subtitle id, so the field name does not match the id in
			// the layout.
			id = LayoutIds.subtitle;
			AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
			if (valueText == null) {
				break missingId;
			}

			// All three parameters share one type, so only the argument order here decides which
			// field gets which view.
			return new ThreeTextBinding((LinearLayout) rootView, hintText, titleText, valueText);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
