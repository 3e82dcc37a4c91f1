/*
 * Base for a context element that is also a context holding only itself, identified by the key
 * given at construction.
 */
package app.coroutine2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements Element {
    public final Key<?> key;

    @Override
    public final Key<?> getKey() {
        return key;
    }

    @Override
    public final Object fold(Object initial, Function2<Object, Object, Object> operation) {
        // fold calls operation exactly once, with initial and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CombinedContextKt.plusContexts(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        // Removing this element's own key leaves the empty context; any other key leaves the
        // element unchanged.
        return this.key.equals(key) ? EmptyContext.instance : this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends Element> E get(Key<E> key) {
        return this.key.equals(key) ? (E) this : null;
    }

    public ContextElement(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }
}
