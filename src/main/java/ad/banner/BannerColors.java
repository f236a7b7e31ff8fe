package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Colours of the exit dialog's our-apps list. */
public final class BannerColors {
    public static final int MAIN = R.color.our_apps_main;
}
