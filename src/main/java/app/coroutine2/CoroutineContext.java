/*
 * Contract for a keyed set of elements that can be looked up, folded, combined with another
 * context and reduced by removing a key.
 */
package app.coroutine2;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <E extends Element> E get(Key<E> key);

    Object fold(Object initial, Function2<Object, Object, Object> operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key<?> key);
}
