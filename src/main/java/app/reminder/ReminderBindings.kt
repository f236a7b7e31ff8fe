/*
 * Binds reminder data into data-binding layouts. Two adapters hand lists to the adapter already
 * attached to a RecyclerView, one formats a prayer's delay, and two look up a prayer key in one
 * shared table to set its title or icon. Each key maps to a string resource, a normal drawable and
 * an alternate drawable, and a key missing from the table leaves the view unchanged.
 */
package app.reminder

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.PrayerTimesAdapter
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import kotlin.math.abs

object ReminderBindings {

    /**
     * Each Triple holds the title string, the normal icon and the alternate icon, in that order.
     * setTitleForKey reads first, and setIconForKey picks second or third by isNormal.
     */
    private val keyResources: HashMap<String, Triple<Int, Int, Int>> = hashMapOf(
        "FAJR_KEY" to Triple(
            R.string.FAJR_NAME,
            R.drawable.normal_icon_fajr,
            R.drawable.black_icon_fajr
        ),
        "SUNRISE_KEY" to Triple(
            R.string.sunrise_NAME,
            R.drawable.normal_icon_sun,
            R.drawable.black_icon_sun
        ),
        "DHUHR_KEY" to Triple(
            R.string.dhuhr_NAME,
            R.drawable.normal_icon_dhuhr,
            R.drawable.black_icon_dhuhr
        ),
        "ASR_KEY" to Triple(
            R.string.asr_NAME,
            R.drawable.normal_icon_asr,
            R.drawable.black_icon_asr
        ),
        "MAGHRIB_KEY" to Triple(
            R.string.maghrib_NAME,
            R.drawable.normal_icon_moon,
            R.drawable.black_icon_moon
        ),
        "ISHAA_KEY" to Triple(
            R.string.ishaa_NAME,
            R.drawable.normal_icon_ishaa,
            R.drawable.black_icon_ishaa
        )
    )

    @JvmStatic
    @BindingAdapter("app:listDays")
    fun submitDays(recyclerView: RecyclerView, data: List<ReminderDayModel>?) {
        // A null list is ignored, so the rows already shown stay. The cast expects a
        // ReminderDayAdapter to be set on the RecyclerView before this binding runs, and it throws
        // if the adapter is missing or of another type.
        data?.let {
            (recyclerView.adapter as ReminderDayAdapter).submitList(it)
        }
    }

    @JvmStatic
    @BindingAdapter("delayTime")
    fun setDelayText(textView: TextView, model: ReminderPrayerTimesModel) {
        val context = textView.context
        // The sign picks the text and abs makes the number positive. A delay of 5 formats delay_m
        // with 5, a delay of -5 formats premature_m with 5, and 0 shows on_time_text.
        if (model.delay > 0) {
            val formattedText = String.format(context.getString(R.string.delay_m), abs(model.delay))
            textView.text = formattedText
        } else if (model.delay < 0) {
            val formattedText = String.format(context.getString(R.string.premature_m), abs(model.delay))
            textView.text = formattedText
        } else {
            textView.text = context.getString(R.string.on_time_text)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["app:listTimes"], requireAll = true)
    fun submitPrayerTimes(recyclerView: RecyclerView, data: List<ReminderPrayerTimesModel>?) {
        // Same rule as submitDays, but the RecyclerView must already hold a PrayerTimesAdapter.
        data?.let {
            (recyclerView.adapter as PrayerTimesAdapter).submitList(it)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["app:iconKey", "app:isNormal"], requireAll = true)
    fun setIconForKey(iv: ImageView, key: String, isNormal: Boolean) {
        keyResources[key]?.let { triple ->
            iv.setImageResource(if (isNormal) triple.second else triple.third)
        }
    }

    @JvmStatic
    @BindingAdapter("titleKey")
    fun setTitleForKey(tv: TextView, key: String) {
        keyResources[key]?.let { triple ->
            tv.setText(triple.first)
        }
    }

    /**
     * Returns the live map itself, so a caller that changes it also changes what the title and
     * icon adapters find.
     */
    fun getKeyResources(): HashMap<String, Triple<Int, Int, Int>> = keyResources
}
