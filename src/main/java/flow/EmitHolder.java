/*
 * Holds the shared emit reference as a plain Function3.
 */
package flow;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitHolder {
    public static final Function3 emitFunction;

    static {
        EmitFunctionReference emitFunctionReference = EmitFunctionReference.emitReference;
        // Confirms the reference is a three-argument function before it is stored as one.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(emitFunctionReference, 3);
        emitFunction = emitFunctionReference;
    }
}
