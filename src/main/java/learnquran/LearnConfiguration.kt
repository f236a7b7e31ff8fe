package learnquran

import java.io.Serializable

/**
 * What the host app hands to LearnMainActivity as the "learn_quran_configure" extra: post runs a
 * step on the main thread, execute runs it behind the host's gate (an interstitial in the app).
 */
interface LearnConfiguration : Serializable {
    fun post(runnable: Runnable)

    fun execute(runnable: Runnable, showAd: Boolean)
}
