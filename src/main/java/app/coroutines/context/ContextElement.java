package app.coroutines.context;

import ch.e_2;

import com.google.android.gms.internal.measurement.m5;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.util.sequence.i_2;
import app.util.sequence.k;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.ContextBase;
import app.json.JsonConfigLambda;
import app.util.function.VoidFunction;

/**
 * An immutable chain of key/value entries, newest first. withElement keeps each key at most once.
 */
public final class ContextElement extends ContextBase {

    public final ContextBase next;

    public final e_2 key;

    public final Object value;


    public ContextElement(e_2 key, Object obj, ContextBase contextBase) {
        super();
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(contextBase, "next");
        this.key = key;
        this.value = obj;
        this.next = contextBase;
    }

    @Override
    public final Object get(e_2 contextKey) {
        if (contextKey.equals(this.key)) {
            return m5.p(contextKey).cast(this.value);
        }
        return this.next.get(contextKey);
    }

    /**
     * Any entry with the key is dropped first, then a non-null value is put at the head; null
     * means remove. For c→b→a, removing b rebuilds only c on top of a.
     */
    @Override
    public final ContextBase withElement(e_2 contextKey, Object obj) {
        ContextBase remaining;
        if (contextKey.equals(this.key)) {
            remaining = this.next;
        } else {
            ContextBase nextWithoutKey = this.next.withElement(contextKey, null);
            // Getting the same instance back means the key was absent further down, so this entry
            // is reused instead of copied.
            if (nextWithoutKey == this.next) {
                remaining = this;
            } else {
                remaining = new ContextElement(this.key, this.value, nextWithoutKey);
            }
        }
        if (obj != null) {
            return new ContextElement(contextKey, obj, remaining);
        }
        return remaining;
    }

    @Override
    public final String toString() {
        JsonConfigLambda mapper = new JsonConfigLambda(5);
        Iterable iterable = (Iterable) k.I(new i_2(new VoidFunction(this, 7), mapper, 0));
        List list;
        // Entries are printed oldest first, so the chain is reversed unless it holds at most one
        // entry.
        if (iterable instanceof Collection && ((Collection) iterable).size() <= 1) {
            list = pg.i_2.Q(iterable);
        } else {
            list = pg.i_2.S(iterable);
            Collections.reverse(list);
        }
        return pg.i_2.J((Iterable) list, null, "{", "}", new JsonConfigLambda(6), 25);
    }
}
