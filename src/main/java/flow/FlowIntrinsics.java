/*
 * Runs flow code under a coroutine context and creates channel flows with default values.
 * invokeInContext installs a context's thread-local state, calls a two-argument function with a
 * ContinuationImpl that carries that context, and restores the earlier state even if the call
 * throws. buildChannelFlow fills in defaults selected by a bit mask and then calls the
 * ChannelFlowBuilder. nullMarker is a shared symbol named NULL.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class FlowIntrinsics {
    public static final Symbol nullMarker;

    static {
        nullMarker = new Symbol("NULL");
    }

    // Runs the function with the thread context of coroutineContext installed, restoring it afterwards.
    public static final Object invokeInContext(CoroutineContext coroutineContext, Object value, Object oldState, Function2 coroutineFunction, Continuation continuation) {
        // The value updateThreadContext returns is kept so the finally block can put the previous
        // thread state back.
        Object restoreState = ThreadContextKt.updateThreadContext(coroutineContext, oldState);
        Object result;
        try {
            // The function sees coroutineContext through the wrapper, while its results still
            // resume the caller's continuation.
            ContinuationImpl continuationImpl = new ContinuationImpl(continuation, coroutineContext);
            if (coroutineFunction == null) {
                result = coroutineFunction.invoke(value, continuationImpl);
            } else {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(coroutineFunction, 2);
                result = coroutineFunction.invoke(value, continuationImpl);
            }
        } finally {
            // Runs even when the function throws, so the thread never keeps this context installed
            // after the call.
            ThreadContextKt.restoreThreadContext(coroutineContext, restoreState);
        }
        // A suspended result is returned unchanged, and the work resumes later through the
        // wrapper.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }

    /**
     * Bits in mask select defaults: bit 1 uses the empty context, bit 2 capacity -3, bit 4 SUSPEND.
     * For example, mask = 6 keeps the given context but uses -3 and SUSPEND.
     */
    public static Flow buildChannelFlow(ChannelFlowBuilder channelFlowBuilder, CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow, int mask) {
        // With mask = 0 all three arguments pass through unchanged; with mask = 7 all three are
        // replaced.
        return channelFlowBuilder.buildChannelFlow((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }
}
