package res;

/** String resources under the names the code reads them by. */
public final class AppStrings {
    public static final int appName = R.string.app_name;
    public static final int ayat_subtitle = R.string.ayat_subtitle;
    public static final int ayat_title = R.string.ayat_title;
    public static final int ayats = R.string.ayats;
    public static final int duas = R.string.duas;
    public static final int hadith_subtitle = R.string.hadith_subtitle;
    public static final int hadith_title = R.string.hadith_title;
    public static final int hadiths = R.string.hadiths;
    public static final int selnodexSdkKey = R.string.selnodex_sdk_key;
    public static final int share_footer = R.string.share_footer;
}
