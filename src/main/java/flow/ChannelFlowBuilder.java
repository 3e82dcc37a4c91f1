/*
 * Flow that can be rebuilt with a given context, capacity and overflow policy.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFlowBuilder extends Flow {
    Flow buildChannelFlow(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow);
}
