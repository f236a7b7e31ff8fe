package app.rating.dialog;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings under the names the code reads them by. */
public final class StringRes {
    public static final int loading = R.string.loading;
}
