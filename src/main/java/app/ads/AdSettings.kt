package app.ads

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import app.ads2.ConfigValues
import java.io.Serializable

/**
 * An ad placement as screens hand it on: its enable key, ad unit key and tag, the callback that puts
 * the ad into a layout, and the remote flag that turns it on. It travels in fragment arguments and
 * intents, so it is Serializable; the callback (usually the activity) is not kept in saved state.
 */
open class AdSettings(
    val key: String,
    val idKey: String?,
    val tag: String?,
    @Transient private val callback: ConfigCallback? = null,
    private val flag: RemoteFlag? = null,
) : Serializable {

    /** Puts the placement's ad into [layout] unless its remote flag is off. */
    fun show(activity: Activity, layout: LinearLayout) {
        if (flag?.isEnabled(activity) != false) callback?.showAdBanner(activity, layout)
    }

    /** Shows an ad (banner or native) of the host in a layout. */
    interface ConfigCallback {
        fun showAdBanner(activity: Activity, layout: LinearLayout)
    }

    /** Shows the host's interstitial before [then] runs. */
    interface AdReadyCallback {
        fun onAdReady(then: Runnable?, adTag: String?, requiresInternet: Boolean)
    }
}

/** A boolean remote-config key that switches an ad placement on. */
class RemoteFlag(private val key: String) : Serializable {
    fun isEnabled(context: Context): Boolean = ConfigValues.getInstance(context).getBooleanValue(key)
}
