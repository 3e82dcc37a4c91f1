/*
 * Coroutine context that pairs another context with a Throwable; its four context operations all
 * forward to the wrapped context.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

public final class ThrowingContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable cause;

    public ThrowingContext(CoroutineContext coroutineContext, Throwable th) {
        this.context = coroutineContext;
        this.cause = th;
    }

    @Override
    public final Object fold(Object r, Function2 coroutineFunction) {
        // fold visits only the wrapped context's elements.
        return this.context.fold(r, coroutineFunction);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The result is whatever the wrapped context returns, so it does not keep the pairing with
        // cause.
        return this.context.plus(coroutineContext);
    }
}
