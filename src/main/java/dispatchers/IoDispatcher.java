/*
 * Serves both as the IO dispatcher and as a plain Executor, sending every task into a
 * BlockingDispatcher view whose parallelism is read once, at class load.
 */
package dispatchers;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    /**
     * The limit comes from the system property if set, else max(64, processor count), kept within
     * 1 to Integer.MAX_VALUE; with 8 processors the default is 64, with 96 it is 96.
     */
    public static final CoroutineDispatcher parallelDispatcher = BlockingDispatcher.INSTANCE.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", Math.max(64, SystemPropsKt.getAVAILABLE_PROCESSORS()), 1, Integer.MAX_VALUE));

    @Override // oh.s_2
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        parallelDispatcher.dispatch(coroutineContext, runnable);
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        // Executor callers have no coroutine context, so the empty one is passed on to dispatch.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    public Executor getExecutor() {
        return this;
    }

    public String toString() {
        return "Dispatchers.IO";
    }

    @Override // oh.l0_2
    public void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override // oh.s_2
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Views are taken from BlockingDispatcher directly, so they are not bounded by
        // parallelDispatcher's limit.
        return BlockingDispatcher.INSTANCE.limitedParallelism(parallelism);
    }
}
