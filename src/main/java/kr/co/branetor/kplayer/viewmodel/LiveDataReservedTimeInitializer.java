/*
 * Creates an empty MutableLiveData of String on every invocation, as a zero-argument Kotlin
 * function that lazily supplies the reserved time value.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LiveDataReservedTimeInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
   public static final LiveDataReservedTimeInitializer INSTANCE = new LiveDataReservedTimeInitializer();

   public LiveDataReservedTimeInitializer() {
      super(0);
   }

   @Override
   public final MutableLiveData<String> invoke() {
      // Each call yields a separate object with no initial value set, so observers get nothing
      // until a setter runs.
      return new MutableLiveData<>();
   }
}
