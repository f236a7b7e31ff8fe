/*
 * Binds an already inflated view holding a list and a footer to typed fields; there is no inflate
 * method, so callers must create the view and pass it to bind. The root is cast to RelativeLayout
 * first and reused as container, then the list and footer are found by ID. If either lookup fails,
 * the resource name of that ID goes into the thrown exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.RecyclerView2;

import app.resources2.LayoutIds;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RecyclerView2 list;

  private RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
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
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails at once with a
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = LayoutIds.list;
      RecyclerView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = LayoutIds.loader;
      // The footer is found under LayoutIds.loader, so the ID it reports when missing does not
      // match the field name.
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new RecyclerBinding((RelativeLayout) rootView, container, list, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
