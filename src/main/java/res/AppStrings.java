/*
 * Exposes string resource ids as static int fields for code that reads strings through res rather
 * than R; field names mix camelCase with the resource's own snake_case.
 */
package res;

/** String resources under the names the code reads them by. */
public final class AppStrings {
    public static final int afterLabel = R.string.after_label;
    /**
     * allow and notNow are the two buttons of PermissionHelper's exact-alarm dialog, whose message
     * is exactAlarmRationale.
     */
    public static final int allow = R.string.allow;
    public static final int appName = R.string.app_name;
    /**
     * asr, dhuhr, fajr, isha, maghrib and sunrise also appear in resources.AppStrings with the
     * same resource ids.
     */
    public static final int asr = R.string.asr;
    public static final int ayat_subtitle = R.string.ayat_subtitle;
    public static final int ayat_title = R.string.ayat_title;
    public static final int ayats = R.string.ayats;
    public static final int beforeLabel = R.string.before_label;
    public static final int cannotDeleteLastCity = R.string.cannot_delete_last_city;
    public static final int cityAdded = R.string.city_added;
    public static final int cityAlreadyAdded = R.string.city_already_added;
    public static final int dhuhr = R.string.dhuhr;
    public static final int duas = R.string.duas;
    public static final int exactAlarmRationale = R.string.exact_alarm_rationale;
    public static final int fajr = R.string.fajr;
    public static final int hadith_subtitle = R.string.hadith_subtitle;
    public static final int hadith_title = R.string.hadith_title;
    public static final int hadiths = R.string.hadiths;
    public static final int isha = R.string.isha;
    public static final int maghrib = R.string.maghrib;
    public static final int nextPrayerFormat = R.string.next_prayer_format;
    public static final int notNow = R.string.not_now;
    public static final int onboardingSubtitle1 = R.string.onboarding_subtitle_1;
    public static final int onboardingSubtitle2 = R.string.onboarding_subtitle_2;
    public static final int onboardingSubtitle3 = R.string.onboarding_subtitle_3;
    public static final int onboardingTitle1 = R.string.onboarding_title_1;
    public static final int onboardingTitle2 = R.string.onboarding_title_2;
    public static final int onboardingTitle3 = R.string.onboarding_title_3;
    public static final int qibla_finder_design = R.string.qibla_finder_design;
    public static final int selnodexSdkKey = R.string.selnodex_sdk_key;
    public static final int sensorError = R.string.sensor_error;
    /**
     * share_footer is also footer in resources.AppStrings.
     */
    public static final int share_footer = R.string.share_footer;
    public static final int sunrise = R.string.sunrise;
}
