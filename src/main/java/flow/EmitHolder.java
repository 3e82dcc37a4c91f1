package flow;

import function.CoroutineFunction3;

import runtime.TtsInitListener;

public abstract class EmitHolder {
    public static final CoroutineFunction3 emitFunction;

    static {
        EmitFunctionReference emitFunctionReference = EmitFunctionReference.emitReference;
        // Confirms the reference takes three arguments before it is published as emitFunction.
        TtsInitListener.checkArity(3, emitFunctionReference);
        emitFunction = emitFunctionReference;
    }
}
