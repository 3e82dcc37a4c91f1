/*
 * Produces a new, empty MutableLiveData of String whenever invoked, in the form of a no-argument
 * Kotlin function for the reserved second value.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LiveDataReservedSecondInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
   public static final LiveDataReservedSecondInitializer INSTANCE = new LiveDataReservedSecondInitializer();

   /**
    * Arity 0 matches Function0, whose invoke takes no arguments; the singleton is stateless.
    */
   public LiveDataReservedSecondInitializer() {
      super(0);
   }

   @Override
   public final MutableLiveData<String> invoke() {
      return new MutableLiveData<>();
   }
}
