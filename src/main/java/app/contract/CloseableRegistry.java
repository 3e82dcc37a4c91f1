/*
 * Holds cleared-listeners and notifies every one when closeAll runs; HiltViewModelFactory
 * registers closeAll as a closeable on each view model it builds.
 */
package app.contract;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    public final void closeAll() {
        // Checks against the main looper's thread, so a call from any other thread throws before
        // any listener runs.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = closeables.iterator();
        while (iterator.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
        }
    }
}
