package dispatchers;

import java.util.concurrent.Executor;

import oh.l0_2;
import oh.s_2;

import app.coroutine2.h_2;
import app.coroutine2.i_2;

import runtime.a_2;
import runtime.u_2;

/**
 * Process-wide IO dispatcher. Every task goes to parallelDispatcher, which is built from
 * BlockingDispatcher and submits to the default dispatcher's scheduler.
 */
public final class IoDispatcher extends l0_2 implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    /**
     * Parallelism is never below 64: Math.max keeps 64 whenever u_2.a is smaller.
     */
    public static final s_2 parallelDispatcher = BlockingDispatcher.INSTANCE.s(a_2.j(Math.max(64, u_2.a), 12, "kotlinx.coroutines.io.parallelism"));

    @Override // oh.s_2
    public void l(h_2 coroutineContext, Runnable runnable) {
        parallelDispatcher.l(coroutineContext, runnable);
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        // Executor calls use the i_2.b context and then follow the same route as l.
        l(i_2.b, command);
    }

    public String toString() {
        return "Dispatchers.IO";
    }

    @Override // oh.l0_2
    public void close() {
        // Closing is refused because INSTANCE is one shared, static dispatcher.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override // oh.s_2
    public s_2 s(int parallelism) {
        return BlockingDispatcher.INSTANCE.s(1);
    }
}
