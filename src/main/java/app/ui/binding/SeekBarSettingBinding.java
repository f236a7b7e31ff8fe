/*
 * Binds a LinearLayout setting row holding a title text, a value text, an AppCompatSeekBar and a
 * summary text. bind resolves the four children by id, in that order, beneath the root. When one
 * is absent it stops at that id and throws a NullPointerException carrying its resource name;
 * otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class SeekBarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView summary;

  private SeekBarSettingBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView value, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView summary) {
    this.root = root;
    this.title = title;
    this.value = value;
    this.seekBar = seekBar;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups search only beneath rootView, so an id that exists elsewhere in the window still
   * counts as missing. For example, with value absent: title is found, id becomes the value id,
   * the break leaves the block, and the message names value. seekBar and summary are never looked
   * up.
   */
  @NonNull
  public static SeekBarSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.summary;
      AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // All four children have been found by this point; only the cast of the root can still fail.
      return new SeekBarSettingBinding((LinearLayout) rootView, title, value, seekBar, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
