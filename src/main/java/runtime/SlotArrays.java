package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Two parallel arrays of length size. The context argument is not stored.
 */
public final class SlotArrays {
    public final Object[] objects;
    public final ThreadContextElement[] handlers;

    public SlotArrays(int size, CoroutineContext coroutineContext) {
        this.objects = new Object[size];
        this.handlers = new ThreadContextElement[size];
    }
}
