package res;

/** Raw resources (sounds, splash animations) under the names the code reads them by. */
public final class MediaSources {
    public static final int adhan = R.raw.adhan;
    public static final int appLogo = R.raw.splash_logo;
    public static final int frontArt = R.raw.splash_logo_text;
    public static final int intro = R.raw.splash_loading;
    public static final int langKey = R.raw.splash_bg;
}
