package flow;

import app.coroutine.Flow;
import app.coroutine2.Continuation;
import app.coroutine2.CoroutineContext;
import app.coroutine2.EmptyContext;

import function.CoroutineFunction;

import runtime.Intrinsics;
import runtime.TtsInitListener;

import async.AsyncRunner;

import channels.BufferOverflow;

import intrinsics.CoroutineSingletons;

import runtime.Symbol;
import runtime.ThreadContext;

public abstract class FlowIntrinsics {
    public static final Symbol nullMarker;

    static {
        // Marker object named NULL.
        nullMarker = new Symbol("NULL", 0);
    }

    // Runs the function with the thread context of coroutineContext installed, restoring it afterwards.
    public static final Object invokeInContext(CoroutineContext coroutineContext, Object obj, Object oldState, CoroutineFunction coroutineFunction, Continuation continuation) {
        // The returned state must be handed back on restore. Restoring in finally resets the
        // thread context even when the function throws.
        Object restoreState = ThreadContext.updateThreadContext(coroutineContext, oldState);
        Object result;
        try {
            // The wrapper reports coroutineContext as its context while forwarding resumes to the
            // caller's continuation.
            ContinuationImpl continuationImpl = new ContinuationImpl(continuation, coroutineContext);
            if (coroutineFunction == null) {
                result = AsyncRunner.invokeWrapped(coroutineFunction, obj, continuationImpl);
            } else {
                // Confirms the function takes two arguments before calling it directly.
                TtsInitListener.checkArity(2, coroutineFunction);
                result = coroutineFunction.invoke(obj, continuationImpl);
            }
        } finally {
            ThreadContext.restoreThreadContext(coroutineContext, restoreState);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }

    /**
     * Bits in i select defaults: bit 1 uses the empty context, bit 2 capacity -3, bit 4 SUSPEND.
     * For example, i = 6 keeps the given context but uses -3 and SUSPEND.
     */
    public static Flow buildChannelFlow(ChannelFlowBuilder channelFlowBuilder, CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow, int i) {
        return channelFlowBuilder.buildChannelFlow((i & 1) != 0 ? EmptyContext.instance : coroutineContext, (i & 2) != 0 ? -3 : capacity, (i & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
