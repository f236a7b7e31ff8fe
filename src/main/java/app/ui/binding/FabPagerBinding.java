/*
 * Binds a ConstraintLayout root holding a FloatingActionButton, a ViewPager2 and a header view
 * that is bound in turn as a TabBarBinding. The header must therefore meet TabBarBinding's own
 * rules: a ConstraintLayout root with firstIcon, tabBarTabLayout and tabBarSecondIcon inside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.R;

public final class FabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabBarBinding header;

  @NonNull
  public final ViewPager2 pager;

  private FabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabBarBinding header,
      @NonNull FloatingActionButton fab, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.header = header;
    this.fab = fab;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If a required view inside the header is missing, TabBarBinding.bind throws naming that
      // inner id before fab or pager are checked here.
      TabBarBinding binding_header = TabBarBinding.bind(header);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Argument order is header, fab, pager, which matches the constructor parameters rather than
      // the field declaration order.
      return new FabPagerBinding((ConstraintLayout) rootView, binding_header, fab, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
