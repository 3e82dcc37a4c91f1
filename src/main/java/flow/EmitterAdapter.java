package flow;

import app.coroutine.FlowCollector;
import app.coroutine2.Continuation;

import core.Unit;

import channels.FlowFunction;
import channels.SuspendFunction;

import intrinsics.CoroutineSingletons;

public final class EmitterAdapter implements FlowCollector {
    public final SuspendFunction flow;

    public EmitterAdapter(FlowFunction flowFunction) {
        this.flow = flowFunction;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        Object invoke = this.flow.invoke(t, continuation);
        // Passes the suspension marker through so the caller suspends; any other result is
        // replaced by Unit.
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
