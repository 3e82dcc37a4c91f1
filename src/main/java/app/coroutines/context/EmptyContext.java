/*
 * Tail of every context chain: lookups return null, a non-null value starts a one-entry chain
 * ending here, and a null value returns this unchanged.
 */
package app.coroutines.context;

import kotlin.reflect.KClass;

import app.coroutines.ContextBase;

public final class EmptyContext extends ContextBase {

    public static final EmptyContext INSTANCE = new EmptyContext();


    @Override
    public final Object get(KClass key) {
        return null;

    }

    @Override
    public final ContextBase withElement(KClass contextKey, Object value) {
        if (value != null) {
            return new ContextElement(contextKey, value, this);
        }
        return this;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
