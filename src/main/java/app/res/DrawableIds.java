package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Backgrounds of the reminder weekday chips. */
public final class DrawableIds {
    public static final int selectedDayBackground = R.drawable.bg_day_selected;
    public static final int selectedIcon = R.drawable.ic_check_selected;
    public static final int unselectedDayBackground = R.drawable.bg_day_unselected;
    public static final int unselectedIcon = R.drawable.ic_check_default;
}
