package dispatchers;

import oh.s_2;

import runtime.a_2;

public final class DefaultDispatcher extends QueuedDispatcher {
    public static final DefaultDispatcher INSTANCE;

    static {
        int corePoolSize = SchedulerDefaults.corePoolSize;
        int maxPoolSize = SchedulerDefaults.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerDefaults.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerDefaults.schedulerName;
        DefaultDispatcher coroutineDispatcher = new DefaultDispatcher();
        coroutineDispatcher.queue = new CoroutineScheduler(corePoolSize, idleWorkerKeepAliveNs, schedulerName, maxPoolSize);
        INSTANCE = coroutineDispatcher;
    }

    @Override // oh.s_2
    public s_2 s(int parallelism) {
        a_2.a(1);
        return 1 >= SchedulerDefaults.corePoolSize ? this : super.s(1);
    }

    @Override // oh.s_2
    public String toString() {
        return "Dispatchers.Default";
    }

    @Override // oh.l0_2
    public void close() {
        // Closing is refused because BlockingDispatcher, and through it Dispatchers.IO, submits to
        // this same scheduler.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
