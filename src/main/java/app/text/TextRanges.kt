package app.text

/** The characters of [text] from [start] up to [end] (exclusive), e.g. ":30" of "05:12:30" for 5, 8. */
fun extractRange(text: String, start: Int, end: Int): String = text.substring(start, end)
