/*
 * Holds one stateless builder block that switches on three relaxed decoding options for the Redo
 * Json instance.
 */
package kr.co.branetor.kplayer.common.di.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

// Builder block for the Json instance used by the Redo converter factory.
final class RedoJsonConfigurator extends Lambda implements Function1 {
    public static final RedoJsonConfigurator INSTANCE = new RedoJsonConfigurator();

    public RedoJsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point called by the Json factory: casts to JsonBuilder, applies the
        // settings and returns Unit.
        invoke((JsonBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Allows lenient syntax, ignores keys the model lacks, and coerces nulls or unknown enum
     * values to property defaults.
     */
    public final void invoke(JsonBuilder builder) {
        builder.setLenient(true);
        builder.setIgnoreUnknownKeys(true);
        builder.setCoerceInputValues(true);
    }
}
