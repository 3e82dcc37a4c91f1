package runtime;

import coroutine.ExecutionContext;

import scheduler.ScheduledEntry;

/**
 * Two parallel arrays of length i. The context argument is not stored.
 */
public final class SlotArrays {
    public final Object[] objects;
    public final ScheduledEntry[] handlers;

    public SlotArrays(int i, ExecutionContext coroutineContext) {
        this.objects = new Object[i];
        this.handlers = new ScheduledEntry[i];
    }
}
