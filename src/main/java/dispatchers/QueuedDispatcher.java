package dispatchers;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import oh.l0_2;

import app.coroutine2.h_2;

public abstract class QueuedDispatcher extends l0_2 {
    public CoroutineScheduler queue;

    @Override // oh.s_2
    public final void l(h_2 context, Runnable block) {
        CoroutineScheduler queue = this.queue;
        AtomicLongFieldUpdater updater = CoroutineScheduler.i;
        queue.d(false, block);
    }
}
