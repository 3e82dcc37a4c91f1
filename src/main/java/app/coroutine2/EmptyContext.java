/*
 * Context that holds no elements and is shared through one instance, so each operation hands back
 * either the input or nothing.
 */
package app.coroutine2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext instance = new EmptyContext();

    @Override
    public final Object fold(Object initial, Function2<Object, Object, Object> operation) {
        // With no elements to visit, fold returns initial without ever calling operation.
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        // A non-null key is still required even though there is nothing to remove.
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding any context to the empty one returns that argument itself, so combining can start
        // from this instance.
        return context;
    }
}
