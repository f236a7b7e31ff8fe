/*
 * Gives string resources camelCase names; each field name follows its resource name except the one
 * noted below.
 */
package app.res;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** String resources under the names the code reads them by. */
public final class AppStrings {
    /**
     * Most fields share a name with a Big/Small icon pair in app.res.DrawableIds; for example,
     * quran goes with quranBig and quranSmall.
     */
    public static final int asmaulHusna = R.string.asmaul_husna;
    public static final int dailyPrayerTimes = R.string.daily_prayer_times;
    public static final int dateConverter = R.string.date_converter;
    public static final int dhikr = R.string.dhikr;
    public static final int duas = R.string.duas;
    public static final int elifBa = R.string.elif_ba;
    public static final int hadith = R.string.hadith;
    public static final int monthlyPrayerTimes = R.string.monthly_prayer_times;
    public static final int nextPrayer = R.string.next_prayer;
    public static final int qiblaFinder = R.string.qibla_finder;
    public static final int quran = R.string.quran;
    public static final int reminder = R.string.reminder;
    public static final int salahTracking = R.string.salah_tracking;
    /**
     * The only field whose name does not follow its resource: tasbeehCounter reads
     * dhikr_tasbeeh_counter.
     */
    public static final int tasbeehCounter = R.string.dhikr_tasbeeh_counter;
    public static final int verses = R.string.verses;
}
