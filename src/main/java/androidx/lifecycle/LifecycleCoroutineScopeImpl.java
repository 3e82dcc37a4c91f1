/*
 * Ties a coroutine context to a Lifecycle. The context is cancelled at construction if the
 * lifecycle is already DESTROYED. Otherwise, once registered as an observer, it is cancelled on
 * the first state change that finds the lifecycle DESTROYED, and the scope then unregisters
 * itself.
 */
package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import coroutinejobs.CoroutineLauncher;
import coroutinejobs.CoroutineScope;
import app.coroutine2.CoroutineContext;

public final class LifecycleCoroutineScopeImpl implements LifecycleEventObserver, CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final Lifecycle lifecycle;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            CoroutineLauncher.cancel(coroutineContext, null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle lifecycle = this.lifecycle;
        // DESTROYED is the lowest state, so this comparison matches DESTROYED only.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            CoroutineLauncher.cancel(this.coroutineContext, null);
        }
    }
}
