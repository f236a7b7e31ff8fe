/*
 * Supplies the execution targets used by the app: a main-thread executor that posts each command
 * to a Handler on the main Looper, a SerialExecutor wrapping the executor passed to the
 * constructor, and a dispatcher built from that same SerialExecutor. Work sent through the
 * dispatcher and work submitted straight to the serial executor therefore end up on one
 * SerialExecutor. postToMain hands the action and this instance to TaskExecutorsDefaults.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import dispatch.Dispatcher;
import dispatch.Dispatchers;

import executor.SerialExecutor;

import java.util.concurrent.Executor;

public class DefaultTaskExecutors implements TaskExecutors {

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Handler.post only enqueues, so commands run later on the main thread in posting
            // order, even when execute is called from the main thread.
            mainHandler.post(command);
        }
    };
    private final SerialExecutor serialExecutor;
    private final Dispatcher scheduler;

    public DefaultTaskExecutors(Executor executor) {
        serialExecutor = new SerialExecutor(executor);
        // Built on serialExecutor, not on the raw executor, so the dispatcher does not get a
        // second, separate path to the underlying threads.
        scheduler = Dispatchers.fromExecutor(serialExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public Dispatcher getScheduler() {
        return scheduler;
    }

    @Override
    public void postToMain(@NonNull Runnable action) {
        TaskExecutorsDefaults.postToMain(this, action);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }
}
