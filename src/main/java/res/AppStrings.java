package res;

/** String resources under the names the code reads them by. */
public final class AppStrings {
    public static final int afterLabel = R.string.after_label;
    public static final int allow = R.string.allow;
    public static final int appName = R.string.app_name;
    public static final int beforeLabel = R.string.before_label;
    public static final int exactAlarmRationale = R.string.exact_alarm_rationale;
    public static final int notNow = R.string.not_now;
    public static final int selnodexSdkKey = R.string.selnodex_sdk_key;
}
