package app.ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Check marks of the daily prayer rows. */
public final class DrawableIds {
    public static final int defaultCheck = R.drawable.ic_check_default;
    public static final int selectedCheck = R.drawable.ic_check_selected;
}
