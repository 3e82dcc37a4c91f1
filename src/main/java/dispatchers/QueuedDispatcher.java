/*
 * Base for dispatchers backed by a CoroutineScheduler, which a subclass must assign to queue
 * before any dispatch.
 */
package dispatchers;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class QueuedDispatcher extends ExecutorCoroutineDispatcher {
    public CoroutineScheduler queue;

    public Executor getExecutor() {
        return this.queue;
    }

    @Override // oh.s_2
    public final void dispatch(CoroutineContext context, Runnable block) {
        CoroutineScheduler queue = this.queue;
        // Every task sent through here is tagged non-blocking, unlike BlockingDispatcher's
        // submissions to the same scheduler.
        queue.dispatch(block, TasksKt.NonBlockingContext, false);
    }
}
