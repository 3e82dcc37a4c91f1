package flow;

import app.coroutine2.Continuation;
import app.coroutine2.CoroutineContext;
import app.coroutine2.EmptyContext;

/**
 * Continuation with the empty context that ignores any result passed to resumeWith.
 */
public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.instance;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
