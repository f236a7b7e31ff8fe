package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Backgrounds of the reminder weekday chips. */
public final class DrawableIds {
    public static final int selectedDayBackground = R.drawable.bg_day_selected;
    public static final int unselectedDayBackground = R.drawable.bg_day_unselected;
}
