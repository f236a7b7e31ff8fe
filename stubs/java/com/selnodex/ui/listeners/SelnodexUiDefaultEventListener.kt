// Stand-in for the com.selnodex subscription SDK's paywall event listener (see com.selnodex.Selnodex).
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPurchaseResult

open class SelnodexUiDefaultEventListener {
    /** true asks the paywall to retry loading; the default does not. */
    open fun onLoadingProductsFailure(error: SelnodexError, context: Context): Boolean = false

    open fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {}

    open fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {}

    open fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {}

    open fun onRestoreFailure(error: SelnodexError, context: Context) {}
}
