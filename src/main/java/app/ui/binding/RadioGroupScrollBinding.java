/*
 * Binds the radio_group_scroll layout, a NestedScrollView holding a PeaceRadioGroup and three
 * PeaceRadioButton views. Both inflate overloads create the layout, the one-argument form with no
 * parent, and both end in bind. bind finds the four children by id and builds the binding only
 * when every one is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.radio.PeaceRadioButton;
import com.tordanex.android.widgets.radio.PeaceRadioGroup;

import app.resources2.LayoutIds;
import resources.Layouts;

public final class RadioGroupScrollBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView rootView;
	@NonNull
	public final PeaceRadioButton bg;
	@NonNull
	public final PeaceRadioGroup optionsRadio;
	@NonNull
	public final PeaceRadioButton reciter;
	@NonNull
	public final PeaceRadioButton text;

	/**
	 * The parameters run bg, reciter, optionsRadio, text, which differs from the field order.
	 * Three of them share the PeaceRadioButton type, so a reordered call would still compile and
	 * would bind buttons to the wrong fields.
	 */
	private RadioGroupScrollBinding(
			@NonNull NestedScrollView rootView,
			@NonNull PeaceRadioButton bg,
			@NonNull PeaceRadioButton reciter,
			@NonNull PeaceRadioGroup optionsRadio,
			@NonNull PeaceRadioButton text
	) {
		this.rootView = rootView;
		this.bg = bg;
		this.optionsRadio = optionsRadio;
		this.reciter = reciter;
		this.text = text;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static RadioGroupScrollBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflated root takes no layout parameters from a parent.
		// attachToParent false keeps parent from being dereferenced.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RadioGroupScrollBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(Layouts.radio_group_scroll, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RadioGroupScrollBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// The buttons are searched from rootView, not from optionsRadio, so each one is still
			// found if it is moved out of the group, as long as it stays under the scroll view.
			id = LayoutIds.bg;
			PeaceRadioButton bg = ViewBindings.findChildViewById(rootView, id);
			if (bg == null) {
				break missingId;
			}

			id = LayoutIds.reciter;
			PeaceRadioButton reciter = ViewBindings.findChildViewById(rootView, id);
			if (reciter == null) {
				break missingId;
			}

			id = LayoutIds.options_radio;
			PeaceRadioGroup optionsRadio = ViewBindings.findChildViewById(rootView, id);
			if (optionsRadio == null) {
				break missingId;
			}

			id = LayoutIds.text;
			PeaceRadioButton text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			return new RadioGroupScrollBinding((NestedScrollView) rootView, bg, reciter, optionsRadio, text);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
