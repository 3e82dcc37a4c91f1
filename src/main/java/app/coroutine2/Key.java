package app.coroutine2;

/**
 * The key of a context element: a context holds at most one element per key.
 */
public interface Key<E extends Element> {
}
