/*
 * Binds a CoordinatorLayout root to five children: a LinearLayout group, a separator, a
 * ReaderHeader, a RecyclerView and a SmoothRefreshLayout. There is no inflate method, so bind
 * works on a view inflated elsewhere. All five are required, and the search stops at the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.reader.ReaderHeader;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import res.R;

public final class ReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ReaderHeader header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmoothRefreshLayout refreshLayout;

  @NonNull
  public final View separator;

  /**
   * Parameter order (group, separator, header, list, refreshLayout) differs from the field
   * declaration order; bind passes its arguments in this parameter order.
   */
  private ReaderBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout group,
      @NonNull View separator, @NonNull ReaderHeader header, @NonNull RecyclerView list,
      @NonNull SmoothRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.group = group;
    this.separator = separator;
    this.header = header;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run readerGroup, readerSeparator, readerHeader, readerList, refreshLayout. If
   * readerList and refreshLayout are both absent, the message names readerList and refreshLayout
   * is never searched for.
   */
  @NonNull
  public static ReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.readerGroup;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.readerSeparator;
      // As a plain View, the separator matches any view class under readerSeparator. The other
      // four are checked against their declared classes at assignment, which throws
      // ClassCastException on a mismatch.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.readerHeader;
      ReaderHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.readerList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException when the root is any other type.
      return new ReaderBinding((CoordinatorLayout) rootView, group, separator, header, list,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
