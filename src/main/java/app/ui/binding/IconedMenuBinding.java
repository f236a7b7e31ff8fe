/*
 * Inflates the menu_items_layout resource, or wraps an already inflated copy of it, and exposes
 * seventeen child views as typed final fields: items, labels and group containers. Both inflate
 * forms end in bind, so every path enforces the same rule that all seventeen ids are present.
 * Callers reach the children through the fields and the root through getRoot.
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

import com.tordanex.android.widgets.IconedTextView;

import res.R;

public final class IconedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconedTextView eighthItem;

  @NonNull
  public final IconedTextView fifthItem;

  @NonNull
  public final LinearLayout fifthGroup;

  @NonNull
  public final IconedTextView firstItem;

  @NonNull
  public final IconedTextView firstLabel;

  @NonNull
  public final LinearLayout firstGroup;

  @NonNull
  public final IconedTextView fourthItem;

  @NonNull
  public final IconedTextView fourthLabel;

  @NonNull
  public final LinearLayout fourthGroup;

  @NonNull
  public final AppCompatTextView secondItem;

  /**
   * Typed as a LinearLayout, unlike the other label fields, which are IconedTextView. The view
   * under menuSecondLabel must be of that class.
   */
  @NonNull
  public final LinearLayout secondLabel;

  /**
   * Typed as an AppCompatTextView, unlike the other group fields, which are LinearLayout.
   */
  @NonNull
  public final AppCompatTextView secondGroup;

  @NonNull
  public final AppCompatTextView seventhItem;

  @NonNull
  public final AppCompatTextView sixthItem;

  @NonNull
  public final IconedTextView thirdItem;

  @NonNull
  public final IconedTextView thirdLabel;

  @NonNull
  public final LinearLayout thirdGroup;

  /**
   * Takes eighteen positional arguments, many of the same type. A swapped pair such as fifthItem
   * and firstItem still compiles and silently crosses the fields, so the call in bind must keep
   * exactly this order.
   */
  private IconedMenuBinding(@NonNull LinearLayout rootView, @NonNull IconedTextView eighthItem,
      @NonNull IconedTextView fifthItem, @NonNull LinearLayout fifthGroup,
      @NonNull IconedTextView firstItem, @NonNull IconedTextView firstLabel,
      @NonNull LinearLayout firstGroup, @NonNull IconedTextView fourthItem,
      @NonNull IconedTextView fourthLabel, @NonNull LinearLayout fourthGroup,
      @NonNull AppCompatTextView secondItem, @NonNull LinearLayout secondLabel,
      @NonNull AppCompatTextView secondGroup, @NonNull AppCompatTextView seventhItem,
      @NonNull AppCompatTextView sixthItem, @NonNull IconedTextView thirdItem,
      @NonNull IconedTextView thirdLabel, @NonNull LinearLayout thirdGroup) {
    this.rootView = rootView;
    this.eighthItem = eighthItem;
    this.fifthItem = fifthItem;
    this.fifthGroup = fifthGroup;
    this.firstItem = firstItem;
    this.firstLabel = firstLabel;
    this.firstGroup = firstGroup;
    this.fourthItem = fourthItem;
    this.fourthLabel = fourthLabel;
    this.fourthGroup = fourthGroup;
    this.secondItem = secondItem;
    this.secondLabel = secondLabel;
    this.secondGroup = secondGroup;
    this.seventhItem = seventhItem;
    this.sixthItem = sixthItem;
    this.thirdItem = thirdItem;
    this.thirdLabel = thirdLabel;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root comes back detached. With no container, the inflater
   * builds no parent layout params for the root.
   */
  @NonNull
  public static IconedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attachment is
    // decided separately below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id missing in this order is reported and nothing after it is searched. For example,
   * if menuFifthGroup and menuThirdLabel are both absent, the message names menuFifthGroup.
   */
  @NonNull
  public static IconedMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuEighthItem;
      IconedTextView eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }

      id = R.id.menuFifthItem;
      IconedTextView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.menuFifthGroup;
      LinearLayout fifthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroup == null) {
        break missingId;
      }

      id = R.id.menuFirstItem;
      IconedTextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.menuFirstLabel;
      IconedTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.menuFirstGroup;
      LinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.menuFourthItem;
      IconedTextView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.menuFourthLabel;
      IconedTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.menuFourthGroup;
      LinearLayout fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      id = R.id.menuSecondItem;
      AppCompatTextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.menuSecondLabel;
      // findChildViewById returns whatever type the assignment asks for. If the view under
      // menuSecondLabel is not a LinearLayout, this line throws ClassCastException instead of the
      // missing-view exception.
      LinearLayout secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.menuSecondGroup;
      AppCompatTextView secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.menuSeventhItem;
      AppCompatTextView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = R.id.menuSixthItem;
      AppCompatTextView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = R.id.menuThirdItem;
      IconedTextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.menuThirdLabel;
      IconedTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.menuThirdGroup;
      LinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; bind on any other root type throws
      // ClassCastException.
      return new IconedMenuBinding((LinearLayout) rootView, eighthItem, fifthItem, fifthGroup,
          firstItem, firstLabel, firstGroup, fourthItem, fourthLabel, fourthGroup, secondItem,
          secondLabel, secondGroup, seventhItem, sixthItem, thirdItem, thirdLabel, thirdGroup);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
