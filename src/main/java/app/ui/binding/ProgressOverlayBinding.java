/*
 * Binds a progress overlay whose ConstraintLayout root holds a RelativeLayout container, an icon,
 * a ProgressBar and two text views. inflate builds the view from the progress_overlay layout and
 * hands it to bind, which resolves the five children in a fixed order and stops at the first
 * missing one. The fields are public and final, so callers reach the views directly but cannot
 * replace them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import resources.Layouts;

public final class ProgressOverlayBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ProgressBar mProgressBar;
	@NonNull
	public final RelativeLayout mProgressContainer;
	@NonNull
	public final AppCompatTextView mProgressMsgText;
	@NonNull
	public final AppCompatTextView mProgressTipText;
	@NonNull
	public final AppCompatImageView progressIcon;

	/**
	 * The constructor's parameter order differs from the order in which the fields are declared.
	 * bind passes the arguments in the constructor's order, with the container first, then the
	 * icon, then the progress bar.
	 */
	private ProgressOverlayBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull RelativeLayout mProgressContainer,
			@NonNull AppCompatImageView progressIcon,
			@NonNull ProgressBar mProgressBar,
			@NonNull AppCompatTextView mProgressMsgText,
			@NonNull AppCompatTextView mProgressTipText
	) {
		this.rootView = rootView;
		this.mProgressBar = mProgressBar;
		this.mProgressContainer = mProgressContainer;
		this.mProgressMsgText = mProgressMsgText;
		this.mProgressTipText = mProgressTipText;
		this.progressIcon = progressIcon;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProgressOverlayBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		View root = inflater.inflate(Layouts.progress_overlay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProgressOverlayBinding bind(@NonNull View rootView) {
		int id;
		// Each step sets id before its lookup, so a break reports that view. For example, if
		// progress_container exists but progress_icon does not, the message names progress_icon
		// and loader is never searched.
		missingId:
		{
			id = LayoutIds.progress_container;
			RelativeLayout mProgressContainer = ViewBindings.findChildViewById(rootView, id);
			if (mProgressContainer == null) {
				break missingId;
			}

			id = LayoutIds.progress_icon;
			AppCompatImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
			if (progressIcon == null) {
				break missingId;
			}

			// Field names do not follow the ids: the ProgressBar comes from loader and the tip
			// text from subtitle. Search the layout by these ids when changing it.
			id = LayoutIds.loader;
			ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
			if (mProgressBar == null) {
				break missingId;
			}

			id = LayoutIds.progress_msg_text;
			AppCompatTextView mProgressMsgText = ViewBindings.findChildViewById(rootView, id);
			if (mProgressMsgText == null) {
				break missingId;
			}

			id = LayoutIds.subtitle;
			AppCompatTextView mProgressTipText = ViewBindings.findChildViewById(rootView, id);
			if (mProgressTipText == null) {
				break missingId;
			}

			return new ProgressOverlayBinding((ConstraintLayout) rootView,
			                                  mProgressContainer,
			                                  progressIcon,
			                                  mProgressBar,
			                                  mProgressMsgText,
			                                  mProgressTipText);
		}
		// Only reached when a required child view is missing
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
