/*
 * Binds an AppBarLayout root that holds two AppCompatImageView children, each found by id, into
 * one object with typed final fields. The static bind method does every lookup, and the private
 * constructor only stores what bind found, so a binding returned by bind never has a null field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.LayoutIds;

public final class AppBarImagesBinding implements ViewBinding {
	@NonNull
	private final AppBarLayout rootView;
	@NonNull
	public final AppCompatImageView iconImage;
	@NonNull
	public final AppCompatImageView logoImage;

	private AppBarImagesBinding(
			@NonNull AppBarLayout rootView,
			@NonNull AppCompatImageView iconImage,
			@NonNull AppCompatImageView logoImage
	) {
		this.rootView = rootView;
		this.iconImage = iconImage;
		this.logoImage = logoImage;
	}

	@Override
	@NonNull
	public AppBarLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AppBarImagesBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets each failed lookup break out to one shared error path. id keeps
		// the last id tried, so the message names the first missing view. For example, if
		// icon_image is found but logo_image is not, the message names logo_image.
		missingId:
		{
			id = LayoutIds.icon_image;
			AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = LayoutIds.logo_image;
			AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
			if (image2 == null) {
				break missingId;
			}

			return new AppBarImagesBinding((AppBarLayout) rootView, iconImage, image2);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
