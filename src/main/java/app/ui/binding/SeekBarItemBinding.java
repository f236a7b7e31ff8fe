/*
 * Binds the seek_bar_item layout, a LinearLayout holding a text view and an AppCompatSeekBar.
 * inflate creates the view, with no parent by default, and bind finds seek_text and then seek_bar,
 * creating the binding only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import resources.Layouts;

public final class SeekBarItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final AppCompatTextView text;
	@NonNull
	public final AppCompatSeekBar seekBar;

	private SeekBarItemBinding(
			@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView text,
			@NonNull AppCompatSeekBar seekBar
	) {
		this.rootView = rootView;
		this.text = text;
		this.seekBar = seekBar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SeekBarItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and attachToParent false, so the returned root is not
		// attached to any container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SeekBarItemBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(Layouts.seek_bar_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SeekBarItemBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// If seek_text is missing, the method breaks before it searches for seek_bar, so only
			// seek_text is reported even when both are absent.
			id = LayoutIds.seek_text;
			AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			id = LayoutIds.seek_bar;
			AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
			if (seekBar == null) {
				break missingId;
			}

			// The cast fails with ClassCastException when the root is not a LinearLayout.
			return new SeekBarItemBinding((LinearLayout) rootView, text, seekBar);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
