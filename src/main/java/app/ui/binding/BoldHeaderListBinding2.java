/*
 * Holds typed references to the BoldHeader and RecyclerView children of a LinearLayout root, found
 * once in bind and kept in final fields for callers. There is no inflate method, so the view must
 * already be inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.BoldHeader;

import res.R;

public final class BoldHeaderListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldHeader header;

  @NonNull
  public final RecyclerView list;

  private BoldHeaderListBinding2(@NonNull LinearLayout rootView, @NonNull BoldHeader header,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up header first, then headerList, and stops at the first one missing. If both are
   * absent, the exception names header and headerList is never searched for. The root is cast to
   * LinearLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static BoldHeaderListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      BoldHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new BoldHeaderListBinding2((LinearLayout) rootView, header, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
