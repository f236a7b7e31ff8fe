package app.premium

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.selnodex.PaywallManager

/**
 * Opens the subscription paywall whose id remote config holds under "paywall_id"; [source] tags the
 * purchase events. With no id set, or a subscribed user, PaywallManager shows nothing.
 */
fun Activity.openPremium(source: String) {
    PaywallManager.showPaywall(this as AppCompatActivity, "paywall_id", source, pendingCallback = null)
}
