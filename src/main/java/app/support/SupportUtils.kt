package app.support

import android.content.Context
import android.net.ConnectivityManager

object SupportUtils {
    /** True while the device has a connected network, which the our-apps list is fetched over. */
    @Suppress("DEPRECATION")
    fun isSupportAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
