/*
 * Passes the IBinder from a service connection to a thread that waits for it. onServiceConnected
 * puts the binder into a queue, and waitForBinder blocks on that queue until one arrives.
 */
package com.tnkfactory.ad.pub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinder implements ServiceConnection {
    public boolean bound;
    public final LinkedBlockingQueue binders;

    public ServiceBinder() {
        this.bound = false;
        this.binders = new LinkedBlockingQueue();
    }

    // blocks until the service is connected; may only be called once
    public final IBinder waitForBinder() throws InterruptedException {
        // bound is set before the wait and never cleared, so a second call throws
        // IllegalStateException even if the first is still waiting.
        if (this.bound) {
            throw new IllegalStateException();
        } else {
            this.bound = true;
            Object binder = this.binders.take();
            return (IBinder)binder;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        try {
            // The queue is unbounded, so put does not wait for space. If the thread is
            // interrupted, the binder is dropped silently.
            this.binders.put(binder);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }
}
