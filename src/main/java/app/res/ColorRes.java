package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Text colours of the reminder weekday chips. */
public final class ColorRes {
    public static final int selectedDayText = R.color.selectedDayText;
    public static final int unselectedDayText = R.color.unselectedDayText;
}
