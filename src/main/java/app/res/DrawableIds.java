/*
 * Names drawable resource ids in camelCase. It covers the category icons in Big/Small pairs, the
 * dhikr counter and tasbeeh designs, the mode, sound and vibration images, the play and pause
 * icons, and the selected and unselected weekday chip backgrounds and check marks. Fields are
 * alphabetical, so related ids can sit apart.
 */
package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Backgrounds of the reminder weekday chips. */
public final class DrawableIds {
    /**
     * Analog and digital each have a Selected and an Unselected image, while sound and vibrate
     * each have an On and an Off image; every such pair names two distinct drawables.
     */
    public static final int analogSelected = R.drawable.dhikr_analog_selected;
    public static final int analogUnselected = R.drawable.dhikr_analog_unselected;
    /**
     * Every Big/Small category pair points to one drawable; for example, quranBig and quranSmall
     * both point to ic_category_quran, so the size comes from the view that shows it.
     */
    public static final int asmaulHusnaBig = R.drawable.ic_category_asmaul_husna;
    public static final int asmaulHusnaSmall = R.drawable.ic_category_asmaul_husna;
    /**
     * Counter designs run from 1 to 4 while tasbeeh designs run from 1 to 3, so code that picks a
     * design by number must keep to each set's own range.
     */
    public static final int counterDesign1 = R.drawable.dhikr_counter_design_1;
    public static final int counterDesign2 = R.drawable.dhikr_counter_design_2;
    public static final int counterDesign3 = R.drawable.dhikr_counter_design_3;
    public static final int counterDesign4 = R.drawable.dhikr_counter_design_4;
    public static final int dailyPrayerTimesBig = R.drawable.ic_category_daily_prayer_times;
    public static final int dailyPrayerTimesSmall = R.drawable.ic_category_daily_prayer_times;
    public static final int dateConverterBig = R.drawable.ic_category_date_converter;
    public static final int dateConverterSmall = R.drawable.ic_category_date_converter;
    public static final int dhikrBig = R.drawable.ic_category_dhikr;
    public static final int dhikrSmall = R.drawable.ic_category_dhikr;
    public static final int digitalSelected = R.drawable.dhikr_digital_selected;
    public static final int digitalUnselected = R.drawable.dhikr_digital_unselected;
    public static final int duasBig = R.drawable.ic_category_duas;
    public static final int duasSmall = R.drawable.ic_category_duas;
    public static final int elifBaBig = R.drawable.ic_category_elif_ba;
    public static final int elifBaSmall = R.drawable.ic_category_elif_ba;
    public static final int hadithBig = R.drawable.ic_category_hadith;
    public static final int hadithSmall = R.drawable.ic_category_hadith;
    public static final int icPause = R.drawable.ic_pause;
    public static final int icPlay = R.drawable.ic_play;
    public static final int monthlyPrayerTimesBig = R.drawable.ic_category_monthly_prayer_times;
    public static final int monthlyPrayerTimesSmall = R.drawable.ic_category_monthly_prayer_times;
    public static final int qiblaFinderBig = R.drawable.ic_category_qibla_finder;
    public static final int qiblaFinderSmall = R.drawable.ic_category_qibla_finder;
    public static final int quranBig = R.drawable.ic_category_quran;
    public static final int quranSmall = R.drawable.ic_category_quran;
    public static final int reminderBig = R.drawable.ic_category_reminder;
    public static final int reminderSmall = R.drawable.ic_category_reminder;
    public static final int salahTrackingBig = R.drawable.ic_category_salah_tracking;
    public static final int salahTrackingSmall = R.drawable.ic_category_salah_tracking;
    /**
     * The weekday chip backgrounds; the matching text colours are in app.res.ColorRes.
     */
    public static final int selectedDayBackground = R.drawable.bg_day_selected;
    /**
     * selectedIcon and unselectedIcon are the same drawables as selectedCheck and defaultCheck in
     * app.ids.DrawableIds, under different names.
     */
    public static final int selectedIcon = R.drawable.ic_check_selected;
    public static final int soundOff = R.drawable.dhikr_sound_off;
    public static final int soundOn = R.drawable.dhikr_sound_on;
    public static final int tasbeehDesign1 = R.drawable.dhikr_tasbeeh_design_1;
    public static final int tasbeehDesign2 = R.drawable.dhikr_tasbeeh_design_2;
    public static final int tasbeehDesign3 = R.drawable.dhikr_tasbeeh_design_3;
    public static final int unselectedDayBackground = R.drawable.bg_day_unselected;
    public static final int unselectedIcon = R.drawable.ic_check_default;
    public static final int versesBig = R.drawable.ic_category_verses;
    public static final int versesSmall = R.drawable.ic_category_verses;
    public static final int vibrateOff = R.drawable.dhikr_vibrate_off;
    public static final int vibrateOn = R.drawable.dhikr_vibrate_on;
}
