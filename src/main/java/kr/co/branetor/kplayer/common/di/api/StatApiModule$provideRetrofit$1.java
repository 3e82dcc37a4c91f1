/*
 * A Function1 that sets options on a kotlinx.serialization JsonBuilder. StatApiModule passes its
 * single INSTANCE to JsonKt.Json when it builds the Retrofit converter.
 */
package kr.co.branetor.kplayer.common.di.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

final class StatApiModule$provideRetrofit$1 extends Lambda implements Function1 {
   public static final StatApiModule$provideRetrofit$1 INSTANCE = new StatApiModule$provideRetrofit$1();

   @Override
   public Object invoke(Object builder) {
      this.invoke((JsonBuilder)builder);
      return Unit.INSTANCE;
   }

   public final void invoke(JsonBuilder jsonBuilder) {
      Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
      // Enables three Json builder options
      jsonBuilder.setLenient(true);
      // With this option, response fields that no model declares are dropped during decoding
      // instead of raising an error, and the lenient and coercion options loosen parsing further.
      jsonBuilder.setIgnoreUnknownKeys(true);
      jsonBuilder.setCoerceInputValues(true);
   }

   public StatApiModule$provideRetrofit$1() {
      super(1);
   }
}
