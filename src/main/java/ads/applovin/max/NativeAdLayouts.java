package ads.applovin.max;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts a native ad is rendered into, one per format (one plain layout serves them all). */
public final class NativeAdLayouts {
    public static final int BANNER = R.layout.native_ad_view;
    public static final int BANNER_LARGE = R.layout.native_ad_view;
    public static final int LARGE = R.layout.native_ad_view;
    public static final int XL = R.layout.native_ad_view;
}
