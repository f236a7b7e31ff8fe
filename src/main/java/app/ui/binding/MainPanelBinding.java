/*
 * Binds a LinearLayout panel made of a header and a section, each bound through ContainerBinding,
 * plus a footer bound through LabelCardBinding. bind finds each included container by id, lets the
 * nested binding class resolve that container's children, and collects the results. The content
 * field is the root view itself, so the panel needs three lookups at this level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class MainPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContainerBinding header;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ContainerBinding section;

  @NonNull
  public final LabelCardBinding footer;

  private MainPanelBinding(@NonNull LinearLayout root, @NonNull ContainerBinding header,
      @NonNull LinearLayout content, @NonNull ContainerBinding section,
      @NonNull LabelCardBinding footer) {
    this.root = root;
    this.header = header;
    this.content = content;
    this.section = section;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.panelHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind happens at once, so a problem inside the header surfaces before the
      // section or footer is checked. It propagates from ContainerBinding.bind rather than through
      // the missing-id path here.
      ContainerBinding binding_header = ContainerBinding.bind(header);

      // content is the root cast again, so getRoot and content refer to the same LinearLayout. It
      // needs no lookup and can never be reported missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      ContainerBinding binding_section = ContainerBinding.bind(section);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer uses a different nested binding class from the header and section, so its inner
      // views are checked by LabelCardBinding's own rules.
      LabelCardBinding binding_footer = LabelCardBinding.bind(footer);

      return new MainPanelBinding((LinearLayout) rootView, binding_header, content,
          binding_section, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
