/*
 * Executor that can also report whether the calling thread is its own.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface BoundedExecutor extends Executor {
    boolean isCurrentThread();
}
