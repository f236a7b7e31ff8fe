package app.selnodex

import admost.sdk.base.AdMost
import android.app.Application
import android.content.Context
import app.ads2.ConfigValues
import app.tracking.AppUtils
import app.tracking.TrackerPrefs
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import pool.ResultCallback2
import tracking.adjust.AdjustSetup
import java.math.BigDecimal

object SelnodexManager {
    private val currencySymbols: Map<String, String> = mapOf(
        "EUR" to "€",
        "EURO" to "€",
        "USD" to "$",
        "GBP" to "£",
        "JPY" to "¥",
        "CNY" to "¥",
        "INR" to "₹",
        "AUD" to "A$",
        "CAD" to "C$",
        "CHF" to "CHF",
        "SGD" to "S$",
        "HKD" to "HK$",
        "KRW" to "₩",
        "BRL" to "R$",
        "ZAR" to "R",
        "RUB" to "₽",
        "MXN" to "Mex$",
        "IDR" to "Rp",
        "TRY" to "₺",
        "THB" to "฿",
        "AED" to "د.إ",
        "SAR" to "﷼",
        "MYR" to "RM",
        "PHP" to "₱",
        "VND" to "₫",
        "NGN" to "₦",
        "PLN" to "zł",
        "SEK" to "kr",
        "NOK" to "kr",
        "DKK" to "kr",
        "HUF" to "Ft",
        "CZK" to "Kč",
        "ILS" to "₪",
        "ARS" to "AR$",
        "CLP" to "CLP$",
        "COP" to "COL$",
        "PEN" to "S/",
        "NZD" to "NZ$",
        "EGP" to "E£",
        "BDT" to "৳",
        "PKR" to "₨",
        "KWD" to "KD",
        "QAR" to "QR",
        "BHD" to "BD",
        "OMR" to "OMR",
        "LKR" to "Rs",
        "KES" to "KSh",
        "GHS" to "GH₵",
        "TWD" to "NT$",
        "UAH" to "₴",
        "RON" to "lei"
    )

    // reports to the callback whether the Selnodex profile has an active premium access level
    fun checkPremiumStatus(callback: ResultCallback2<Boolean>) {
        // The callback receives exactly one boolean, delivered when Selnodex returns the profile.
        Selnodex.getProfile(ProfileCallback(callback))
    }

    /**
     * Activates Selnodex and Adjust and links the Adjust, Facebook and Firebase identifiers to Selnodex
     *
     * @param application        activity application
     * @param selnodexKey          Selnodex public api key
     * @param appTokenResId      string resource id of the Adjust app token
     * @param mainActivity       main activity class passed to the Adjust setup
     * @param facebookEnabled    enables the Facebook option of the Adjust setup
     * @param revenueMap         adjust revenue map
     * @param pushToken          passed to the Adjust setup together with the app token
     * @param attributionListener adjust attribution listener
     */
    fun activate(
        application: Application,
        selnodexKey: String,
        appTokenResId: Int,
        mainActivity: Class<*>,
        facebookEnabled: Boolean = true,
        revenueMap: HashMap<String, Any?> = HashMap<String, Any?>(),
        pushToken: String? = null,
        attributionListener: OnAttributionChangedListener? = null
    ) {
        val appToken = application.getString(appTokenResId)

        val builder = AdjustSetup.Builder(application, mainActivity)

        val selnodexConfig = SelnodexConfig.Builder(selnodexKey)
            .build()
        // Selnodex is activated before Adjust starts, so every identifier and attribution call below
        // goes to an activated SDK.
        Selnodex.activate(application, selnodexConfig)
        Selnodex.setLogLevel(SelnodexLogLevel.VERBOSE)

        AdjustSetup.setEnabled(true)
        builder.withAppToken(appToken, pushToken)
        if (facebookEnabled) {
            builder.withFacebook()
        }
        // An empty map leaves the builder without a revenue map.
        if (!revenueMap.isEmpty()) {
            builder.withRevenueMap(revenueMap)
        }
        builder.withAttributionListener { attribution: AdjustAttribution? ->
            onAdjustAttribution(
                attributionListener,
                attribution
            )
        }
        // Starts Adjust only after every option above has been set on the builder.
        builder.start()

        // The Adjust id arrives asynchronously and may be null, in which case setAdjustDeviceId
        // sends nothing.
        Adjust.getAdid { adjustAdId: String? -> setAdjustDeviceId(adjustAdId) }

        val anonymousId = AppEventsLogger.getAnonymousAppDeviceGUID(application)
        Selnodex.setIntegrationIdentifier(
            "facebook_anonymous_id", anonymousId
        ) { e -> ignoreFacebookIdError(e) }

        // Fetches the attribution Adjust already holds, while the listener covers later changes;
        // both send it to Selnodex as "adjust", but errors here are ignored rather than printed.
        Adjust.getAttribution { attribution: AdjustAttribution? ->
            sendAttribution(
                attribution
            )
        }

        // The Firebase instance id also arrives asynchronously; a failure is only printed and
        // Selnodex is not told.
        FirebaseAnalytics.getInstance(application).appInstanceId.addOnSuccessListener(FirebaseIdHandler)
            .addOnFailureListener { exception -> logException(exception) }
    }

