/*
 * Wraps a layout whose root is itself a PeaceRadioGroup. bind casts the root and exposes it
 * through both getRoot and the group field, with no child lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tordanex.android.widgets.radio.PeaceRadioGroup;

public final class RadioGroupBinding2 implements ViewBinding {
  @NonNull
  private final PeaceRadioGroup root;

  @NonNull
  public final PeaceRadioGroup group;

  private RadioGroupBinding2(@NonNull PeaceRadioGroup root, @NonNull PeaceRadioGroup group) {
    this.root = root;
    this.group = group;
  }

  @Override
  @NonNull
  public PeaceRadioGroup getRoot() {
    return root;
  }

  @NonNull
  public static RadioGroupBinding2 bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PeaceRadioGroup group = (PeaceRadioGroup) rootView;

    return new RadioGroupBinding2((PeaceRadioGroup) rootView, group);
  }
}
