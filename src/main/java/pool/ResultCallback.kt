package pool

/** Told whether a reward gate let the user through. */
fun interface ResultCallback {
    fun accept(granted: Boolean)
}
