/*
 * Holds the single scheduler used for non-blocking coroutine work; BlockingDispatcher submits into
 * this same scheduler, so both share one pool of workers.
 */
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends QueuedDispatcher {
    public static final DefaultDispatcher INSTANCE;

    static {
        int corePoolSize = TasksKt.CORE_POOL_SIZE;
        int maxPoolSize = TasksKt.MAX_POOL_SIZE;
        long idleWorkerKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher coroutineDispatcher = new DefaultDispatcher();
        // The scheduler must be in the inherited queue field before INSTANCE is published, since
        // QueuedDispatcher.dispatch and BlockingDispatcher read it through INSTANCE.
        coroutineDispatcher.queue = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = coroutineDispatcher;
    }

    @Override // oh.s_2
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A request for at least CORE_POOL_SIZE threads returns this dispatcher unchanged; fewer
        // gets a view capped at that count, after the argument is validated.
        return parallelism >= TasksKt.CORE_POOL_SIZE ? this : super.limitedParallelism(parallelism);
    }

    @Override // oh.s_2
    public String toString() {
        return "Dispatchers.Default";
    }

    @Override // oh.l0_2
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
