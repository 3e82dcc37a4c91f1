/*
 * Configures the Json instance that the Redo API's Retrofit converter uses. The callback has no
 * state, so a single shared INSTANCE is reused.
 */
package kr.co.branetor.kplayer.di.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

// Json configuration used by the Retrofit converter.
final class RedoApiModule$provideRetrofit$1 extends Lambda implements Function1 {
   public static final RedoApiModule$provideRetrofit$1 INSTANCE = new RedoApiModule$provideRetrofit$1();

   public RedoApiModule$provideRetrofit$1() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      invoke((JsonBuilder) o);
      return Unit.INSTANCE;
   }

   /**
    * Unknown keys are skipped and non-strict JSON is accepted. A null for a non-nullable property,
    * or an unknown enum value, is replaced by the property's default.
    */
   public final void invoke(JsonBuilder builder) {
      builder.setIgnoreUnknownKeys(true);
      builder.setLenient(true);
      builder.setCoerceInputValues(true);
   }
}
