/*
 * Pairs a style name with an int value and carries both through a Bundle for span transport.
 * toBundle writes the name and value under index keys 0 and 1, and fromBundle reads them back.
 * fromBundle requires the name to be present, while an absent value reads as 0.
 */
package app.cue;

import android.os.Bundle;

import media.Checks;
import media.MediaUtil;

public final class StyleSpanData {
    public final String styleName;
    public final int styleValue;

    public StyleSpanData(String styleName, int styleValue) {
        this.styleName = styleName;
        this.styleValue = styleValue;
    }

    private static final String KEY_STYLE_NAME = MediaUtil.intToKey(0);
    private static final String KEY_STYLE_VALUE = MediaUtil.intToKey(1);

    public static StyleSpanData fromBundle(Bundle bundle) {
        String styleName = (String) Checks.checkNotNull(bundle.getString(KEY_STYLE_NAME));
        int styleValue = bundle.getInt(KEY_STYLE_VALUE);
        return new StyleSpanData(styleName, styleValue);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STYLE_NAME, styleName);
        bundle.putInt(KEY_STYLE_VALUE, styleValue);
        return bundle;
    }
}
