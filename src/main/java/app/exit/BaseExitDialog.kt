/*
 * Bottom-sheet or centered exit prompt that either finishes the app or returns the user to it,
 * logging an analytics event for opening and for each choice. A subclass builder stores the dialog
 * type and an ExitDialogConfig in the fragment arguments, and onCreate reads them back.
 * onViewCreated wires the two buttons and binds one of three layouts. onStart sizes, dims and
 * places the window, and onResume hands the native container to the config.
 */
package app.exit

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import banner.BannerDefaults
import app.ads2.ConfigValues
import app.support.SupportUtils
import app.tracking.AppUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.bundle.Bundles
import ui.ourapps.OurAppsBaseDialog
import app.ads.AdSettings
import app.ads.RemoteFlag

abstract class BaseExitDialog(showOurApps: Boolean = false) : OurAppsBaseDialog(showOurApps) {

    enum class DialogType(val gravity: Int) {
        BOTTOM(Gravity.BOTTOM),
        CENTER(Gravity.CENTER);
    }

    /**
     * Lazy, so the first read fixes the value. A read before the view exists caches false for the
     * dialog's whole life. applyLayout runs in onViewCreated, where the view is already set.
     */
    private val nativeEnabled: Boolean by lazy {
        if (!AppUtils.isContextAvailable(view?.context))
            false
        else
            ConfigValues.getInstance(requireContext()).getBooleanValue("exit_native_enabled")
    }

    private val ourAppsEnabled: Boolean by lazy {
        if (AppUtils.isContextAvailable(view?.context))
            ConfigValues.getInstance(requireContext()).getBooleanValue("our_apps_enabled")
        else
            false
    }

    private val extraEnabled: Boolean by lazy {
        if (AppUtils.isContextAvailable(view?.context))
            SupportUtils.isSupportAvailable(requireContext())
        else
            false
    }

    /**
     * Stays CENTER when the arguments hold no usable type.
     */
    private var dialogType: DialogType = DialogType.CENTER

    private var config: ExitDialogConfig? = null

    /**
     * T is the concrete subclass builder, so configure() can return it for chained calls.
     */
    abstract class Builder<T : Builder<T>>(
        private val activity: FragmentActivity?
    ) {

        private var configure: ExitDialogConfig? = null

        fun configure(configure: ExitDialogConfig): T {
            this.configure = configure
            return this as T
        }

        /**
         * Does nothing when isActivityAlive rejects the activity. The keys written here must match
         * the getSerializable keys read in onCreate, or the dialog falls back to CENTER and a null
         * config.
         */
        protected fun show(dialog: BaseExitDialog, dialogType: DialogType) {
            if (!AppUtils.isActivityAlive(activity))
                return

            val fm = activity!!.supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()

            dialog.setListener(null)
            dialog.arguments = Bundles.of(
                "dialogType" to dialogType,
                "configure" to configure
            )

            fragmentTransaction.add(dialog, dialog.tag)

            fragmentTransaction.commit()
        }
    }

    /**
     * Uses the same remote key that nativeEnabled reads. gravity feeds the bind methods and
     * dimAmount feeds the window.
     */
    abstract class ExitDialogConfig(callback: AdSettings.ConfigCallback?) : AdSettings(
        "exit", null, null,
        callback, RemoteFlag("exit_native_enabled")
    ) {
        var gravity: Int = BannerDefaults.defaultGravity
        var dimAmount: Float = 1.0f
    }

    /**
     * Nullable; onResume skips config.show when this returns null.
     */
    protected abstract fun getNativeContainer(): LinearLayout?

    protected abstract fun getStayButton(): TextView

    protected abstract fun getFinishButton(): TextView

    protected abstract fun bindDefaultLayout(gravity: Int)

    /**
     * No-op by default, so a subclass without an our-apps layout shows nothing extra on that
     * branch.
     */
    protected open fun bindOurAppsLayout(gravity: Int) {

    }

    protected abstract fun bindNativeLayout(gravity: Int)

    // Native layout wins when configured; the our-apps layout is only used while native is off.
    private fun applyLayout() {
        // With native enabled but no config, useNative is false and the our-apps test fails on
        // !isNativeEnabled(), so the default layout is bound.
        val useNative = config != null && isNativeEnabled()
        val gravity = config?.gravity ?: BannerDefaults.defaultGravity

        if (useNative) {
            bindNativeLayout(gravity)
        } else if (isOurAppsEnabled() && isExtraEnabled() && !isNativeEnabled()) {
            bindOurAppsLayout(gravity)
        } else {
            bindDefaultLayout(gravity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called whatever showOurApps value the constructor received.
        setShowOurApps(false)

        dialogType = arguments?.let {
            // The typed getSerializable exists only from API 33. Older releases use the untyped
            // call with a safe cast, so a wrong type gives null.
            if (Build.VERSION.SDK_INT >= 33)
                it.getSerializable("dialogType", DialogType::class.java)
            else
                it.getSerializable("dialogType") as? DialogType
        } ?: DialogType.CENTER

        config = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getSerializable("configure", ExitDialogConfig::class.java)
            else
                it.getSerializable("configure") as? ExitDialogConfig
        }

        setLoaded(false)
    }

    override fun onResume() {
        super.onResume()
        if (AppUtils.isActivityAlive(activity) && getNativeContainer() != null) {
            // Runs on every resume, so config.show is called again each time the dialog returns to
            // the foreground.
            config?.show(requireActivity(), getNativeContainer()!!)
        }
    }

    override fun onStart() {
        super.onStart()

        val appinst = Firebase
        val sdf = appinst.analytics

        val params: Bundle? = null
        sdf.logEvent("exit_opened", params)

        val width: Number
        // BOTTOM spans the full width. CENTER takes 90%, e.g. 1080 px gives 972.0f, which toInt()
        // turns into 972.
        if (dialogType == DialogType.BOTTOM) {
            val screenWidth = resources.displayMetrics.widthPixels
            width = screenWidth
        } else {
            val scaledWidth = resources.displayMetrics.widthPixels * 0.9f
            width = (scaledWidth)
        }


        dialog?.window?.setLayout(
            width.toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.setDimAmount(config?.dimAmount ?: 1.0f)
        dialog?.window?.setGravity(dialogType.gravity)
    }

    protected fun isNativeEnabled(): Boolean =
        nativeEnabled

    private fun isOurAppsEnabled(): Boolean =
        ourAppsEnabled

    private fun isExtraEnabled(): Boolean =
        extraEnabled

    private fun onFinishClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finishApp()
    }

    /**
     * Marks the dialog loaded and logs the exit before finishing the task, so the event is sent
     * while the activity still exists.
     */
    protected fun finishApp() {
        setLoaded(true)
        val appinst = Firebase
        val sdf = appinst.analytics

        val params: Bundle? = null
        sdf.logEvent("user_exit_with_dialog", params)

        activity?.finishAndRemoveTask()
    }

    private fun onDismissClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onInAppDismiss()
    }

    protected fun onInAppDismiss() {
        val appinst = Firebase
        val sdf = appinst.analytics

        val params: Bundle? = null
        sdf.logEvent("user_in_app_from_exit_dialog", params)

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass button getters must return views that already exist when onViewCreated runs.
        getFinishButton().setOnClickListener { onFinishClicked(it) }
        getStayButton().setOnClickListener { onDismissClicked(it) }
        applyLayout()
    }
}
