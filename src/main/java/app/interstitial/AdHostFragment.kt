package app.interstitial

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A headless fragment that shows a full-screen ad from a resumed host: the block runs in its
 * onResume, and the fragment then removes itself. The native-ad tracker skips it as a host.
 */
class AdHostFragment : Fragment() {

    private var block: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        val pending = block
        block = null
        pending?.invoke()
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    object Launcher {
        /** Runs [block] once [activity] is resumed; without a fragment host it runs at once. */
        fun show(activity: Activity, block: () -> Unit) {
            val fm = (activity as? FragmentActivity)?.supportFragmentManager
            if (fm == null || fm.isStateSaved) {
                block()
                return
            }
            val host = AdHostFragment()
            host.block = block
            fm.beginTransaction().add(host, TAG).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "ad_host"
        val launcher = Launcher
    }
}
