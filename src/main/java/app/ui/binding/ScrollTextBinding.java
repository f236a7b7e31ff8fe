/*
 * Binds an already inflated scrolling layout to its text view and inner container. bind finds the
 * text first and then the container, and only then casts the root, which serves as rootView and
 * scrollView alike. If a child is missing, the resource name of its ID goes into the exception. No
 * inflate method is provided, so the view must be inflated before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;

public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView text;

  private ScrollTextBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView text,
      @NonNull LinearLayout container, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // The text is checked before the container; if both are absent, the exception names only the
      // text ID.
      id = LayoutIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = LayoutIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is not searched for but cast, so scrollView and rootView always hold the same
      // object, and a root of another type fails with a ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ScrollTextBinding((NestedScrollView) rootView, text, container, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
