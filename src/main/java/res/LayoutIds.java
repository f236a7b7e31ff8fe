package res;

/** Layouts of the prayer screens, as their bindings name them. */
public final class LayoutIds {
    public static final int buttonContainer = R.layout.button_container;
    public static final int dailyItem = R.layout.item_home_detail;
    public static final int fragmentQibla = R.layout.fragment_qibla;
    public static final int fragment_qibla_compass_style = R.layout.fragment_qibla_compass_style;
    public static final int guidelineText = R.layout.activity_adhan_time;
    public static final int iconsLayout = R.layout.compass_view;
    public static final int monthlyItem = R.layout.item_monthly_detail;
    public static final int prayerCard = R.layout.fragment_daily;
    public static final int prayerListItem = R.layout.item_monthly;
    public static final int recyclerContainer = R.layout.fragment_qibla_compass_style;
    public static final int reminderSettings = R.layout.fragment_reminder;
    public static final int timePicker = R.layout.fragment_date_converter;
    public static final int toolbarLayout = R.layout.activity_main;
    public static final int viewPagerLayout = R.layout.activity_onboarding;
}
