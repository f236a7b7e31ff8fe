/*
 * Maps the names the native ad renderer uses to the R.id values of the title, body, icon, media,
 * call-to-action, advertiser and options views.
 */
package ads.applovin.max;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the native ad layouts. */
public final class NativeAdViewIds {
    public static final int ADVERTISER = R.id.native_advertiser;
    public static final int BODY = R.id.native_body;
    public static final int CTA = R.id.native_cta;
    public static final int ICON = R.id.native_icon;
    public static final int MEDIA = R.id.native_media;
    public static final int OPTIONS = R.id.native_options;
    public static final int TITLE = R.id.native_title;
}
