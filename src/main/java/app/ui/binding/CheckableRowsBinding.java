/*
 * Binds a LinearLayout-rooted layout of two checkable rows, with four IconedTextView entries, two
 * row containers, two CheckBox2 boxes and a text label held in public final fields. bind resolves
 * the nine children by id one after another below the given root and builds the binding only when
 * all of them exist. The first absent child ends the search and is reported by name in a
 * NullPointerException. Nothing is cached: each bind call performs fresh lookups and returns a new
 * instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.CheckBox2;
import com.tordanex.android.widgets.IconedTextView;

import res.R;

public final class CheckableRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconedTextView first;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final CheckBox2 firstCheck;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final IconedTextView second;

  @NonNull
  public final IconedTextView third;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final CheckBox2 secondCheck;

  @NonNull
  public final IconedTextView fourth;

  private CheckableRowsBinding(@NonNull LinearLayout root, @NonNull IconedTextView first,
      @NonNull LinearLayout firstRow, @NonNull CheckBox2 firstCheck,
      @NonNull AppCompatTextView label, @NonNull IconedTextView second,
      @NonNull IconedTextView third, @NonNull LinearLayout secondRow,
      @NonNull CheckBox2 secondCheck, @NonNull IconedTextView fourth) {
    this.root = root;
    this.first = first;
    this.firstRow = firstRow;
    this.firstCheck = firstCheck;
    this.label = label;
    this.second = second;
    this.third = third;
    this.secondRow = secondRow;
    this.secondCheck = secondCheck;
    this.fourth = fourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, with both
   * firstCheck and fourth absent, the search stops at firstCheck and the message names it.
   */
  @NonNull
  public static CheckableRowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.first;
      IconedTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.firstCheck;
      CheckBox2 firstCheck = ViewBindings.findChildViewById(rootView, id);
      if (firstCheck == null) {
        break missingId;
      }

      // The label field is looked up under the rowsLabel id.
      id = R.id.rowsLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.second;
      IconedTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      IconedTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.secondCheck;
      CheckBox2 secondCheck = ViewBindings.findChildViewById(rootView, id);
      if (secondCheck == null) {
        break missingId;
      }

      id = R.id.fourth;
      IconedTextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order exactly. Several share a type, so
      // swapping two IconedTextView or LinearLayout values would still compile but bind the wrong
      // views.
      return new CheckableRowsBinding((LinearLayout) rootView, first, firstRow, firstCheck, label, second, third, secondRow, secondCheck, fourth);
    }
    // id still holds the id assigned just before the break, so the message names the child that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
