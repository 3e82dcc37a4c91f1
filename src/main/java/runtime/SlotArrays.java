package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Two parallel arrays of length i. The context argument is not stored.
 */
public final class SlotArrays {
    public final Object[] objects;
    public final ThreadContextElement[] handlers;

    public SlotArrays(int i, CoroutineContext coroutineContext) {
        this.objects = new Object[i];
        this.handlers = new ThreadContextElement[i];
    }
}
