/*
 * Binds a ConstraintLayout root holding a title, a subtitle, an icon, two footer texts, a
 * ViewPager2 and a TabLayout2. All seven are required; bind looks them up one by one and stops at
 * the first absent id. There is no inflate method, so the view comes from elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordanex.android.views.helper.TabLayout2;

import res.R;

public final class TabPagerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView firstFooterText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TabLayout2 tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Four parameters share the AppCompatTextView type (firstFooterText, footerText, subtitleText,
   * titleText). A swapped pair still compiles and silently crosses the fields, so the call in bind
   * must match this order.
   */
  private TabPagerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView firstFooterText,
      @NonNull AppCompatTextView footerText, @NonNull ViewPager2 pager,
      @NonNull AppCompatTextView subtitleText, @NonNull TabLayout2 tabLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstFooterText = firstFooterText;
    this.footerText = footerText;
    this.pager = pager;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run titleText, subtitleText, headerPager, headerTabLayout, headerIcon,
   * firstFooterText, footerText, which is not the field order. If headerIcon and subtitleText are
   * both missing, the message names subtitleText.
   */
  @NonNull
  public static TabPagerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.headerPager;
      // pager, tabLayout and icon come from the headerPager, headerTabLayout and headerIcon ids,
      // so those field names drop the header prefix.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.headerTabLayout;
      TabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.firstFooterText;
      AppCompatTextView firstFooterText = ViewBindings.findChildViewById(rootView, id);
      if (firstFooterText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new TabPagerHeaderBinding((ConstraintLayout) rootView, icon, firstFooterText,
          footerText, pager, subtitleText, tabLayout, titleText);
    }
    // The reported name is whichever of the seven ids failed first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
