package da

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dradaro.qiblafinder.muslim.android2023.R

/**
 * Asks whether the adhan page may open over other apps. The answer goes to the callback once:
 * true for Allow, false for Not now.
 */
object ConsentDialog {
    fun show(activity: Activity, onAnswer: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.overlay_consent_title)
            .setMessage(R.string.overlay_consent_message)
            .setCancelable(false)
            .setPositiveButton(R.string.overlay_consent_allow) { _, _ -> onAnswer(true) }
            .setNegativeButton(R.string.overlay_consent_later) { _, _ -> onAnswer(false) }
            .show()
    }
}
