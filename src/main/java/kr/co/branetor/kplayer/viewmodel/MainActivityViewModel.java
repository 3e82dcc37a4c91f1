/*
 * Keeps state for the main activity: two LiveData values, plus settings read from and written to
 * KSharedPreferences under string keys. The app-exit-reservation flag starts as false and changes
 * only through updateAppExitReservationCancelled, while the IP check LiveData is exposed to
 * callers only as read-only LiveData. The keys "sp_mode_selection" and "sp_mode_restart_app" are
 * also used by ModeSelectionActivityViewModel, so both view models read and write the same values.
 * Writes for the on-air keys end with apply(), while writes for the mode and restart keys end with
 * commit().
 */
package kr.co.branetor.kplayer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck;
import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

public final class MainActivityViewModel extends BaseViewModel {
	private final KSharedPreferences sharedPreferences;
	private final GetIpCheckUseCase getIpCheckUseCase;
	
	private final MutableLiveData<Boolean> liveDataAppExitReservationCancelled;
	
	private final Lazy ipCheckData$delegate;
	
	public MainActivityViewModel( KSharedPreferences sharedPreferences, GetIpCheckUseCase getIpCheckUseCase) {
		super();
		this.sharedPreferences = sharedPreferences;
		this.getIpCheckUseCase = getIpCheckUseCase;
		this.liveDataAppExitReservationCancelled = new MutableLiveData(false);
		// The IP check LiveData is created on first access
		this.ipCheckData$delegate = LazyKt.lazy(MainActivityIpCheckDataInitializer.INSTANCE);
	}
	
	public final void resetOnairChannelCode() {
		this.sharedPreferences.edit().putString("sp_onair_current_channel", "11").apply();
	}
	
	public final void setSpMode(String value) {
		this.sharedPreferences.edit().putString("sp_mode_selection", value).commit();
	}

    private MutableLiveData<IpCheck> getIpCheckData() {
        // Reading the lazy value creates the LiveData on the first call; every later call returns
        // that same object.
        return (MutableLiveData)(this.ipCheckData$delegate.getValue());
    }
	
	public final MutableLiveData<Boolean> getAppExitReservationCancelled() {
		return this.liveDataAppExitReservationCancelled;
	}
	
	public final LiveData<IpCheck> getIpCheck() {
		return (LiveData)(this.getIpCheckData());
	}

    public final String getSpMode() {
        // Falls back to an empty string when no mode has been stored yet.
        String mode = this.sharedPreferences.getString("sp_mode_selection", "");
        if (mode == null) {
            throw new NullPointerException();
        }
        return mode;
    }
	
	/**
	 * News notifications, picture-in-picture and radio background play all default to true when
	 * unset, whereas the restart flag defaults to false.
	 */
	public final boolean getSpNewsNotification() {
		return this.sharedPreferences.getBoolean("sp_setting_app_news_notification", true);
	}
	
	public final boolean getSpPipPlay() {
		return this.sharedPreferences.getBoolean("sp_setting_app_pip", true);
	}
	
	public final boolean getSpRadioBackgroundPlay() {
		return this.sharedPreferences.getBoolean("sp_setting_app_radio_background_play", true);
	}
	
	public final boolean getSpRestartApp() {
		return this.sharedPreferences.getBoolean("sp_mode_restart_app", false);
	}
	
	public final void resetOnairReportUsers() {  
		this.sharedPreferences.edit().putString("sp_onair_report_users",null).apply();
	}
	
	public final void setSpRestartApp(boolean value) {
		this.sharedPreferences.edit().putBoolean("sp_mode_restart_app", value).commit();
	}
	
	public final void updateAppExitReservationCancelled(boolean value) {
		this.liveDataAppExitReservationCancelled.setValue(value);
	}
}
