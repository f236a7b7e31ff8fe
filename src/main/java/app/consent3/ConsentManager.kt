/*
 * Runs the User Messaging Platform consent flow before ads are used. askConsent is the entry
 * point: it returns early when the activity is not alive, finishes at once when ads are disabled,
 * and skips the flow when ads can already be requested and no re-show is forced. Otherwise it
 * requests a consent info update, and the private handlers chain asynchronously: update, then an
 * optional form load, then showing the form, then dismissal. Each completed path runs onFinished
 * once, and every path except the ads-disabled one logs "consent_done". checkCanRequestAds instead
 * reads the stored status without any request.
 */
package app.consent3

import ad.banner.ToastMessages
import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ads2.ConfigValues
import app.tracking.AppLog
import app.tracking.AppUtils
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

internal object ConsentManager {

    var customHandler: ActivityServiceLocator? = null

    /**
     * Passes only activity, onFinished and alwaysShowAgain (as showAgain) to askConsent;
     * allowPrivateDataUsage, supportFragmentManager and onActionSelected are not passed on, so no
     * canRequestAds callback reaches the caller.
     */
    val defaultHandler = object : ActivityServiceLocator {
        override fun show(
            activity: AppCompatActivity,
            onFinished: Runnable?,
            alwaysShowAgain: Boolean,
            allowPrivateDataUsage: Boolean,
            supportFragmentManager: DialogFragment?,
            onActionSelected: (AppCompatActivity, Runnable?) -> Unit
        ) {
            // Aufruf OHNE callback
            ConsentManager.askConsent(activity, onFinished, alwaysShowAgain)
        }
    }

    /**
     * ZENTRALE Consent-Funktion:
     *  - fordert InformationConsent (UMP) an (falls nötig)
     *  - zeigt ggf. das Formular
     *
     * @param showAgain     = true erzwingt erneutes Anzeigen,
     *                        false nutzt dein normales Consent-Handling.
     * @param onFinished   = Runnable, das nach Abschluss aufgerufen wird.
     */
    fun askConsent(
        activity: Activity?,
        onFinished: Runnable? = null,
        showAgain: Boolean = false,
        allowConsentRequest : ((canRequestAds : Boolean) -> Unit)? = null,
    ) {


        // A dead activity ends the call without running onFinished or allowConsentRequest.
        if (!AppUtils.isActivityAlive(activity)) return

        // With ads disabled the UMP SDK is never contacted and no "consent_done" event is logged;
        // only onFinished runs.
        if (ConfigValues.getInstance(activity!!).isAdsEnabled.not()) {

            AppLog.warning(
                "can not be shown, because user premium!",
                suffix = "Consent_"
                )
            onFinished?.run()


        } else {
            val params = buildRequestParameters(activity)
            val consentInfo = UserMessagingPlatform.getConsentInformation(activity)

            // Example: showAgain false with canRequestAds true finishes without a network update;
            // showAgain true always goes on to the update request.
            if (!showAgain && consentInfo.canRequestAds()) {
                AppLog.warning(
                    "no need to show consent / can request ads : ${consentInfo.canRequestAds()}",
                    suffix = "Consent_"
                )
                onFinished?.run()
                Firebase.analytics.logEvent("consent_done", null)
                return
            }

            // Consent-Status anfordern / Form anzeigen
            AppLog.verbose(
                "askConsent: waiting for consent response, canRequestAds : ${consentInfo.canRequestAds()}",
                suffix = "Consent_"
            )

            // Asynchronous: askConsent returns before either lambda runs, so onFinished always
            // fires later from the success or error handler.
            consentInfo.requestConsentInfoUpdate(
                activity,
                params,
                {
                    onConsentInfoUpdated( consentInfo, showAgain, onFinished, activity,  allowConsentRequest)
                },
                { e ->
                    onConsentInfoError( onFinished, showAgain, activity, e )
                }
            )
        }
    }

    /**
     * Reads the stored consent status synchronously without requesting an update, and reports
     * false at once for a dead activity.
     */
    fun checkCanRequestAds(activity: Activity?, onReady:((canRequestAds : Boolean) -> Unit)) {
        if (!AppUtils.isActivityAlive(activity)) { onReady(false); return }

        val ci = UserMessagingPlatform.getConsentInformation(activity!!)
        val adsEnabled = ConfigValues.getInstance(activity).isAdsEnabled


        val isConsentRequired = ci.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        val isConsentObtained = ci.consentStatus == ConsentInformation.ConsentStatus.OBTAINED

        AppLog.debug(
            "consent; required : $isConsentRequired obtained : $isConsentObtained / adsEnabled : $adsEnabled",
            suffix = "Consent_"
        )
        // Example: status REQUIRED with ads enabled gives true, while NOT_REQUIRED or UNKNOWN
        // gives false, whatever the ads setting.
        val canShow = (isConsentObtained || isConsentRequired) && adsEnabled
        onReady(canShow)
    }

