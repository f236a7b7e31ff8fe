package app.ids;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings under the names the code reads them by. */
public final class AppStrings {
    public static final int reward_dialog_message = R.string.reward_dialog_message;
}
