/*
 * Supplies a fresh, empty MutableLiveData of String on every invocation, as a zero-argument Kotlin
 * function used to lazily build the reserved minute value.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LiveDataReservedMinuteInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
   public static final LiveDataReservedMinuteInitializer INSTANCE = new LiveDataReservedMinuteInitializer();

   public LiveDataReservedMinuteInitializer() {
      super(0);
   }

   @Override
   public final MutableLiveData<String> invoke() {
      // A new object on each call, so view models that use this same singleton never share one
      // LiveData.
      return new MutableLiveData<>();
   }
}
