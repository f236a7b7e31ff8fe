/*
 * Keeps the app's settings as delegated properties from BasePrefs. Plain numbers, flags and
 * timestamps go through prefs with a typed key and a default. Saved models and lists go through
 * jsonPrefs with a Gson TypeToken, which carries the full generic type such as List<DhikrModel> so
 * it can be handed on at runtime.
 */
package app.prefs

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel

class SettingsPrefs(context: Context) : BasePrefs(context) {

    /**
     * The key string "curCityForNotif" differs from the property name, so renaming the property
     * alone leaves the key that is read and written unchanged.
     */
    var curCityModel: CityModel? by jsonPrefs(
        "curCityForNotif",
        object : TypeToken<CityModel>() {}.type
    )

    /**
     * The default of 80 applies whenever no sound level has been written under this key.
     */
    var reminderSoundLevel by prefs(intKey("reminderSoundLevel"), 80)
    var snoozeMinute by prefs(intKey("snoozeMinute"), 10)
    /**
     * Every list property here passes null instead of a key string; only curCityModel names its
     * key.
     */
    var allCalculationMethods: List<CalculationMethodModel>? by jsonPrefs(
        null,
        object : TypeToken<List<CalculationMethodModel>>() {}.type
    )
    /**
     * The default day index is 1, not 0.
     */
    var whichDay by prefs(intKey("whichDay"), 1)
    /**
     * 0L is the default until a timestamp has been written.
     */
    var lastOpenedTime by prefs(longKey("lastOpenedTime"), 0L)

    var allAdhanModels: List<AdhanModel>? by jsonPrefs(
        null,
        object : TypeToken<List<AdhanModel>>() {}.type
    )

    var selectedCompassStyle by prefs(intKey("selectedCompassStyle"), 1)
    var showStaticPrayerTimes by prefs(booleanKey("showStaticPrayerTimes"), true)

    var allDhikrs: List<DhikrModel>? by jsonPrefs(null, object : TypeToken<List<DhikrModel>>() {}.type)

    /**
     * Declared with val, so this class exposes no setter for it and only reads the value.
     */
    val isHanafiSelected by prefs(booleanKey("isHanafiSelected"), true)

    var isReminderVibrationEnabled by prefs(booleanKey("isReminderVibrationEnabled"), true)

    var allReminderDays: List<ReminderDayModel>? by jsonPrefs(
        null,
        object : TypeToken<List<ReminderDayModel>>() {}.type
    )

    var allReminderTimes: List<ReminderPrayerTimesModel>? by jsonPrefs(
        null,
        object : TypeToken<List<ReminderPrayerTimesModel>>() {}.type
    )

    var allPrayerTimes: List<PrayerTimesDbModel>? by jsonPrefs(
        null,
        object : TypeToken<List<PrayerTimesDbModel>>() {}.type
    )

    var dhikrStopCountingEnabled: Boolean by prefs(
        booleanKey("dhikrStopCountingEnabled"),
        false
    )

    var dhikrVibrateOnTargetEnabled: Boolean by prefs(
        booleanKey("dhikrVibrateOnTargetEnabled"),
        true
    )

    var dhikrCounterSoundEnabled: Boolean by prefs(
        booleanKey("dhikrCounterSoundEnabled"),
        true
    )

    var isCameraCompassSelected: Boolean by prefs(
        booleanKey("isCameraCompassSelected"),
        true
    )

    var isOverlayPermissionAsked: Boolean by prefs(
        booleanKey("isOverlayPermissionAsked"),
        false
    )

    var dhikrDigitalStyle by prefs(
        intKey("dhikrDigitalStyle"),
        0
    )

    /**
     * Both dhikr style properties default to 0, unlike selectedCompassStyle, which defaults to 1.
     */
    var dhikrTasbeehStyle by prefs(
        intKey("dhikrTasbeehStyle"),
        0
    )

}