    private fun onConsentInfoUpdated(
        consentInfo: ConsentInformation,
        showAgain: Boolean,
        onFinished: Runnable?,
        activity: Activity,
        callback: ((canRequestAds : Boolean) -> Unit)?,

        ) {
        val requiresConsent = consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
        AppLog.verbose(
            "after requestConsentInfoUpdate can request ads: ${consentInfo.canRequestAds()}",
            suffix = "Consent_"
        )

        // The form is loaded when the status is REQUIRED or showAgain forces it; for example,
        // OBTAINED with showAgain true still reopens the form.
        if (!requiresConsent && !showAgain) {
            AppLog.warning("consent not required", suffix = "Consent_")
            onFinished?.run()
            Firebase.analytics.logEvent("consent_done", null)
            return
        }

        showConsentForm( activity, showAgain, onFinished, consentInfo,  callback)
    }

    private fun onConsentInfoError(
        onFinished: Runnable?,
        showAgain: Boolean,
        activity: Activity,
        e: FormError
    ) {
        // onFinished runs before the optional toast, and allowConsentRequest is never invoked on
        // this path.
        onFinished?.run()
        if (showAgain) {
            showErrorToast(activity, e.errorCode)
        }
        AppLog.error("CONSENT ERROR = ${e.errorCode} / ${e.message}", suffix = "Consent_")
        Firebase.analytics.logEvent("consent_done", null)
    }


    /**
     * Every request carries debug settings that place the device in the EEA debug geography.
     */
    private fun buildRequestParameters(activity: Activity): ConsentRequestParameters {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        return ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
    }

    private fun showConsentForm(
        activity: Activity,
        showAgain: Boolean,
        onFinished: Runnable?,
        consentInfo: ConsentInformation,
        callback: ((canRequestAds : Boolean) -> Unit)?,

        ) {
        // Logged before loading, so this count also includes loads that then fail.
        Firebase.analytics.logEvent("consent_dialog_show", null)
        UserMessagingPlatform.loadConsentForm(
            activity,
            { consentForm ->
                onConsentFormLoaded(activity, consentInfo,  callback, onFinished, consentForm)
            },
            { formError ->
                onConsentFormLoadError(showAgain, activity, onFinished, formError)
            }
        )
    }

    private fun onConsentFormLoaded(
        activity: Activity,
        consentInfo: ConsentInformation,
        callback: ((canRequestAds : Boolean) -> Unit)?,

        onFinished: Runnable?,
        consentForm: ConsentForm
    ) {


        AppLog.verbose("show consent form", suffix = "Consent_")

        // The listener fires when the form is dismissed, with a null error after a normal close.
        consentForm.show(activity) { e ->
            onConsentFormDismissed( consentInfo, callback, onFinished, e )
        }
    }

    private fun onConsentFormDismissed(
        consentInfo: ConsentInformation,
        callback: ((canRequestAds : Boolean) -> Unit)?,

        onFinished: Runnable?,
        e: FormError?
    ) {
        Firebase.analytics.logEvent("consent_done", null)
        AppLog.debug("CONSENT error : ${e?.errorCode} / error message: ${e?.message} / canRequestAds : ${consentInfo.canRequestAds()}", suffix = "Consent_")

        // canRequestAds is read after dismissal, so the callback sees the user's new choice, and
        // it is invoked before onFinished.
        callback?.invoke(consentInfo.canRequestAds())
        onFinished?.run()

    }

    private fun onConsentFormLoadError(
        showAgain: Boolean,
        activity: Activity,
        onFinished: Runnable?,
        e: FormError
    ) {
        AppLog.error("CONSENT ERROR = ${e.errorCode} / ${e.message}", suffix = "Consent_")
        Firebase.analytics.logEvent("consent_done", null)

        // The toast appears only for a forced re-show; a failure during the normal flow is only
        // logged.
        if (showAgain) {
            showErrorToast(activity, e.errorCode)
        }
        onFinished?.run()
    }

    private fun showErrorToast(activity: Activity, errorCode: Int) {
        // Error codes not listed here fall back to the default message.
        val msg = when (errorCode) {
            FormError.ErrorCode.INTERNAL_ERROR -> ToastMessages.internalErrorMessage
            FormError.ErrorCode.INTERNET_ERROR -> ToastMessages.internetErrorMessage
            FormError.ErrorCode.INVALID_OPERATION -> ToastMessages.invalidOperationMessage
            FormError.ErrorCode.TIME_OUT -> ToastMessages.timeoutMessage
            else -> ToastMessages.defaultErrorMessage
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }


}
