/*
 * Wraps a layout whose root is itself an IconedTextView, so there are no child lookups: bind only
 * checks for null and casts. Both inflate overloads create the view from the iconed_text layout
 * and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.Layouts;

import com.tordanex.android.widgets.IconedTextView;

public final class IconedTextBinding implements ViewBinding {
	@NonNull
	private final IconedTextView rootView;

	private IconedTextBinding(@NonNull IconedTextView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public IconedTextView getRoot() {
		return rootView;
	}

	@NonNull
	public static IconedTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IconedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false, inflate returns the new view itself rather than parent, so bind
		// receives the right root. When attachToParent is true, parent must be non-null, or
		// addView throws a NullPointerException.
		View root = inflater.inflate(Layouts.iconed_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static IconedTextBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new IconedTextBinding((IconedTextView) rootView);
	}
}
