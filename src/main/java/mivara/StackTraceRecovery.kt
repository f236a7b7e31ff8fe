/*
 * Holds a coroutine-boundary frame from ArtificialStackFrames and the class names of
 * BaseContinuationImpl and of this object. Each name is read through runCatching, so a failing
 * lookup yields its fixed fallback string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package mivara

import _COROUTINE.ArtificialStackFrames
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

// Exceptions are passed through with their stack traces left unchanged.
internal object StackTraceRecovery {
    private val executionStart = ArtificialStackFrames().coroutineBoundary()
    private val baseContinuationImplClassName = runCatching {
        BaseContinuationImpl::class.java.canonicalName
    }.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")
    private val stackTraceRecoveryClassName = runCatching {
        StackTraceRecovery::class.java.canonicalName
    }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

    fun <E : Throwable> E.sanitizeStackTrace(): E = this
}
