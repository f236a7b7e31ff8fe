/*
 * Extension functions that show a PrayerStatus in views: its image resource in an image view and
 * its text resource in a text view.
 */
package ui.tracking

import tracking.PrayerStatus
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

object TrackingBindings {

  @JvmStatic
  fun AppCompatImageView.setTrackingImage(trackingEnum: PrayerStatus) {
    setImageResource(trackingEnum.imageRes)
  }

  @JvmStatic
  fun TextView.setTrackingText(trackingEnum: PrayerStatus) {
    // If textRes is null, the early return leaves the view's existing text as it is.
    setText(context.getString(trackingEnum.textRes ?: return))
  }
}
