/*
 * Shows reminder days in a RecyclerView through ListAdapter. A submitted list is diffed by
 * DayDiffCallback, each new holder inflates a day item binding, and binding sets the model.
 * Clicking the day name sends the day at the holder's current position to the onDayClicked
 * callback given to the constructor.
 */
package app.reminder

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReminderDayItemBinding
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel

class ReminderDayAdapter(
    private val onDayClicked: (reminderDayModel: ReminderDayModel) -> Unit
) : ListAdapter<ReminderDayModel, ReminderDayAdapter.DayViewHolder>(DayDiffCallback()) {

    fun bindItem(holder: DayViewHolder, position: Int) {
        val reminderDayModel = getItem(position)
        holder.bind(reminderDayModel)
        // The item is looked up again at click time, using the holder's current adapter position.
        holder.binding.dayNameText.setOnClickListener {
            // The position can change after binding when rows are inserted or removed, and it is
            // NO_POSITION while the holder is being removed. The check keeps getItem from being
            // called with that value.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onDayClicked(getItem(currentPosition))
            }
        }
        holder.binding.dayContainer.setOnClickListener {
            Log.d("TAG2", "onBindViewHolder: root clicked")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ReminderDayItemBinding.inflate(layoutInflater, parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class DayViewHolder(val binding: ReminderDayItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reminderDayModel: ReminderDayModel) {
            binding.model = reminderDayModel
            // Applies the new model now rather than at the next frame, so a recycled row is filled
            // before it is drawn.
            binding.executePendingBindings()
        }
    }

    class DayDiffCallback : DiffUtil.ItemCallback<ReminderDayModel>() {

        override fun areItemsTheSame(oldItem: ReminderDayModel, newItem: ReminderDayModel): Boolean {
            // Rows with the same dayShortName count as one item, so the diff moves or updates a
            // row by that name instead of replacing it.
            return oldItem.dayShortName == newItem.dayShortName
        }

        override fun areContentsTheSame(oldItem: ReminderDayModel, newItem: ReminderDayModel): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
