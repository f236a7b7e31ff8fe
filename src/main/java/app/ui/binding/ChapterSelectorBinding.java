/*
 * Holds typed references to a chapter icon, a JuzChapterVerseSelector and a title text inside a
 * ConstraintLayout root. There is no inflate method; it binds a view already in a hierarchy, such
 * as the one ImageToolbarBinding finds under the chapterSelector id. Each lookup must succeed
 * before the next one runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordanex.android.views.reader.ChapterIcon;
import com.tordanex.android.views.readerSpinner2.juzChapterVerse.JuzChapterVerseSelector;

import res.R;

public final class ChapterSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChapterIcon chapterIcon;

  @NonNull
  public final JuzChapterVerseSelector juzChapterVerseSelector;

  @NonNull
  public final AppCompatTextView titleText;

  private ChapterSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChapterIcon chapterIcon, @NonNull JuzChapterVerseSelector juzChapterVerseSelector,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.chapterIcon = chapterIcon;
    this.juzChapterVerseSelector = juzChapterVerseSelector;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run chapterIcon, then juzChapterVerseSelector, then chapterSelectorTitle. If the last
   * two are both absent, the message names juzChapterVerseSelector.
   */
  @NonNull
  public static ChapterSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chapterIcon;
      ChapterIcon chapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapterIcon == null) {
        break missingId;
      }

      id = R.id.juzChapterVerseSelector;
      JuzChapterVerseSelector juzChapterVerseSelector = ViewBindings.findChildViewById(rootView, id);
      if (juzChapterVerseSelector == null) {
        break missingId;
      }

      // The titleText field is filled from the chapterSelectorTitle id, so the field name and the
      // id differ.
      id = R.id.chapterSelectorTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type. This also
      // applies when the method is called as a nested bind from another binding.
      return new ChapterSelectorBinding((ConstraintLayout) rootView, chapterIcon,
          juzChapterVerseSelector, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
