/*
 * Contract for obtaining main-thread, serial and coroutine execution targets, and for posting an
 * action to the main thread.
 */
package app.concurrent;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.Executor;

public interface TaskExecutors {
    Executor getMainExecutor();

    void postToMain(Runnable action);

    BoundedExecutor getSerialExecutor();

    CoroutineDispatcher getScheduler();
}
