/*
 * Binds an already inflated view to a container, list and footer, resolving the same IDs in the
 * same order as RecyclerBinding. Callers pass an existing view to bind, which casts the root to
 * RelativeLayout as container and then finds the list and footer by ID. The first child that is
 * missing stops the search, and its resource name is put in the exception message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.RecyclerView2;

import app.resources2.LayoutIds;

public final class RecyclerPageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView2 list;

  private RecyclerPageBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RecyclerView2 list, @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Because the cast runs before any lookup, a root that is not a RelativeLayout fails here
      // and not with the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = LayoutIds.list;
      RecyclerView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = LayoutIds.loader;
      // The footer is looked up under LayoutIds.loader, so an error for it reports that ID, not a
      // footer name.
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new RecyclerPageBinding2((RelativeLayout) rootView, container, list, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
