package app.contract;

import android.os.Looper;

import helpers.ToStringHelper;

import java.util.HashSet;
import java.util.Iterator;

import util.ThreadUtil;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    /**
     * Must run on the main thread and throws IllegalStateException elsewhere.
     */
    public final void closeAll() {
        // The main looper's thread is cached on first use.
        if (ThreadUtil.mainThread == null) {
            ThreadUtil.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != ThreadUtil.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = closeables.iterator();
        if (iterator.hasNext()) {
            throw ToStringHelper.unexpectedElement(iterator);
        }
    }
}
