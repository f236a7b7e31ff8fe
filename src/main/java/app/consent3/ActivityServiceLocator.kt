package app.consent3

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * The consent step that ActivityHelper hands an activity to: it asks for consent as it sees fit and
 * runs onFinished when done. ConsentManager.defaultHandler is the app's.
 */
interface ActivityServiceLocator {
    fun show(
        activity: AppCompatActivity,
        onFinished: Runnable?,
        alwaysShowAgain: Boolean,
        allowPrivateDataUsage: Boolean,
        supportFragmentManager: DialogFragment?,
        onActionSelected: (AppCompatActivity, Runnable?) -> Unit
    )
}
