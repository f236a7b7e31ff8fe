/*
 * Suspends a coroutine until a Play services Task finishes, returning its result or throwing its
 * failure. A task that has already finished is answered at once. Otherwise a completion listener
 * on the direct executor resumes the coroutine, and an optional token source is cancelled when the
 * coroutine is.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.MoreExecutors

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> awaitTask(task: Task<T>, cancelSource: CancellationTokenSource): T {
    return awaitInternal(task, cancelSource)
}

suspend fun <T> awaitTask(task: Task<T>): T {
    return awaitInternal(task, null)
}

private suspend fun <T> awaitInternal(task: Task<T>, cancelSource: CancellationTokenSource?): T {
    // A finished task skips suspension entirely, and a stored exception takes precedence over the
    // cancelled flag.
    if (task.isComplete) {
        val e = task.exception

        return if (e == null) {
            if (task.isCanceled) {
                CancellationException("Task $task was cancelled normally.").let { throw it }
            } else {
                task.result
            }
        } else {
            throw e
        }
    }
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(MoreExecutors.directExecutor(), OnCompleteListener { completed ->
            val e = completed.exception
            if (e == null) {
                if (completed.isCanceled) {
                    // Task cancellation cancels the coroutine, so the caller sees a
                    // CancellationException.
                    cont.cancel()
                } else {
                    cont.resume(completed.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        })
        // Only the overload given a source passes coroutine cancellation back to the task.
        cancelSource?.let { source ->
            cont.invokeOnCancellation {
                source.cancel()
            }
        }
    }
}
