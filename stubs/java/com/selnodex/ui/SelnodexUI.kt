// Stand-in for the com.selnodex subscription SDK's paywall UI (see com.selnodex.Selnodex): a plain view
// with the paywall's title and one button per product. Products can't be loaded without a store, and a
// tap on a product starts a purchase that fails.
package com.selnodex.ui

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.TimeInterval
import java.math.BigDecimal

object SelnodexUI {
    class LocalizedViewConfiguration(val paywall: SelnodexPaywall)

    fun getViewConfiguration(
        paywall: SelnodexPaywall,
        loadTimeout: TimeInterval,
        callback: ResultCallback<SelnodexResult<LocalizedViewConfiguration>>
    ) {
        callback.onResult(SelnodexResult.Success(LocalizedViewConfiguration(paywall)))
    }

    fun getPaywallView(
        activity: Activity,
        viewConfig: LocalizedViewConfiguration,
        products: List<SelnodexPaywallProduct>?,
        eventListener: SelnodexUiDefaultEventListener,
        insets: SelnodexPaywallInsets
    ): SelnodexPaywallView {
        val shown = products ?: viewConfig.paywall.vendorProductIds.map {
            SelnodexPaywallProduct(it, it, SelnodexPaywallProduct.Price(BigDecimal.ZERO, ""))
        }
        eventListener.onLoadingProductsFailure(SelnodexError("billing service unavailable"), activity)
        return SelnodexPaywallView(activity, viewConfig.paywall, shown, eventListener)
    }
}

enum class SelnodexPaywallInsets { UNSPECIFIED }

class SelnodexPaywallView internal constructor(
    context: Context,
    paywall: SelnodexPaywall,
    products: List<SelnodexPaywallProduct>,
    listener: SelnodexUiDefaultEventListener
) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(TextView(context).apply { text = paywall.placementId; setTextColor(0xFF000000.toInt()) })
        for (product in products) {
            addView(Button(context).apply {
                text = product.localizedTitle
                setOnClickListener { purchase(product, listener) }
            })
        }
    }

    private fun purchase(product: SelnodexPaywallProduct, listener: SelnodexUiDefaultEventListener) {
        listener.onPurchaseStarted(product, context)
        Selnodex.makePurchase(product) { result ->
            when (result) {
                is SelnodexResult.Success -> listener.onPurchaseFinished(result.value, product, context)
                is SelnodexResult.Error -> listener.onPurchaseFailure(result.error, product, context)
            }
        }
    }
}
