package res;

/** Drawable and flag resources under the names the code reads them by. */
public final class DrawableIds {
    public static final int a_firebase_analytics_enabled = R.bool.a_firebase_analytics_enabled;
    public static final int a_mixpanel_analytics_enabled = R.bool.a_mixpanel_analytics_enabled;
    public static final int ic_nav_back = R.drawable.ic_nav_back;
    public static final int ic_nav_back_rtl = R.drawable.ic_nav_back_rtl;
    public static final int ic_notification = R.drawable.ic_notification;
}
