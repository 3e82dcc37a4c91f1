/*
 * View model holding one observable flag for whether an app exit reservation was cancelled.
 */
package kr.co.branetor.kplayer.common;

import androidx.lifecycle.MutableLiveData;

import kr.co.branetor.kplayer.common.base.BaseViewModel;

public final class MainActivityViewModel extends BaseViewModel {
   /**
    * Starts at false, not null. The setter replaces the whole LiveData object, so observers of the
    * old one see no later values.
    */
   private MutableLiveData<Boolean> liveDataAppExitReservationCancelled = new MutableLiveData<>(false);

   public final void setLiveDataAppExitReservationCancelled(MutableLiveData<Boolean> liveDataAppExitReservationCancelled) {
      this.liveDataAppExitReservationCancelled = liveDataAppExitReservationCancelled;
   }

   public final MutableLiveData<Boolean> getLiveDataAppExitReservationCancelled() {
      return this.liveDataAppExitReservationCancelled;
   }
}
