package res;

/** String resources under the names the code reads them by. */
public final class AppStrings {
    public static final int appName = R.string.app_name;
    public static final int qibla_finder_design = R.string.qibla_finder_design;
    public static final int selnodexSdkKey = R.string.selnodex_sdk_key;
    public static final int sensorError = R.string.sensor_error;
}