    /**
     * Checks if an `SelnodexProfile` object has premium access.
     *
     * @return `true` if the profile has premium access, `false` otherwise.
     */
    private fun hasPremiumAccess(profile: SelnodexProfile): Boolean {
        val accessLevels = profile.accessLevels
        val premiumAccess = accessLevels["premium"]
        // Only the access level keyed "premium" counts; a missing level gives false.
        return premiumAccess?.isActive == true
    }

    private fun onAdjustAttribution(
        attributionListener: OnAttributionChangedListener?,
        attribution: AdjustAttribution?
    ) {
        // A null attribution throws here before the caller's listener is reached, unlike
        // sendAttribution, which returns quietly on null.
        Selnodex.updateAttribution(
            attribution!!, "adjust"
        ) { e: SelnodexError? -> logError(e) }

        // The caller's listener runs only after the attribution has been handed to Selnodex.
        if (attributionListener != null) {
            attributionListener.onAttributionChanged(attribution)
        }
    }

    private fun sendAttribution(attribution: AdjustAttribution?) {
        if (attribution == null) {
            return
        }

        Selnodex.updateAttribution(
            attribution, "adjust"
        ) { error: SelnodexError? -> ignoreAttributionError(error) }
    }

    private fun ignoreFacebookIdError(e: SelnodexError?) {
    }

    private fun ignoreAttributionError(error: SelnodexError?) {
    }

    private fun logError(e: SelnodexError?) {
        if (e == null) return
        e.printStackTrace()
    }

    private fun ignoreAdjustIdError(e: SelnodexError?) {
        // do nothing
    }

    private fun setAdjustDeviceId(adjustAdId: String?) {
        if (adjustAdId == null) return
        Selnodex.setIntegrationIdentifier("adjust_device_id", adjustAdId
        ) { e -> ignoreAdjustIdError(e) }
    }

    /**
     * Selnodex callback that checks if a user has premium access
     */
    private class ProfileCallback(private val callback: ResultCallback2<Boolean>) :
        ResultCallback<SelnodexResult<SelnodexProfile>> {
        override fun onResult(result: SelnodexResult<SelnodexProfile>) {
            handleResult(result)
        }

        private fun handleResult(result: SelnodexResult<SelnodexProfile>) {
            // A failed profile request is reported as false, the same as a profile without
            // premium.
            if (result is SelnodexResult.Success) {
                // Extract the SelnodexProfile object from the Success result.
                val profile = result.value
                if (hasPremiumAccess(profile)) {
                    // Call the callback function with true if the profile is premium.
                    callback.accept(true)
                    return
                }
            }
            // Call the callback function with false in all other cases.
            callback.accept(false)
        }
    }

    fun trackPurchase(
        context: Context, result: SelnodexPurchaseResult.Success?, product: SelnodexPaywallProduct, tag: String?
    ) {

        if (AppUtils.isContextAvailable(context) == false) {
            return
        }

        // Without a purchase result nothing is tracked.
        val select = result ?: return

        // The open count read at purchase time is the suffix added to every tag.
        val openCount = TrackerPrefs.getInstance(context).getAppOpenCount()

        val price = product.price

        val configValues = ConfigValues.getInstance(context)

        // This remote config flag turns off all purchase tracking through this method.
        if (configValues.getBooleanValue("stop_trackiap4adapty")) return

        // Amount is scaled to millionths before it is sent, so a price of 4.99 becomes 4990000.0;
        // the currency code is passed unchanged.
        val priceValue = price.amount.multiply(BigDecimal.valueOf(1_000_000)).toDouble()
        val priceCurrency = price.currencyCode

        val tags = if (tag == null) emptyArray<String>() else arrayOf(tag)

        if (tags.isEmpty() && AppUtils.isDebuggable(context)) {
            // A null tag fails only in debuggable builds; release builds fall through and use the
            // "premium" tag.
            throw NullPointerException("requestAndLastPurchaseToAdmost : check your admost tag. it must not be empty or null")
        }

        // every tag gets the app open count appended; without a tag "premium" is used
        val tagsWithoutEmpty =
            if (tags.isEmpty()) arrayOf("premium_$openCount")
            else tags.map { "${it}_$openCount" }.toTypedArray()

        val purchase = select.purchase
        // When the result carries no purchase, null receipt data and signature are passed on.
        AdMost.getInstance().trackIAP(
            purchase?.originalJson,
            purchase?.signature,
            priceValue,
            priceCurrency,
            tagsWithoutEmpty,
            false
        )
    }

    private fun logException(exception: java.lang.Exception) {
        exception.printStackTrace()
    }

    private object FirebaseIdHandler : Function1<String?, Unit> {
        override fun invoke(instanceId: String?) {
            if (instanceId == null) {
                return
            }

            Selnodex.setIntegrationIdentifier("firebase_app_instance_id", instanceId
            ) { e -> ignoreFirebaseIdError(e) }
        }

        private fun ignoreFirebaseIdError(e: SelnodexError?) {
            // do nothing
        }
    }
}
