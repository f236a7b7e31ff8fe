/*
 * Gates features behind a rewarded ad and remembers, per module, whether the reward was earned, in
 * the app's private SharedPreferences. Activity.show grants access at once when rewarded ads are
 * off, the user is premium, or the module is already unlocked. Otherwise it shows a confirm dialog
 * whose confirm path plays the rewarded ad, reports the result and stores it through save. For
 * TASBEEH_COUNTER and QIBLA_FINDER_2 to QIBLA_FINDER_6, the key that show reads for a module is
 * the same key that save writes for it.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.ids.AppStrings
import app.tracking.AppLog
import app.util.RemoteConfigDefaults
import pool.ResultCallback

private fun isArthmaticRewarded(context: Context): Boolean {
    return getRewardPrefs(context).getBoolean("key_rewarded_tasbeeh_counter", false)
}

private fun isQiblaFinder1Rewarded(ctx: Context) = getRewardPrefs(ctx).getBoolean("key_rewarded_qibla_finder_2", false)

private fun isQiblaFinder2Rewarded(ctx: Context) = getRewardPrefs(ctx).getBoolean("key_rewarded_qibla_finder_3", false)

private fun isQiblaFinder3Rewarded(ctx: Context) = getRewardPrefs(ctx).getBoolean("key_rewarded_qibla_finder_4", false)

private fun isQiblaFinder4Rewarded(ctx: Context) = getRewardPrefs(ctx).getBoolean("key_rewarded_qibla_finder_5", false)

private fun isQiblaFinder5Rewarded(ctx: Context) = getRewardPrefs(ctx).getBoolean("key_rewarded_qibla_finder_6", false)

private fun getRewardPrefs(ctx: Context): SharedPreferences {
    return ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
}

/**
 * apply updates the in-memory preferences at once and writes to disk in the background, so a
 * following show call already sees the flag. A false result is stored as well, which clears an
 * earlier true.
 */
private fun save(ctx: Context, module: RewardModule, rewarded: Boolean) {
    val prefs = getRewardPrefs(ctx).edit()
    when (module) {
        RewardModule.TASBEEH_COUNTER -> prefs.putBoolean("key_rewarded_tasbeeh_counter", rewarded)
        RewardModule.QIBLA_FINDER_1 -> prefs.putBoolean("key_rewarded_qibla_finder_1", rewarded)
        RewardModule.QIBLA_FINDER_2 -> prefs.putBoolean("key_rewarded_qibla_finder_2", rewarded)
        RewardModule.QIBLA_FINDER_3 -> prefs.putBoolean("key_rewarded_qibla_finder_3", rewarded)
        RewardModule.QIBLA_FINDER_4 -> prefs.putBoolean("key_rewarded_qibla_finder_4", rewarded)
        RewardModule.QIBLA_FINDER_5 -> prefs.putBoolean("key_rewarded_qibla_finder_5", rewarded)
        RewardModule.QIBLA_FINDER_6 -> prefs.putBoolean("key_rewarded_qibla_finder_6", rewarded)
    }
    prefs.apply()
}

fun Activity.show(
    tag: String,
    @StringRes dialogMessage: Int = AppStrings.reward_dialog_message,
    module: RewardModule,
    callback: ResultCallback? = null,
    onClose: Runnable? = null
) {
    // Remote config can switch rewarded ads off, and premium users skip them; both cases count as
    // unlocked and show no dialog.
    if (!RemoteConfigDefaults.isRewardedEnabled(this) || RemoteConfigDefaults.isPremium(this)
    ) {
        callback?.accept(true)
        return
    }
    when (module) {
        RewardModule.TASBEEH_COUNTER -> {
            if (isArthmaticRewarded(this)) {
                callback?.accept(true)
                return
            }
        }

        // QIBLA_FINDER_1 never needs an ad, and its saved flag is never read here.
        RewardModule.QIBLA_FINDER_1 -> {
            callback?.accept(true)
            return
        }

        RewardModule.QIBLA_FINDER_2 -> {
            if (isQiblaFinder1Rewarded(this)) {
                callback?.accept(true)
                return
            }
        }

        RewardModule.QIBLA_FINDER_3 -> {
            if (isQiblaFinder2Rewarded(this)) {
                callback?.accept(true)
                return
            }
        }

        RewardModule.QIBLA_FINDER_4 -> {
            if (isQiblaFinder3Rewarded(this)) {
                callback?.accept(true)
                return
            }
        }

        RewardModule.QIBLA_FINDER_5 -> {
            if (isQiblaFinder4Rewarded(this)) {
                callback?.accept(true)
                return
            }
        }

        RewardModule.QIBLA_FINDER_6 -> {
            if (isQiblaFinder5Rewarded(this)) {
                callback?.accept(true)
                return
            }
        }
    }
    // This is reached only for a locked module. The cast throws ClassCastException if this
    // Activity is not a FragmentActivity.
    ExitDialogFragment.show(this as FragmentActivity, object : ExitListener {
        override fun onConfirm() {
            // The ad result goes to the callback first and is then persisted, so a failed or
            // skipped ad (false) leaves the module locked for the next call.
            showRewarded {
                AppLog.debug("rewarded is ${module.name} $it", javaClass.getSimpleName())
                callback?.accept(it)
                save(this@show, module, it)
            }
        }

        // Denying calls neither callback nor onClose, so the caller gets no result on this path.
        override fun onDeny() {
        }

        override fun onClose() {
            if (onClose != null) onClose.run()
        }
    }, dialogMessage)
}
