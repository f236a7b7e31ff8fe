/*
 * Binds a ConstraintLayout root holding a TabLayout2, two required icons, and an optional group,
 * third icon and label. Missing optional views leave their fields null rather than failing the
 * bind. FabPagerBinding binds it as the nested view under its header id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.helper.TabLayout2;

import res.R;

public final class TabBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final LinearLayout group;

  @Nullable
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @Nullable
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TabLayout2 tabLayout;

  private TabBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @Nullable LinearLayout group, @NonNull TabLayout2 tabLayout,
      @NonNull AppCompatImageView secondIcon, @Nullable AppCompatImageView thirdIcon,
      @Nullable AppCompatTextView label) {
    this.rootView = rootView;
    this.group = group;
    this.label = label;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the three required lookups assign id and break out of the block, so an absent group,
    // thirdIcon or label never triggers the exception. For example, if firstIcon is present but
    // tabBarTabLayout is missing, the message names tabBarTabLayout whether or not tabBarGroup
    // exists.
    missingId: {
      id = R.id.firstIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Not present in every layout variant, so it may be null.
      LinearLayout group = ViewBindings.findChildViewById(rootView, R.id.tabBarGroup);

      id = R.id.tabBarTabLayout;
      TabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabBarSecondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Both may be null as well.
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.tabBarThirdIcon);
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, R.id.tabBarLabel);

      // Argument order icon, group, tabLayout, secondIcon, thirdIcon, label matches the
      // constructor. Up to three of these arguments may be null.
      return new TabBarBinding((ConstraintLayout) rootView, icon, group, tabLayout, secondIcon,
          thirdIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
