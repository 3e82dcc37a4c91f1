/*
 * Callback that carries a coroutine context and takes an untyped result through resumeWith.
 */
package app.coroutine2;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
