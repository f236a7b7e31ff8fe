/*
 * Inflates or binds a LinearLayout layout with a text label and a RecyclerView2 list. inflate
 * creates the view tree, adds it to a parent when asked, then hands it to bind. bind resolves the
 * label and the list by id and throws a NullPointerException naming the first one that is absent.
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

import com.tordanex.android.views.helper.RecyclerView2;

import res.R;

public final class ListWithLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView2 list;

  private ListWithLabelBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView label,
      @NonNull RecyclerView2 list) {
    this.root = root;
    this.label = label;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only provides layout params here, and addView
    // below attaches when asked. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_list_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The list field is looked up under the itemsList id.
      id = R.id.itemsList;
      RecyclerView2 list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A missing label stops the search before the list is looked up, so only one id is ever
      // reported per call.
      return new ListWithLabelBinding((LinearLayout) rootView, label, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
