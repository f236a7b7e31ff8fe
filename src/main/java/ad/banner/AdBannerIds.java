package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Drawables of the static notification under the names the code reads them by. */
public final class AdBannerIds {
    public static final int defaultBackground = R.drawable.static_notification_background;
}
