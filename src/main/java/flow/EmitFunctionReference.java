/*
 * Function3 that calls emit on a FlowCollector with a value and a continuation and returns
 * whatever emit returns, including a suspension marker.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunctionReference extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared reference with arity 3, owner FlowCollector, name emit and its JVM signature;
     * EmitHolder stores it.
     */
    public static final EmitFunctionReference emitReference = new EmitFunctionReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
