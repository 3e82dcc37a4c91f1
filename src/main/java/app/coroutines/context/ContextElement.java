/*
 * Stores typed context values as an immutable singly linked chain keyed by KClass, with the newest
 * entry at the head and EmptyContext at the tail. get walks the chain until a key matches or the
 * tail returns null. withElement returns a chain in which the key appears at most once, and a null
 * value only removes it.
 */
package app.coroutines.context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import app.coroutines.ContextBase;

public final class ContextElement extends ContextBase {

    public final ContextBase next;

    public final KClass key;

    public final Object value;


    public ContextElement(KClass key, Object value, ContextBase next) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(next, "next");
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override
    public final Object get(KClass contextKey) {
        if (contextKey.equals(this.key)) {
            // getJavaObjectType maps primitive classes to their boxed type, so the cast also works
            // for values stored under a primitive key.
            return JvmClassMappingKt.getJavaObjectType(contextKey).cast(this.value);
        }
        return this.next.get(contextKey);
    }

    @Override
    public final ContextBase withElement(KClass contextKey, Object value) {
        ContextBase remaining;
        if (contextKey.equals(this.key)) {
            remaining = this.next;
        } else {
            // When next comes back as the same object the key was absent and this node is reused.
            // Example: setting A=3 on B=2 -> A=1 drops A=1, rebuilds B=2 over EmptyContext and
            // prepends A=3.
            ContextBase nextWithoutKey = this.next.withElement(contextKey, null);
            if (nextWithoutKey == this.next) {
                remaining = this;
            } else {
                remaining = new ContextElement(this.key, this.value, nextWithoutKey);
            }
        }
        if (value != null) {
            return new ContextElement(contextKey, value, remaining);
        }
        return remaining;
    }

    @Override
    public final String toString() {
        List<ContextElement> list = new ArrayList<>();
        for (ContextBase c = this; c instanceof ContextElement; c = ((ContextElement) c).next) {
            list.add((ContextElement) c);
        }
        // Entries are printed oldest first.
        Collections.reverse(list);
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(list.get(i).key).append('=').append(list.get(i).value);
        }
        return sb.append('}').toString();
    }
}
