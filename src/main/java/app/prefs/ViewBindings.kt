/*
 * Data-binding adapters that fill views from layout attributes: a prayer row's Gregorian and Hijri
 * dates, an image resource and the dhikr list. Each runs when the bound value changes.
 */
package app.prefs

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.HijriDateFormatter
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrAdapter
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel
import java.text.SimpleDateFormat
import java.util.Locale

object ViewBindings {

    @JvmStatic
    @BindingAdapter("formattedDate")
    fun bindFormattedDate(textView: TextView, model: PrayerTimesDbModel) {
        // Only the yyyy-MM-dd part before T is kept and reprinted as a two-digit day and short
        // month name, such as 05 Jan in English. Input in any other form makes parse throw
        // ParseException.
        val date = model.date.substringBefore("T")

        val language = Locale.getDefault().language

        val inputFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale(language))
        val outputFormat = SimpleDateFormat("dd MMM", Locale(language))
        val parsedDate = inputFormat.parse(date)
        parsedDate?.let { textView.text = outputFormat.format(it) }
    }


    @JvmStatic
    @BindingAdapter("hijriDate")
    fun bindHijriDate(textView: TextView, model: PrayerTimesDbModel) {
        // A null curDate leaves the view's previous text in place.
        model.curDate?.let { curDate ->
            val c = HijriDateFormatter.instance.formatHijriDate(curDate)
            Log.d("TAG", "convertGregorianToHijri: c:$c")
            textView.text = c
        }
    }

    @JvmStatic
    @BindingAdapter("imageRes")
    fun bindImageRes(imageView: ImageView, imageRes: Int) {
        // imageRes must be a valid drawable id, since it goes straight to setImageResource.
        imageView.setImageResource(imageRes)
    }

    @JvmStatic
    @BindingAdapter("app:submitDhikrList")
    fun submitDhikrList(recyclerView: RecyclerView, dhikrList: List<DhikrModel>?) {
        // A null list leaves the adapter's current list unchanged.
        dhikrList?.let {
            // The RecyclerView must already have a DhikrAdapter, or this cast throws.
            val adapterDhikr = recyclerView.adapter as DhikrAdapter
            adapterDhikr.submitList(dhikrList)
        }
    }

}
