package state

/** Process-wide flag: the launcher screen has started in this process. */
object AppState {
    @Volatile
    var isStarted: Boolean = false
        private set

    fun setStarted(started: Boolean) {
        isStarted = started
    }
}
