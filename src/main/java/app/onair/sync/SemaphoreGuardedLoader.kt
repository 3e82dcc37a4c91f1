package app.onair.sync

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import scope.LoaderScope

/**
 * Runs the load while holding [netSemaphore]. The permit is released when the load
 * finishes, also when it fails.
 */
class SemaphoreGuardedLoader(
    val delegate: OnControlsClickListener,
    val viewModelScope: LoaderScope,
    val netSemaphore: Semaphore,
    val ioDispatcher: LoaderContext,
) : SuspendLoader {

    /**
     * The permit is taken before the try, so the finally releases only a permit that is held. A
     * cancelled acquire releases nothing.
     */
    override suspend fun acquireAndLoad(): LoadResult? {
        netSemaphore.acquire()
        return try {
            // runInterruptible interrupts the blocking load's thread if this coroutine is
            // cancelled.
            runInterruptible { delegate.load(viewModelScope, ioDispatcher) }
        } finally {
            netSemaphore.release()
        }
    }
}
