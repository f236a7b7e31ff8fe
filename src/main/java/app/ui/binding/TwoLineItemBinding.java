/*
 * Inflates or binds a LinearLayout list item with a header view, title and subtitle texts, and an
 * included actions block bound through ActionIconsBinding. inflate creates the tree, attaches it
 * when asked, and calls bind. bind looks up each child by id, hands the actions container to
 * ActionIconsBinding.bind, and stores the nested binding, so callers reach the icons and label
 * through the actions field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class TwoLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Kept as a plain View: bind checks only that it exists, not its type.
   */
  @NonNull
  public final View header;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ActionIconsBinding actions;

  private TwoLineItemBinding(@NonNull LinearLayout root, @NonNull View header,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull ActionIconsBinding actions) {
    this.root = root;
    this.header = header;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches afterwards, so bind receives the inflated root
    // rather than the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // Runs ActionIconsBinding's own six lookups inside the actions view. A missing icon, row or
      // label there throws from that call with its own id, not through this method's missing-id
      // path.
      ActionIconsBinding binding_actions = ActionIconsBinding.bind(actions);

      return new TwoLineItemBinding((LinearLayout) rootView, header, titleView, subtitleView,
          binding_actions);
    }
    // id holds the item-level id that was last assigned, so this path never names views inside the
    // actions block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
