package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** The overlay shown over the screen while the app moves on after a full-screen ad. */
public final class InterstitialLayouts {
    public static final int layoutResId = R.layout.ad_redirect_overlay;
}
