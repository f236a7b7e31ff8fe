package app.ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Text colours of the daily prayer rows. */
public final class ColorRes {
    public static final int defaultText = R.color.unselectedText;
    public static final int selectedText = R.color.selectedText;
}
