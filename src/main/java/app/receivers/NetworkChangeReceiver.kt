/*
 * Tracks connectivity broadcasts and tells registered listeners when the network becomes available
 * or unavailable. onReceive updates the connected flag, then notifyAllListeners walks the listener
 * set. state remembers the last reported result, so a repeated broadcast with the same outcome
 * produces no callback. The companion also offers a direct capability check and a helper that asks
 * for confirmation when offline.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.MessageHelper
import java.util.HashSet

class NetworkChangeReceiver : BroadcastReceiver() {
    private val listeners = HashSet<ConnectivityListener>()
    /**
     * Keeps its previous value when a broadcast shows neither a usable network nor the
     * no-connectivity extra.
     */
    private var connected = false
    /**
     * Holds "AVAILABLE" or "UNAVAILABLE". It is null until the first notification, so the first
     * notification fires one of the two callbacks.
     */
    private var state: String? = null
    fun addListener(listener: ConnectivityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectivityListener) {
        listeners.remove(listener)
    }

    private fun notifyListener(listener: ConnectivityListener?) {
        if (listener != null) {
            if (connected) {
                if (state != "AVAILABLE") {
                    state = "AVAILABLE"
                    listener.onAvailable()
                }
            } else if (state != "UNAVAILABLE") {
                state = "UNAVAILABLE"
                listener.onUnavailable()
            }
        }
    }

    private fun notifyAllListeners() {
        val previousState = state
        for (listener in listeners) {
            // Resets state before each listener so every listener, not just the first, receives
            // the change. After the loop, state holds the new value only if at least one listener
            // was notified.
            state = previousState
            notifyListener(listener)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without extras are ignored entirely.
        intent.extras ?: return
        if (isNetworkConnected(context)) {
            connected = true
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            connected = false
        }
        notifyAllListeners()
    }

    interface ConnectivityListener {
        fun onUnavailable()
        fun onAvailable()
    }

    companion object {
        @JvmStatic
        val intentFilter: IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count as connected; any
            // other transport returns false.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return true
            }
            return false
        }

        fun ensureConnected(
            context: Context,
            showConfirmDialog: Boolean = true,
            runAfterConfirmation: Runnable? = null
        ): Boolean {
            // Returns the check result unchanged; the confirm dialog is requested only when
            // offline, with both optional arguments passed through.
            val connected = isNetworkConnected(context)
            if (!connected) {
                MessageHelper.showConfirmDialog(context, showConfirmDialog, runAfterConfirmation)
            }
            return connected
        }
    }
}
