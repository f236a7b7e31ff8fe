package app.callback

/** Told whether the user earned the reward of a rewarded ad. */
fun interface ResultListener {
    fun onResult(isRewarded: Boolean)
}
