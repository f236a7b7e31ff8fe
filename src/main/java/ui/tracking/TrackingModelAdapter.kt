/*
 * A RecyclerView adapter for TrackingModel rows, each with five prayer status images. submitList
 * replaces the whole list. Binding sets each image from its status's imageRes and attaches a click
 * handler. A click advances that prayer's status in place through getNextEnum, then passes the
 * changed model to the updateModel callback.
 */
package ui.tracking

import tracking.PrayerStatus
import app.databinding.TrackingItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel

class TrackingModelAdapter(
  private val updateModel: (TrackingModel) -> Unit
) : RecyclerView.Adapter<TrackingModelAdapter.TrackingViewHolder>() {

  /**
   * This holds the caller's list reference as it was given. submitList swaps in the new reference
   * and redraws all rows.
   */
  private var items: List<TrackingModel> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingViewHolder {
    return TrackingViewHolder(
      TrackingItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: TrackingViewHolder, position: Int) {
    holder.bind(items[position])
    items[position].let { model ->
      val binding = holder.binding
      // Images are set only here, during binding. Nothing in this adapter redraws the row after a
      // click, so an image changes only when the row is bound again.
      binding.imageAsr.setImageResource(model.asrValue.imageRes)
      binding.imageDhuhr.setImageResource(model.dhuhrValue.imageRes)
      binding.imageFajr.setImageResource(model.fajrValue.imageRes)
      binding.imageMaghrib.setImageResource(model.maghribValue.imageRes)
      binding.imageIsha.setImageResource(model.ishaValue.imageRes)
      // Each lambda pair captures this row's model. setOnClickListener replaces the previous
      // listener on every bind, so a recycled view always edits the model it currently shows.
      binding.imageAsr.bindClickListener(model, { getAsrValue(model) }, { setAsrValue(model, it) })
      binding.imageDhuhr.bindClickListener(model, { getDhuhrValue(model) }, { setDhuhrValue(model, it) })
      binding.imageFajr.bindClickListener(model, { getFajrValue(model) }, { setFajrValue(model, it) })
      binding.imageMaghrib.bindClickListener(model, { getMaghribValue(model) }, { setMaghribValue(model, it) })
      binding.imageIsha.bindClickListener(model, { getIshaValue(model) }, { setIshaValue(model, it) })
    }
  }

  fun submitList(newList: List<TrackingModel>) {
    items = newList
    notifyDataSetChanged()
  }

  // Each tap moves the prayer to its next status and reports the changed model
  private fun ImageView.bindClickListener(
    model: TrackingModel,
    getValue: () -> PrayerStatus,
    setValue: (PrayerStatus) -> Unit
  ) {
    // getValue runs when the tap happens, not when the row is bound. Repeated taps therefore keep
    // advancing from the latest stored status. The model is changed before updateModel receives
    // it.
    setOnClickListener {
      setValue(model.getNextEnum(getValue()))
      updateModel(model)
    }
  }

  inner class TrackingViewHolder(val binding: TrackingItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(trackingModel: TrackingModel) {
      // executePendingBindings applies the variable right away rather than on the next frame, so a
      // recycled row does not briefly show the previous model.
      binding.trackingModel = trackingModel
      binding.executePendingBindings()
    }
  }

  /**
   * Each getter and setter pair reads or writes exactly one of the five prayer properties.
   * bindClickListener receives them as lambdas, so one click routine serves all five images.
   */
  companion object {
    private fun getAsrValue(model: TrackingModel): PrayerStatus {
      return model.asrValue
    }

    private fun setAsrValue(model: TrackingModel, value: PrayerStatus) {
      model.asrValue = value
    }

    private fun getDhuhrValue(model: TrackingModel): PrayerStatus {
      return model.dhuhrValue
    }

    private fun setDhuhrValue(model: TrackingModel, value: PrayerStatus) {
      model.dhuhrValue = value
    }

    private fun getFajrValue(model: TrackingModel): PrayerStatus {
      return model.fajrValue
    }

    private fun setFajrValue(model: TrackingModel, value: PrayerStatus) {
      model.fajrValue = value
    }

    private fun getIshaValue(model: TrackingModel): PrayerStatus {
      return model.ishaValue
    }

    private fun setIshaValue(model: TrackingModel, value: PrayerStatus) {
      model.ishaValue = value
    }

    private fun getMaghribValue(model: TrackingModel): PrayerStatus {
      return model.maghribValue
    }

    private fun setMaghribValue(model: TrackingModel, value: PrayerStatus) {
      model.maghribValue = value
    }
  }
}
