/*
 * Collects typed references from a RelativeLayout root: a BottomTabLayout, a ViewPager2, and the
 * view under the header id, which is wrapped in its own AppBarImagesBinding. bind looks up each
 * child in turn and builds the binding only when every one is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordanex.android.widgets.tablayout.BottomTabLayout;

import res.R;

public final class BottomTabPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarImagesBinding content;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BottomTabLayout tabLayout;

  private BottomTabPagerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarImagesBinding content,
      @NonNull ViewPager2 pager, @NonNull BottomTabLayout tabLayout) {
    this.rootView = rootView;
    this.content = content;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomTabLayout;
      BottomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found and before the pager is
      // looked up. Any exception from AppBarImagesBinding.bind therefore escapes here unchanged
      // and is raised ahead of a missing pager.
      AppBarImagesBinding binding_content = AppBarImagesBinding.bind(content);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. The RelativeLayout cast
      // throws ClassCastException if the root is another view type.
      return new BottomTabPagerBinding((RelativeLayout) rootView, binding_content, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
