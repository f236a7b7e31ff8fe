/*
 * Builds a chapter row entirely in code. A horizontal row holds the number, a column with title
 * and subtitle that takes the spare width, and a favourite icon that appears only in selection
 * mode. The callers fill the row through setMChapterNumber and setTitles and wire the icon with
 * setOnFavoriteButtonClickListener. The views are created once in the constructor and only their
 * content changes afterwards.
 */
package widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import res.R;

/**
 * A chapter card: its number, title and subtitle, and in selection mode a favourite button.
 */
public class ChapterCardView extends LinearLayout {
    private final AppCompatTextView numberView;
    private final AppCompatTextView titleView;
    private final AppCompatTextView subtitleView;
    private final AppCompatImageView favoriteButton;

    public ChapterCardView(Context context, boolean isSelectionMode) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12 dp in pixels, rounded, for example 24 px at density 2.0. It is used for all four
        // paddings of the card and for the gap after the number.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        numberView = new AppCompatTextView(context);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        numberView.setPadding(0, 0, pad, 0);
        addView(numberView);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new AppCompatTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        subtitleView = new AppCompatTextView(context);
        texts.addView(titleView);
        texts.addView(subtitleView);
        // Width 0 with weight 1 gives the column all the width left over after the number and the
        // icon, so long titles wrap instead of pushing the icon out.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        favoriteButton = new AppCompatImageView(context);
        favoriteButton.setImageResource(R.drawable.reader_ic_favorite);
        favoriteButton.setContentDescription(context.getString(R.string.reader_favorite));
        // GONE removes the icon from layout, so outside selection mode the text column reaches the
        // right padding. The visibility is fixed at construction.
        favoriteButton.setVisibility(isSelectionMode ? VISIBLE : GONE);
        addView(favoriteButton);
    }

    /**
     * The number is shown as plain decimal text with no padding or localisation.
     */
    public void setMChapterNumber(int number) {
        numberView.setText(String.valueOf(number));
    }

    public void setTitles(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
    }

    /**
     * Each call replaces the previous listener. The Runnable receives no view or chapter, so the
     * caller must capture which row it belongs to.
     */
    public void setOnFavoriteButtonClickListener(Runnable listener) {
        favoriteButton.setOnClickListener(v -> listener.run());
    }
}
