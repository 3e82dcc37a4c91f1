package app.coroutine2;

import function.CoroutineFunction;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.c4_2;

/**
 * Context element that is itself a one-element context; fold calls the operation once, with this
 * element as the only entry.
 */
public abstract class ContextElement implements Element {
    public final Key key;

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public final Object fold(Object initial, CoroutineFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return c4_2.w(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return c4_2.v(this, key);
    }

    @Override
    public Element get(Key key) {
        return c4_2.f(this, key);
    }

    /**
     * The key must be non-null.
     */
    public ContextElement(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }
}
