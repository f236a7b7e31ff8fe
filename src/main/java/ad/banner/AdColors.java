package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Colours of the ad containers. */
public final class AdColors {
    public static final int containerBackground = R.color.ad_container_background;
}
