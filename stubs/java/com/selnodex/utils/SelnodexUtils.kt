// Stand-in for the com.selnodex subscription SDK's result, callback and time types (see com.selnodex.Selnodex).
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

sealed class SelnodexResult<out T> {
    class Success<T>(val value: T) : SelnodexResult<T>()
    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: T)
}

fun interface ErrorCallback {
    fun onResult(error: SelnodexError?)
}

enum class SelnodexLogLevel { ERROR, WARN, INFO, VERBOSE }

class TimeInterval private constructor(val millis: Long) {
    companion object {
        fun seconds(seconds: Int) = TimeInterval(seconds * 1000L)
    }
}

val Int.seconds: TimeInterval get() = TimeInterval.seconds(this)
