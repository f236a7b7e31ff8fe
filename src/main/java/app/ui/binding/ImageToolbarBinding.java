/*
 * Inflates image_toolbar_layout, or wraps an inflated copy, and exposes three icons, a separator
 * and an included chapter selector bound as a ChapterSelectorBinding. bind finds each required
 * child in turn and binds the nested selector as soon as its container is found. The binding is
 * built only when all five children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ImageToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChapterSelectorBinding included;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView thirdIcon;

  private ImageToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChapterSelectorBinding included, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull View separator,
      @NonNull AppCompatImageView thirdIcon) {
    this.rootView = rootView;
    this.included = included;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.separator = separator;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.image_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // The chapterSelector view must itself be a ConstraintLayout holding chapterIcon,
      // juzChapterVerseSelector and chapterSelectorTitle. A missing inner view throws from
      // ChapterSelectorBinding.bind naming that inner id, before separator is checked.
      id = R.id.chapterSelector;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      ChapterSelectorBinding binding_included = ChapterSelectorBinding.bind(included);

      id = R.id.separator;
      // Kept as a plain View, so any view class under the separator id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ImageToolbarBinding((ConstraintLayout) rootView, binding_included, firstIcon,
          secondIcon, separator, thirdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
