/*
 * Wraps a continuation so that it reports a chosen coroutine context while passing results
 * straight to the wrapped one. FlowIntrinsics.invokeInContext builds one per call to run a
 * function under that context.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationImpl implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // The wrapped continuation counts as the caller frame only when it is a stack frame
        // itself, so stack walks continue through this wrapper.
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    public ContinuationImpl(Continuation continuation, CoroutineContext coroutineContext) {
        this.delegate = continuation;
        this.context = coroutineContext;
    }
}
