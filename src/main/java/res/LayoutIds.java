/*
 * Names prayer-screen layouts for their bindings; several fields share one layout file, so editing
 * that file changes every field that points at it.
 */
package res;

/** Layouts of the prayer screens, as their bindings name them. */
public final class LayoutIds {
    public static final int adhan_reminder = R.layout.adhan_reminder;
    public static final int adhan_reminder_expand = R.layout.adhan_reminder_expand;
    public static final int buttonContainer = R.layout.button_container;
    public static final int categories = R.layout.fragment_categories;
    /**
     * compactLayout and expandedLayout both resolve to notification_prayer_times.
     */
    public static final int compactLayout = R.layout.notification_prayer_times;
    /**
     * dailyFragment and prayerCard both resolve to fragment_daily.
     */
    public static final int dailyFragment = R.layout.fragment_daily;
    public static final int dailyItem = R.layout.item_home_detail;
    public static final int expandedLayout = R.layout.notification_prayer_times;
    public static final int fragment_dua_detail = R.layout.fragment_dua_detail;
    public static final int fragment_dua_list = R.layout.fragment_dua_list;
    /**
     * fragment_qibla_compass_style and recyclerContainer resolve to the same layout, which
     * prayerlayout.LayoutIds also names.
     */
    public static final int fragment_qibla_compass_style = R.layout.fragment_qibla_compass_style;
    public static final int fragment_scripture_all = R.layout.fragment_scripture_all;
    public static final int fragmentCity = R.layout.fragment_city;
    public static final int fragmentOnboardingPage = R.layout.fragment_onboarding;
    public static final int fragmentQibla = R.layout.fragment_qibla;
    public static final int guidelineText = R.layout.activity_adhan_time;
    public static final int iconsLayout = R.layout.compass_view;
    public static final int monthlyItem = R.layout.item_monthly_detail;
    public static final int prayerCard = R.layout.fragment_daily;
    public static final int prayerList = R.layout.fragment_monthly;
    public static final int prayerListItem = R.layout.item_monthly;
    public static final int recyclerContainer = R.layout.fragment_qibla_compass_style;
    public static final int reminderSettings = R.layout.fragment_reminder;
    /**
     * spinnerItem is the platform's android.R layout, not one of the app's.
     */
    public static final int spinnerItem = android.R.layout.simple_spinner_item;
    public static final int timePicker = R.layout.fragment_date_converter;
    public static final int toolbarLayout = R.layout.activity_main;
    public static final int viewPagerLayout = R.layout.activity_onboarding;
}
