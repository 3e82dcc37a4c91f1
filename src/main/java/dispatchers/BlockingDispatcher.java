package dispatchers;

import oh.s_2;

import app.coroutine2.h_2;

import runtime.a_2;

public final class BlockingDispatcher extends s_2 {
    public static final BlockingDispatcher INSTANCE = new BlockingDispatcher();

    @Override
    public void l(h_2 coroutineContext, Runnable runnable) {
        // Passes true where QueuedDispatcher passes false. DefaultDispatcher.INSTANCE must already
        // hold its queue.
        DefaultDispatcher.INSTANCE.queue.d(true, runnable);
    }

    @Override
    public s_2 s(int parallelism) {
        a_2.a(parallelism);
        // Requests at or above maxPoolSize return this dispatcher itself, not a wrapper.
        return parallelism >= SchedulerDefaults.maxPoolSize ? this : super.s(parallelism);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
