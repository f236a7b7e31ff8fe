/*
 * Binds a layout whose root is a HorizontalScrollView holding one LinearLayout content child. bind
 * looks up only the content view by id. The scroll field is the root itself after a cast, so
 * getRoot and scroll return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class HorizontalTabsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HorizontalScrollView scroll;

  private HorizontalTabsBinding(@NonNull HorizontalScrollView root,
      @NonNull LinearLayout content, @NonNull HorizontalScrollView scroll) {
    this.root = root;
    this.content = content;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is done for scroll, so it can never be reported missing. A root of another type
      // fails here with ClassCastException instead.
      HorizontalScrollView scroll = (HorizontalScrollView) rootView;

      return new HorizontalTabsBinding((HorizontalScrollView) rootView, content, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
