package listener

/**
 * The rating prompt's result: the stars given (-1 when it was dismissed without a rating) and
 * whether the user was satisfied.
 */
fun interface RateListener {
    fun onRate(rating: Float, satisfied: Boolean)
}
