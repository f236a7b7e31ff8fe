/*
 * Lists reminder prayer entries in a RecyclerView, with diffing done by ListAdapter. Each row
 * binds its model and the click listener through data binding. The row's time text is computed
 * here and does not come from the model. That time combines the minute stored in timeMap under the
 * model's key, the snooze preference, and the model's delay. The time is formatted as a 12-hour
 * local clock. Because timeMap is outside the diffed items, replacing it through setTimeMap
 * rebinds every row.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ReminderPrayerItemBinding
import app.prefs.SettingsPrefs
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrayerTimesAdapter(
    private val prefHelper: SettingsPrefs,
    private val onAdapterClickListener: OnAdapterClickListener
) : ListAdapter<ReminderPrayerTimesModel, PrayerTimesAdapter.PrayerTimeViewHolder>(DiffCallback()) {

    /**
     * Maps a model key to its minute of the day; it starts empty, so every row shows the time for
     * minute 0 until setTimeMap is called.
     */
    private var timeMap: MutableMap<String, Int> = LinkedHashMap()

    interface OnAdapterClickListener {
        fun onItemClick(model: ReminderPrayerTimesModel)
        fun onItemSwitch(model: ReminderPrayerTimesModel)
        fun onItemLongClick(model: ReminderPrayerTimesModel)
    }

    inner class PrayerTimeViewHolder(private val binding: ReminderPrayerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ReminderPrayerTimesModel, onAdapterClickListener: OnAdapterClickListener) {
            binding.model = model
            // The listener is bound as the layout's viewModel variable, so click, switch and
            // long-click handling is wired in the layout.
            binding.viewModel = onAdapterClickListener
            binding.statusText.text = model.getFormattedTime()
            binding.executePendingBindings()
        }
    }

    fun setTimeMap(timeMap: MutableMap<String, Int>) {
        // The caller's map is kept by reference, not copied. A full refresh is needed because
        // DiffUtil cannot see the times.
        this.timeMap = timeMap
        notifyDataSetChanged()
    }

    /**
     * The value is minute + snoozeMinute2 plus delay minutes. For example, minute 300, snooze 10
     * and delay 5 give minute 310 plus 300000 ms, shown as the local clock time.
     */
    private fun ReminderPrayerTimesModel.getFormattedTime(): String {
        // A key with no entry falls back to minute 0, so the row shows start of day plus snooze
        // and delay.
        val minute = timeMap[key] ?: 0
        val snoozeMinute = prefHelper.snoozeMinute

        val millisAtMinuteOfToday = PrayerTimeUtils.instance
            .getMillisAtMinuteOfToday(minute + snoozeMinute)

        val adhanTime = (millisAtMinuteOfToday) + (delay * 60000)

        val date = Date(adhanTime)
        // The 12-hour pattern gives output such as "07:05 pm", which uppercase() turns into "07:05
        // PM".
        val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // Any formatting failure leaves the status text empty instead of crashing the bind.
        return try {
            formatter.format(date).uppercase()
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayerTimeViewHolder {
        val binding = ReminderPrayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrayerTimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrayerTimeViewHolder, position: Int) {
        holder.bind(getItem(position), onAdapterClickListener)
        android.util.Log.d("TAG3", "onBindViewHolder: adhanName:" + this.getItem(position).adhanName)
    }

    class DiffCallback : DiffUtil.ItemCallback<ReminderPrayerTimesModel>() {
        override fun areItemsTheSame(
            oldItem: ReminderPrayerTimesModel,
            newItem: ReminderPrayerTimesModel
        ): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: ReminderPrayerTimesModel,
            newItem: ReminderPrayerTimesModel
        ): Boolean = oldItem.hashCode() == newItem.hashCode()
    }
}
