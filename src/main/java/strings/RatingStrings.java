package strings;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings of the rating sheet, under the names it reads them by. */
public final class RatingStrings {
    public static final int dismissHighText = R.string.rate_dismiss_high;
    public static final int dismissLowText = R.string.rate_dismiss_low;
    public static final int feedbackHighText = R.string.rate_feedback_high;
    public static final int feedbackLowText = R.string.rate_feedback_low;
    public static final int submitHighText = R.string.rate_submit_high;
    public static final int submitLowText = R.string.rate_submit_low;
}
