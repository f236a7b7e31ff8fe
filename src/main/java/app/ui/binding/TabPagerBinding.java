/*
 * Binds a RelativeLayout layout with a TabLayout2 tab strip and a ViewPager2 pager. bind looks up
 * the tabs first, then the pager, and creates the binding only when both are present. Otherwise it
 * reports the first absent id by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordanex.android.views.helper.TabLayout2;

import res.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TabLayout2 tabs;

  @NonNull
  public final ViewPager2 pager;

  private TabPagerBinding(@NonNull RelativeLayout root, @NonNull TabLayout2 tabs,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout2 tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This class does not link the tabs to the pager; it only stores both references alongside
      // the cast root.
      return new TabPagerBinding((RelativeLayout) rootView, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
