/*
 * Supplies one shared ad-revenue callback that sends each revenue report to both the Adjust CPM
 * tracker and the app revenue tracker, cached behind a weak reference so it is rebuilt only after
 * being collected.
 */
package app.ads

import android.content.Context
import callback.AdEventCallback
import app.tracking.AdRevenueTracker
import java.lang.ref.WeakReference
import tracking.adjust.AdjustSetup

private var listenerRef: WeakReference<AdEventCallback>? = null

private val listener: AdEventCallback?
    get() = listenerRef?.get()

// Reuses the cached listener while it is still alive, otherwise creates and caches a new one
fun Context.obtainListener(): AdEventCallback =
    listener?: object : AdEventCallback {
        // The listener keeps the Context it was first built from, so later callers reuse that
        // Context until the listener is collected.
        override fun onRevenue(
            value: Double,
            valueUsd: Double
        ) {
            AdjustSetup.trackCpmEvents(
                this@obtainListener, value, valueUsd,
                 mapOf(1.0 to "y5wf3c", 5.0 to "uo0dwn", 100.0 to "vyjknf")
            )
            AdRevenueTracker.trackAdRevenue(value, valueUsd, true)
        }
    }.also { listenerRef = WeakReference(it) }
