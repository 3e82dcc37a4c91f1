/*
 * Backs the mode selection screen: it logs analytics events by name and reads and writes the
 * selected mode and the restart flag in KSharedPreferences. It uses the same keys as
 * MainActivityViewModel, so a mode saved here is what MainActivityViewModel.getSpMode returns.
 */
package kr.co.branetor.kplayer.viewmodel;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

public final class ModeSelectionActivityViewModel extends BaseViewModel {
	private final KSharedPreferences sharedPreferences;
	private final FirebaseAnalytics firebaseAnalytics;
	
	public ModeSelectionActivityViewModel(KSharedPreferences sharedPreferences, FirebaseAnalytics firebaseAnalytics) {
		super();
		this.sharedPreferences = sharedPreferences;
		this.firebaseAnalytics = firebaseAnalytics;
	}
	
	public final void logEvent(String eventName) {
		Bundle params = new Bundle();
		
		// Logs the event without parameters
		this.firebaseAnalytics.logEvent(eventName, params);
	}
	
	public final void setSpMode(String value) {
		this.sharedPreferences.edit().putString("sp_mode_selection", value).commit();
	}
	
	public final String getSpMode() {
		// An unset mode reads back as an empty string.
		String mode = this.sharedPreferences.getString("sp_mode_selection", "");
		if (mode == null) {
			throw new NullPointerException();
		}
		return mode;
	}
	
	public final void setSpRestartApp(boolean value) {
		this.sharedPreferences.edit().putBoolean("sp_mode_restart_app", value).commit();
	}
}
