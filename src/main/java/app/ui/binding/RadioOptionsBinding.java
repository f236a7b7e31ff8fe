/*
 * Binds a scrollable layout holding a radio group and two radio buttons to typed fields. Both
 * inflate overloads end in bind, which checks that the group and both options exist before
 * building the binding. The first lookup to fail stops the search, and its resource name goes into
 * the thrown exception. The root is kept as a NestedScrollView and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.widgets.radio.PeaceRadioButton;
import com.tordanex.android.widgets.radio.PeaceRadioGroup;

import app.resources2.LayoutIds;
import app.resources2.StringIds;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PeaceRadioButton optionA;

  @NonNull
  public final PeaceRadioButton optionB;

  @NonNull
  public final PeaceRadioGroup optionGroup;

  private RadioOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull PeaceRadioGroup optionGroup, @NonNull PeaceRadioButton optionA,
      @NonNull PeaceRadioButton optionB) {
    this.rootView = rootView;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent without adding
    // it; when attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(StringIds.radioOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // The group is checked before the options; if several are missing, only the first in this
    // order is named in the exception.
    missingId: {
      id = LayoutIds.optionGroup;
      PeaceRadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = LayoutIds.optionA;
      PeaceRadioButton optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = LayoutIds.optionB;
      PeaceRadioButton optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found, so a root that is not a
      // NestedScrollView causes a ClassCastException instead of the missing-view error.
      return new RadioOptionsBinding((NestedScrollView) rootView, optionGroup, optionA, optionB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
