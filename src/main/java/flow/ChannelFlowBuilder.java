package flow;

import app.coroutine.Flow;
import app.coroutine2.CoroutineContext;

import channels.BufferOverflow;

public interface ChannelFlowBuilder extends Flow {
    /**
     * Returns a flow that uses the given context, buffer capacity and overflow policy.
     */
    Flow buildChannelFlow(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);
}
