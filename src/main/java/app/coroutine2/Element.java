package app.coroutine2;

/**
 * A context element, itself a context of one element.
 */
public interface Element extends CoroutineContext {
    Key<?> getKey();
}
