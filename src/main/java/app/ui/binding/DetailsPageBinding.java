/*
 * Binds a LinearLayout-rooted details page with a nested chip-group header, a title, an icon, a
 * subtitle, a NestedScrollView and a footer text. bind finds each child by id under the root. For
 * the header it finds only the container view and then hands it to ChipGroupBinding.bind, which
 * binds that sub-layout's own children. A missing child at this level ends the search and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class DetailsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ChipGroupBinding header;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView footer;

  private DetailsPageBinding(@NonNull LinearLayout root, @NonNull ChipGroupBinding header,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subtitle, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView footer) {
    this.root = root;
    this.header = header;
    this.titleView = titleView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.scroll = scroll;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailsPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chipGroup;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs ChipGroupBinding's own lookups inside the header before the title and later views are
      // checked. Anything that call throws passes straight out of this method rather than through
      // the missing-id path here.
      ChipGroupBinding binding_header = ChipGroupBinding.bind(header);

      id = R.id.detailsTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The footer field comes from the summary id.
      id = R.id.summary;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast last, after every child, including the nested header binding, was
      // resolved.
      return new DetailsPageBinding((LinearLayout) rootView, binding_header, titleView, icon,
          subtitle, scroll, footer);
    }
    // id holds the last id assigned before the break, so the message names the page-level view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
