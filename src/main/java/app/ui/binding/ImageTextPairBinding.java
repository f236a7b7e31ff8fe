/*
 * Binds the image_text_pair layout: a ConstraintLayout root holding one image view and two text
 * views. inflate creates the layout and passes its root to bind, which looks up icon, title and
 * subtitle in that order. bind builds the binding only when all three exist; otherwise it throws
 * with the resource name of the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import resources.Layouts;

public final class ImageTextPairBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final AppCompatImageView icon;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final AppCompatTextView subtitle;

	private ImageTextPairBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView icon,
			@NonNull AppCompatTextView title,
			@NonNull AppCompatTextView subtitle
	) {
		this.rootView = rootView;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ImageTextPairBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// parent is passed so the new view gets layout parameters from it, while attachToRoot
		// stays false so the returned view is the inflated root. Attaching happens afterwards
		// through addView, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(Layouts.image_text_pair, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageTextPairBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = LayoutIds.icon;
			AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = LayoutIds.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = LayoutIds.subtitle;
			AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new ImageTextPairBinding((ConstraintLayout) rootView, icon, title, subtitle);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
