package res;

/** String resources under the names the code reads them by. */
public final class AppStrings {
    public static final int afterLabel = R.string.after_label;
    public static final int allow = R.string.allow;
    public static final int appName = R.string.app_name;
    public static final int asr = R.string.asr;
    public static final int beforeLabel = R.string.before_label;
    public static final int cannotDeleteLastCity = R.string.cannot_delete_last_city;
    public static final int cityAdded = R.string.city_added;
    public static final int cityAlreadyAdded = R.string.city_already_added;
    public static final int dhuhr = R.string.dhuhr;
    public static final int exactAlarmRationale = R.string.exact_alarm_rationale;
    public static final int fajr = R.string.fajr;
    public static final int isha = R.string.isha;
    public static final int maghrib = R.string.maghrib;
    public static final int nextPrayerFormat = R.string.next_prayer_format;
    public static final int notNow = R.string.not_now;
    public static final int selnodexSdkKey = R.string.selnodex_sdk_key;
    public static final int sunrise = R.string.sunrise;
    public static final int qibla_finder_design = R.string.qibla_finder_design;
    public static final int sensorError = R.string.sensor_error;
}
