/*
 * Gives each listed layout resource an int field named exactly like the layout file, so code can
 * name layouts through this class; renaming a layout file means renaming its field here too.
 */
package prayerlayout;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** The layouts that the app's data-binding mapper owns. */
public final class LayoutIds {
    /**
     * compass_view is also named iconsLayout in res.LayoutIds.
     */
    public static final int compass_view = R.layout.compass_view;
    /**
     * The dialog_ fields name dialog layouts; three of them carry dhikr in their names (add,
     * target, saved).
     */
    public static final int dialog_add_dhikr = R.layout.dialog_add_dhikr;
    public static final int dialog_dhikr_target = R.layout.dialog_dhikr_target;
    public static final int dialog_module_info = R.layout.dialog_module_info;
    public static final int dialog_number_picker = R.layout.dialog_number_picker;
    public static final int dialog_saved_dhikrs = R.layout.dialog_saved_dhikrs;
    /**
     * Several fragment layouts, such as fragment_daily, fragment_qibla and fragment_monthly, are
     * also named by res.LayoutIds under other field names, so one layout file can back several
     * fields.
     */
    public static final int fragment_adhan = R.layout.fragment_adhan;
    public static final int fragment_asma_detail = R.layout.fragment_asma_detail;
    public static final int fragment_asma_list = R.layout.fragment_asma_list;
    public static final int fragment_calculation_method = R.layout.fragment_calculation_method;
    public static final int fragment_categories = R.layout.fragment_categories;
    public static final int fragment_city = R.layout.fragment_city;
    public static final int fragment_daily = R.layout.fragment_daily;
    public static final int fragment_date_converter = R.layout.fragment_date_converter;
    public static final int fragment_dhikr = R.layout.fragment_dhikr;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_monthly = R.layout.fragment_monthly;
    public static final int fragment_onboarding = R.layout.fragment_onboarding;
    public static final int fragment_qibla = R.layout.fragment_qibla;
    public static final int fragment_qibla_compass_style = R.layout.fragment_qibla_compass_style;
    public static final int fragment_reminder = R.layout.fragment_reminder;
    public static final int fragment_settings = R.layout.fragment_settings;
    /**
     * fragment_tracking is list_screen in resources.LayoutIds, and fragment_date_converter is
     * time_picker there and timePicker in res.LayoutIds.
     */
    public static final int fragment_tracking = R.layout.fragment_tracking;
    public static final int home_daily_asma = R.layout.home_daily_asma;
    public static final int home_daily_scripture = R.layout.home_daily_scripture;
    /**
     * Among the item_ fields, item_home_detail, item_monthly and item_monthly_detail are also
     * named dailyItem, prayerListItem and monthlyItem in res.LayoutIds.
     */
    public static final int item_adhan = R.layout.item_adhan;
    public static final int item_calculation = R.layout.item_calculation;
    public static final int item_city = R.layout.item_city;
    public static final int item_compass_style = R.layout.item_compass_style;
    public static final int item_daily = R.layout.item_daily;
    public static final int item_dua_list = R.layout.item_dua_list;
    public static final int item_home_category = R.layout.item_home_category;
    public static final int item_home_detail = R.layout.item_home_detail;
    public static final int item_monthly = R.layout.item_monthly;
    public static final int item_monthly_detail = R.layout.item_monthly_detail;
    public static final int item_reminder_days = R.layout.item_reminder_days;
    public static final int item_reminder_prayer_times = R.layout.item_reminder_prayer_times;
    public static final int item_saved_dhikr = R.layout.item_saved_dhikr;
    public static final int item_tracking = R.layout.item_tracking;
    public static final int item_tracking_enum = R.layout.item_tracking_enum;
    public static final int layout_home_adhan = R.layout.layout_home_adhan;
}
