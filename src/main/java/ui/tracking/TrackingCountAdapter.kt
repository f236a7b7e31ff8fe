/*
 * A RecyclerView adapter with one row for each PrayerStatus that has a text label. Each row's
 * number comes from one of four counters. Callers push new counts through the setters, and each
 * setter redraws every row. Binding first hands the status and the view model to the layout, then
 * writes the matching counter into textView.
 */
package ui.tracking

import tracking.PrayerStatus
import app.databinding.TrackingDetailBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingDbViewModel

class TrackingCountAdapter(
  val trackingDbViewModel: TrackingDbViewModel
) : RecyclerView.Adapter<TrackingCountAdapter.TrackingCountViewHolder>() {

  /**
   * This list is fixed at construction, and statuses without textRes are dropped. Adapter
   * positions therefore index only labelled statuses, so getItemCount may be smaller than the
   * number of enum entries.
   */
  private val items = PrayerStatus.entries.filter {
    it.textRes != null
  }

  private var performedCount = 0
  private var qadhaDoneCount = 0
  private var qadhaRequiredCount = 0
  private var forWomanCount = 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingCountViewHolder {
    return TrackingCountViewHolder(
      TrackingDetailBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun setPerformedCount(count: Int) {
    performedCount = count
    // notifyDataSetChanged rebinds every row, even though only one counter changed.
    notifyDataSetChanged()
  }

  fun setQadhaDoneCount(count: Int) {
    qadhaDoneCount = count
    notifyDataSetChanged()
  }

  fun setQadhaRequiredCount(count: Int) {
    qadhaRequiredCount = count
    notifyDataSetChanged()
  }

  fun setForWomanCount(count: Int) {
    forWomanCount = count
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: TrackingCountViewHolder, position: Int) {
    // bind runs executePendingBindings first, so the count written next overrides anything the
    // layout itself bound to textView.
    holder.bind(items[position])
    items[position].let {
      // The match is on the enum constant's name string. A labelled status whose name is not one
      // of the four shows empty text.
      holder.binding.textView.text = when (it.name) {
        "PERFORMED" -> performedCount.toString()
        "QADHA_DONE" -> qadhaDoneCount.toString()
        "QADHA_REQUIRED" -> qadhaRequiredCount.toString()
        "FOR_WOMAN" -> forWomanCount.toString()
        else -> ""
      }
    }
  }

  inner class TrackingCountViewHolder(val binding: TrackingDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(trackingEnum: PrayerStatus) {
      binding.trackingEnum = trackingEnum
      binding.trackingItem = trackingDbViewModel
      binding.executePendingBindings()
    }
  }
}
