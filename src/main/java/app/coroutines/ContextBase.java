package app.coroutines;

import kotlin.reflect.KClass;

/**
 * An immutable map from a class to a value of that class: the empty one or a chain of entries.
 */
public abstract class ContextBase {
    public abstract Object get(KClass key);

    /** A copy with the key's value replaced; a null value removes the key. */
    public abstract ContextBase withElement(KClass key, Object value);
}
