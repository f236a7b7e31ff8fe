/*
 * Holds typed references to the views of the controls layout so callers can reach each child
 * without repeated lookups. An instance comes either from inflate, which builds the view hierarchy
 * and then hands it to bind, or from bind on a view that is already inflated. bind resolves each
 * required child by its ID and only reaches the private constructor once all of them were found,
 * so every public field is non-null. The root view is stored twice, as rootView and as container,
 * because bind passes the same LinearLayout for both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class ControlsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object as container, so the two fields always refer
   * to the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final AppCompatImageView iconNext;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView iconPrevious;

  @NonNull
  public final AppCompatImageView iconRepeat;

  @NonNull
  public final AppCompatImageView iconShare;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow the lookup order in bind, not the field order, so swapping two arguments of
   * the same type, such as iconNext and iconPrevious, would still compile but wire the wrong
   * views.
   */
  private ControlsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView iconPlay,
      @NonNull AppCompatImageView iconNext, @NonNull AppCompatImageView iconPrevious,
      @NonNull AppCompatImageView iconRepeat, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView title, @NonNull LinearLayout container,
      @NonNull AppCompatImageView iconShare, @NonNull AppCompatImageView iconMore,
      @NonNull LinearLayout controls, @NonNull AppCompatImageView iconClose) {
    this.rootView = rootView;
    this.controls = controls;
    this.container = container;
    this.header = header;
    this.iconClose = iconClose;
    this.iconMore = iconMore;
    this.iconNext = iconNext;
    this.iconPlay = iconPlay;
    this.iconPrevious = iconPrevious;
    this.iconRepeat = iconRepeat;
    this.iconShare = iconShare;
    this.progress = progress;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; attaching
    // happens separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(StringIds.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the ID of the view that was not found.
    missingId: {
      id = LayoutIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The progress field is looked up under LayoutIds.loader, so its field name and its ID
      // differ.
      id = LayoutIds.loader;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = LayoutIds.iconPlay;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = LayoutIds.iconNext;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = LayoutIds.iconPrevious;
      AppCompatImageView iconPrevious = ViewBindings.findChildViewById(rootView, id);
      if (iconPrevious == null) {
        break missingId;
      }

      id = LayoutIds.iconRepeat;
      AppCompatImageView iconRepeat = ViewBindings.findChildViewById(rootView, id);
      if (iconRepeat == null) {
        break missingId;
      }

      id = LayoutIds.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = LayoutIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself serves as container and is not searched for, so a root that is not a
      // LinearLayout fails here with a ClassCastException instead of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = LayoutIds.iconShare;
      AppCompatImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = LayoutIds.iconMore;
      AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = LayoutIds.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = LayoutIds.iconClose;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      return new ControlsBinding(container, header, progress, iconPlay, iconNext, iconPrevious,
          iconRepeat, seekBar, title, container, iconShare, iconMore, controls, iconClose);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view missing from the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
