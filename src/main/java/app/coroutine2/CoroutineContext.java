package app.coroutine2;

import function.CoroutineFunction;

/**
 * A set of elements looked up by Key, combined with plus and reduced with minusKey.
 */
public interface CoroutineContext {
    Element get(Key key);

    Object fold(Object initial, CoroutineFunction operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key key);
}
