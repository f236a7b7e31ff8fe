// Stand-in for the com.selnodex subscription SDK's models (see com.selnodex.Selnodex).
package com.selnodex.models

import java.math.BigDecimal

class SelnodexConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = SelnodexConfig(apiKey)
    }
}

class SelnodexProfile(val accessLevels: Map<String, AccessLevel>, val integrationIds: Map<String, String>) {
    class AccessLevel(val isActive: Boolean)
}

class SelnodexPaywall(val placementId: String, val locale: String, val vendorProductIds: List<String>)

class SelnodexPaywallProduct(val vendorProductId: String, val localizedTitle: String, val price: Price) {
    class Price(val amount: BigDecimal, val currencyCode: String)
}

sealed class SelnodexPurchaseResult {
    class Success(val purchase: Purchase?) : SelnodexPurchaseResult()
    object Pending : SelnodexPurchaseResult()
    object UserCanceled : SelnodexPurchaseResult()

    class Purchase(val originalJson: String, val signature: String)
}
