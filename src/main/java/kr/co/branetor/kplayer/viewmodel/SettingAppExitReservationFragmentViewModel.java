/*
 * Holds state for an app exit reservation screen: four string LiveData values for the reserved
 * time and its hour, minute and second parts, a formatter from milliseconds to HH:MM:SS, and a
 * read of the stored reservation value. Each LiveData is built on first access through its
 * Initializer singleton, and setters and public getters both go through the same private lazy
 * getters, so writers and observers always reach the same object.
 */
package kr.co.branetor.kplayer.viewmodel;

import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

import kotlin.Lazy;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingAppExitReservationFragmentViewModel extends BaseViewModel {
   private final KSharedPreferences sharedPreferences;
   private final Lazy liveDataReservedTime$delegate;
   private final Lazy liveDataReservedMinute$delegate;
   private final Lazy liveDataReservedHour$delegate;
   private final Lazy liveDataReservedSecond$delegate;

   public SettingAppExitReservationFragmentViewModel(KSharedPreferences sharedPreferences) {
      super();
      this.sharedPreferences = sharedPreferences;
      this.liveDataReservedTime$delegate = LazyKt.lazy(LiveDataReservedTimeInitializer.INSTANCE);
      this.liveDataReservedMinute$delegate = LazyKt.lazy(LiveDataReservedMinuteInitializer.INSTANCE);
      this.liveDataReservedHour$delegate = LazyKt.lazy(LiveDataReservedHourInitializer.INSTANCE);
      this.liveDataReservedSecond$delegate = LazyKt.lazy(LiveDataReservedSecondInitializer.INSTANCE);
   }

   private final MutableLiveData<String> getLiveDataReservedTime() {
      return (MutableLiveData)this.liveDataReservedTime$delegate.getValue();
   }

   private final MutableLiveData<String> getLiveDataReservedMinute() {
      return (MutableLiveData)this.liveDataReservedMinute$delegate.getValue();
   }

   private final MutableLiveData<String> getLiveDataReservedHour() {
      return (MutableLiveData)this.liveDataReservedHour$delegate.getValue();
   }

   private final MutableLiveData<String> getLiveDataReservedSecond() {
      return (MutableLiveData)this.liveDataReservedSecond$delegate.getValue();
   }

   /**
    * setValue must run on the main thread; the setter throws on null but stores any other string
    * without checking its format.
    */
   public final void setReservedTime(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.getLiveDataReservedTime().setValue(value);
   }

   public final void updateReservedHour(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.getLiveDataReservedHour().setValue(value);
   }

   public final void updateReservedMinute(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.getLiveDataReservedMinute().setValue(value);
   }

   public final void updateReservedSecond(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.getLiveDataReservedSecond().setValue(value);
   }

   public final MutableLiveData<String> getReservedTime() {
      return this.getLiveDataReservedTime();
   }

   public final MutableLiveData<String> getReservedMinute() {
      return this.getLiveDataReservedMinute();
   }

   public final MutableLiveData<String> getReservedHour() {
      return this.getLiveDataReservedHour();
   }

   public final MutableLiveData<String> getReservedSecond() {
      return this.getLiveDataReservedSecond();
   }

   /**
    * Integer division and remainders split millis: 3,723,000 gives hour 1, minute 123,000/60,000 =
    * 2, second 3,000/1,000 = 3, so "01:02:03". Hours do not wrap at 24, leftover milliseconds are
    * dropped, and -1,500 yields "00:00:-1".
    */
   public final String formatRest(long millis) {
      long hour = millis / 3600000;
      long minute = millis % 3600000 / 60000;
      long second = millis % 60000 / 1000;
      String formatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
      Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
      return formatted;
   }

   public final long getSpSettingAppExitReservation() {
      // Reads the stored reservation value under its preference key, passing 0 as the default
      // argument.
      return this.sharedPreferences.getLong("sp_setting_app_exit_reservation", 0L);
   }
}
