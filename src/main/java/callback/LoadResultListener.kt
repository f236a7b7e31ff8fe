package callback

/** Told once a full-screen ad's load has ended, with whether an ad is there. */
fun interface LoadResultListener {
    fun onLoadResult(loaded: Boolean)
}
