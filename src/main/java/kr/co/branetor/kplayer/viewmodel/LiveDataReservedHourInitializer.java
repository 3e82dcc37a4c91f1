/*
 * Supplies a new, empty MutableLiveData of String each time it is invoked, packaged as a
 * no-argument Kotlin function for lazy initialization.
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LiveDataReservedHourInitializer extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
   /**
    * One shared instance is enough because invoke keeps no state, so sharing it never shares
    * LiveData.
    */
   public static final LiveDataReservedHourInitializer INSTANCE = new LiveDataReservedHourInitializer();

   public LiveDataReservedHourInitializer() {
      super(0);
   }

   @Override
   public final MutableLiveData<String> invoke() {
      return new MutableLiveData<>();
   }
}
