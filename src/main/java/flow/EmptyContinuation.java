/*
 * Continuation with the empty context that ignores its result, shared through one instance.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Any result, whether a value or a failure, is dropped here.
     */
    @Override
    public final void resumeWith(Object result) {
    }
}
