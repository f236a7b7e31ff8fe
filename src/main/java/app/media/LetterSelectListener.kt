package app.media

/** Paging callbacks of the letter and example pages. */
interface LetterSelectListener {
    fun onPrevious()

    fun onNext()
}
