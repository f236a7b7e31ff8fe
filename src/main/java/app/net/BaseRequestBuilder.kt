package app.net

import app.callback.ResultListener
import app.interstitial.InterstitialAd

abstract class BaseRequestBuilder(
    private var params: InterstitialAd.Params,
    private var checkQuota: Boolean
) : InterstitialAd(params, rewarded = true) {

    /**
     * Stays null until setListener is called; finish then only logs.
     */
    private var listener4: ResultListener? = null

    /**
     * Starts loading and returns this builder.
     */
    protected fun start(): BaseRequestBuilder {
        super.loadAndStart()
        // Returning this lets callers chain further calls after start.
        return this
    }

    /**
     * Logs the message, or "Unknown" when it is null, and notifies the listener with the status.
     */
    protected fun finish(message: String?, success: Boolean) {
        // Logging happens before the listener is notified, and a null message is logged as
        // "Unknown".
        logMessage(message ?: "Unknown")
        listener4?.onResult(success)
    }

    fun setListener(listener: ResultListener) {
        this.listener4 = listener
    }
}
