package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings of the ad layer under the names the code reads them by. */
public final class ToastMessages {
    public static final int overrideFlag = R.string.override_flag;
}
