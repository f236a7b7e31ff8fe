/*
 * Binds a RelativeLayout-rooted layout holding a RecyclerView2 list and a ProgressBar. bind looks
 * up both children by id, in that order, and builds the binding only when both exist. Otherwise it
 * reports the first missing id by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.RecyclerView2;

import res.R;

public final class ListProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView2 list;

  @NonNull
  public final ProgressBar progress;

  private ListProgressBinding(@NonNull RelativeLayout root, @NonNull RecyclerView2 list,
      @NonNull ProgressBar progress) {
    this.root = root;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ListProgressBinding((RelativeLayout) rootView, list, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
