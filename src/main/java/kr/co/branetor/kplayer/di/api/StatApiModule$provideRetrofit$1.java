/*
 * Holds the three JSON settings that StatApiModule.provideRetrofit layers over Json.Default:
 * lenient input, skipped unknown keys and coerced bad values.
 */
package kr.co.branetor.kplayer.di.api;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Configures the Json instance used by the converter factory.
final class StatApiModule$provideRetrofit$1 extends Lambda implements Function1 {
    /**
     * Stateless, so a single shared instance serves every call.
     */
    public static final StatApiModule$provideRetrofit$1 INSTANCE = new StatApiModule$provideRetrofit$1();

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry point; it casts to JsonBuilder and returns Unit, since the
        // configuration yields nothing.
        invoke((JsonBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Loose syntax such as unquoted strings is accepted, and extra keys in a response are
        // dropped. A null for a non-null property, or an unrecognized enum value, falls back to
        // the property's default where one exists.
        builder.setLenient(true);
        builder.setIgnoreUnknownKeys(true);
        builder.setCoerceInputValues(true);
    }

    public StatApiModule$provideRetrofit$1() {
        // Declares one parameter to the Lambda base class.
        super(1);
    }
}
