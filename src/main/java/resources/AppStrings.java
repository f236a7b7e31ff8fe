/*
 * Holds string ids under code-facing names; ayat and ayatLabel share ayat_label, footer is
 * share_footer and surah is sureName.
 */
package resources;

import com.dradaro.qiblafinder.muslim.android2023.R;

public final class AppStrings {
    public static final int asr = R.string.asr;
    public static final int ayat = R.string.ayat_label;
    public static final int ayatLabel = R.string.ayat_label;
    public static final int dhuhr = R.string.dhuhr;
    public static final int exitMessage = R.string.exit_message;
    public static final int fajr = R.string.fajr;
    public static final int footer = R.string.share_footer;
    public static final int isha = R.string.isha;
    public static final int maghrib = R.string.maghrib;
    public static final int sunrise = R.string.sunrise;
    public static final int surah = R.string.sureName;

    /**
     * The private constructor keeps the class from being instantiated; use the static fields.
     */
    private AppStrings() {
    }
}
