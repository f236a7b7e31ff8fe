package ui.tracking

import model.TrackingEnum
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

object TrackingBindings {

  @JvmStatic
  fun AppCompatImageView.setTrackingImage(trackingEnum: TrackingEnum) {
    setImageResource(trackingEnum.imageRes)
  }

  @JvmStatic
  fun TextView.setTrackingText(trackingEnum: TrackingEnum) {
    // A null textRes returns early and leaves the current text unchanged.
    setText(context.getString(trackingEnum.textRes ?: return))
  }
}
