/*
 * Binds a RelativeLayout layout with a RecyclerView and a RelativeLayout footer. The content field
 * is the root itself, while recycler and footer are looked up by id beneath it. The first missing
 * one is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class RecyclerWithFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout footer;

  private RecyclerWithFooterBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout content,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout footer) {
    this.root = root;
    this.content = content;
    this.recycler = recycler;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerWithFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist.
      RelativeLayout content = (RelativeLayout) rootView;

      // The recycler field comes from the list id.
      id = R.id.list;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The footer field comes from the progress id.
      id = R.id.progress;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new RecyclerWithFooterBinding((RelativeLayout) rootView, content, recycler, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
