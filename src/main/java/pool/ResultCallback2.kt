package pool

/** Hands one result to its receiver: premium status (SelnodexManager), interstitial event ids (InterstitialAd). */
fun interface ResultCallback2<T> {
    fun accept(result: T)
}
