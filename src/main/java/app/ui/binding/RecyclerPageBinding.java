/*
 * Inflates or binds a RelativeLayout page holding a RelativeLayout content area, an empty-state
 * text view and a RecyclerView. inflate builds the tree, attaches it to a parent when asked, and
 * calls bind. bind resolves the three children by id in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView recycler;

  private RecyclerPageBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout content,
      @NonNull AppCompatTextView emptyView, @NonNull RecyclerView recycler) {
    this.root = root;
    this.content = content;
    this.emptyView = emptyView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches with addView only when asked. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_recycler_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The content field is taken from the view with the progress id. The lookup returns that
      // view typed as RelativeLayout, so a view of another type under that id throws
      // ClassCastException at this assignment.
      id = R.id.progress;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The recycler is checked last, so an absent empty view is reported even when the recycler
      // is also absent.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Here the root and content are separate views: the root is cast, and content was looked up.
      return new RecyclerPageBinding((RelativeLayout) rootView, content, emptyView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
