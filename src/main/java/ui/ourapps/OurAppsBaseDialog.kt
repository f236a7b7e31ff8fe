/*
 * Base dialog that can fetch a list of apps from a remote service and hand it to subclasses
 * through onAppsLoaded. onViewCreated starts the fetch only when the showOurApps flag,
 * SupportUtils and the "our_apps_enabled" config value all allow it. loadApps enqueues the
 * Retrofit call, and its callback routes to resultSuccess or resultError. resultSuccess drops the
 * running app's own package and caps the list at maxApps. When registered for activity lifecycle
 * callbacks, the dialog unregisters itself and dismisses on the next activity resume.
 */
package ui.ourapps

import ad.banner.BannerColors
import app.ads2.ConfigValues
import app.support.SupportUtils
import app.tracking.AppLog
import app.tracking.AppUtils
import api.ApiHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.github.byelab_core.our_apps.model.OurApp
import com.github.byelab_core.our_apps.model.RequestOurApp

abstract class OurAppsBaseDialog(private var showOurApps: Boolean = true) : DialogFragment(),
    Application.ActivityLifecycleCallbacks {
    private var loaded: Boolean = false
    private var link: String? = null
    private val TAG = "OurAppsBaseDialog_"

    /** the number of items to be shown, -1 shows all */
    open val maxApps = -1

    private var active: Boolean = true

    private var shownApps: List<OurApp> = listOf()
    private var shownAppsCopy: List<OurApp> = listOf()

    private var mainColor = BannerColors.MAIN

    open fun onAppsLoaded(ourApps: List<OurApp>) {}

    // the listener is not kept
    fun setListener(listener: OurAppsListener?) {}

    protected fun setShowOurApps(show: Boolean) {
        showOurApps = show
    }

    protected fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    protected fun setLink(link: String?) {
        this.link = link
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The optional "mainColor" argument replaces the BannerColors.MAIN default, and missing
        // arguments keep that default.
        mainColor = arguments?.getInt("mainColor", mainColor) ?: mainColor
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the content layout's own background visible.
        dialog?.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isSupport = SupportUtils.isSupportAvailable(view.context)
        val isShow =
            ConfigValues.getInstance(view.context).getBooleanValue("our_apps_enabled")
        if (showOurApps && isSupport && isShow)
            loadApps()
    }

    private fun loadApps() {
        // Stops when the view's context is unavailable, for example once the view is gone.
        if (!AppUtils.isContextAvailable(view?.context)) return

        val qBuilder = ApiHolder.getApi(requireContext()).getService()
        qBuilder.enqueue(
            object : Callback<List<RequestOurApp>> {
                override fun onResponse(
                    call: Call<List<RequestOurApp>>,
                    response: Response<List<RequestOurApp>>
                ) {
                    if (response.isSuccessful) {
                        val ourAppsList = response.body()
                        if (ourAppsList != null) {
                            if (ourAppsList.isNotEmpty()) {

                                // Only the first element of the response is used, for both its
                                // apps and its link.
                                resultSuccess(ourAppsList.first().apps)
                                // The link is set after resultSuccess has already called
                                // onAppsLoaded, so code running inside onAppsLoaded still sees the
                                // previous link.
                                setLink(ourAppsList.first().link)

                            } else resultError("there is no app")
                        } else resultError("response body null")
                    } else resultError("response is not success")
                }

                override fun onFailure(call: Call<List<RequestOurApp>>, t: Throwable) {
                    resultError(t.message)
                }

            }
        )
    }

    private fun resultError(message: String?) {
        AppLog.error("resultError : $message", TAG)
        // Failures still report an empty list, so subclasses receive a callback on every failure
        // path.
        onAppsLoaded(listOf())
    }

    private fun resultSuccess(ourApps: List<OurApp>) {
        AppLog.debug("resultSuccess", TAG)
        // With an empty list or no available context, nothing is delivered to onAppsLoaded; the
        // case is only logged.
        if (ourApps.isNotEmpty() && AppUtils.isContextAvailable(view?.context)) {
            val appsList: MutableList<OurApp> = mutableListOf()
            ourApps.forEach { app ->
                if (app.packageName != view?.context?.packageName)
                    appsList.add(app)
            }
            val fApps: List<OurApp> = appsList.toList()

            // Example: with maxApps 3, five filtered apps give the first three, and two apps give
            // both. A value of -1 always passes the whole list.
            if (maxApps != -1 && fApps.size >= maxApps) {
                onAppsLoaded(fApps.subList(0, maxApps))
                shownApps = fApps.subList(0, maxApps)
                shownAppsCopy = fApps.toList().subList(0, maxApps)
            } else {
                onAppsLoaded(fApps)
                shownApps = fApps
                shownAppsCopy = fApps.toList()
            }

        } else AppLog.info("there is no app")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Unregistering first ensures that only the first resume after registration dismisses the
        // dialog.
        activity.application.unregisterActivityLifecycleCallbacks(this)

        dismiss()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    interface OurAppsListener

}
