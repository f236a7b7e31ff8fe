/*
 * Room writes each PrayerStatus as its constant name and reads it back with valueOf, which throws
 * on a name that matches no constant.
 */
package tracking

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromPrayerStatus(status: PrayerStatus): String = status.name

    @TypeConverter
    fun toPrayerStatus(value: String): PrayerStatus = PrayerStatus.valueOf(value)
}
