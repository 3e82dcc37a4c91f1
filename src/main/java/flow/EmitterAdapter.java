/*
 * Turns a two-argument function into a FlowCollector whose emit calls it with the value and the
 * continuation.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmitterAdapter implements FlowCollector {
    public final Function2 flow;

    public EmitterAdapter(Function2 flowFunction) {
        this.flow = flowFunction;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        Object invoke = this.flow.invoke(t, continuation);
        // The suspension marker is passed back so the caller suspends; any other result is
        // replaced by Unit.
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
