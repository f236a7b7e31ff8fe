/*
 * Base fragment that passes activity results from a launcher registered at construction to an
 * overridable onResult. When a subclass returns true from shouldRegisterReceiver, it also
 * registers a NetworkChangeReceiver with itself as listener once its view exists, and unregisters
 * it in onDestroy. The connectivity callbacks default to no-ops. It also offers helpers to post
 * work to the UI thread and to relaunch the app.
 */
package app.base2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.receivers.NetworkChangeReceiver

abstract class BaseFragment : Fragment() , NetworkChangeReceiver.ConnectivityListener {
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    private val launcher = registerResultLauncher()
    private var receiver: NetworkChangeReceiver? = null

    private fun registerResultLauncher() =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleResult(result)
        }

    private fun handleResult(result: ActivityResult) {
        onResult(result)
    }

    protected open fun onResult(result: ActivityResult) {}

    protected open fun shouldRegisterReceiver(): Boolean = false

    val argumentsBundle: Bundle get() = arguments ?: Bundle()

    override fun onDestroy() {
        if (context != null) {
            receiver?.let {
                it.removeListener(this)
                requireContext().unregisterReceiver(it)
            }

        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The receiver == null check keeps a recreated view from registering a second receiver
        // while the first is still registered.
        if (shouldRegisterReceiver() && context != null && receiver == null) {
            receiver = NetworkChangeReceiver().also {
                it.addListener(this)
            }
            requireContext().registerReceiver(receiver, NetworkChangeReceiver.intentFilter)
        }
    }

    fun runOnUiThread(runnable: Runnable) {
        activity?.runOnUiThread(runnable)
    }

    fun restartApp(ctx: Context) {
        val mStartActivity = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(mStartActivity)
        }
        // The process is killed right after the launch intent is started; if no launch intent
        // exists, it still dies without relaunching.
        Process.killProcess(Process.myPid())
    }

    override fun onAvailable() {
    }

    override fun onUnavailable() {
    }
}
