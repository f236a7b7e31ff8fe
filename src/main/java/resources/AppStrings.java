package resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings under the names the code reads them by. */
public final class AppStrings {
    public static final int exitMessage = R.string.exit_message;
}
