/*
 * Interface for a type that supplies a coroutine context.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScopeOwner {
    CoroutineContext getContext();
}
