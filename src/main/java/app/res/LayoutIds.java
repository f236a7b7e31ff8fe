/*
 * Maps the names the bindings use to layout ids of the app module. Several names differ from their
 * layout file, so check the target before reusing a name.
 */
package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Layouts named by the dhikr, tracking, reminder, settings and module-info bindings. */
public final class LayoutIds {
    public static final int adhanItem = R.layout.item_adhan;
    public static final int formEdit = R.layout.dialog_add_dhikr;
    public static final int fragmentDhikr = R.layout.fragment_dhikr;
    public static final int fragmentHome = R.layout.fragment_home;
    public static final int itemDetail = R.layout.dialog_module_info;
    public static final int listScreen = R.layout.fragment_tracking;
    /**
     * Points at the same layout as fragmentDhikr, so changing one id leaves the other on the old
     * layout.
     */
    public static final int mainScreen = R.layout.fragment_dhikr;
    public static final int reminderDayItem = R.layout.item_reminder_days;
    public static final int reminderPrayerItem = R.layout.item_reminder_prayer_times;
    public static final int settings = R.layout.fragment_settings;
    public static final int singleEdit = R.layout.dialog_dhikr_target;
}
