/*
 * Keeps the mobile-data-use setting in two places: a lazily created LiveData for observers and a
 * boolean entry in KSharedPreferences. toggleMobileDataUse writes both, while getSpMobileDataUse
 * reads only the stored entry; the LiveData starts with no value and is not filled from that
 * entry.
 */
package kr.co.branetor.kplayer.viewmodel;

import kotlin.LazyKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;

import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.presentation.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class KidsSettingAppFragmentViewModel extends BaseViewModel {
    private final KSharedPreferences sharedPreferences;

    /**
     * Created on first access by LiveDataMobileDataUseInitializer, then cached for this view
     * model.
     */
    private final Lazy liveDataMobileDataUse$delegate = LazyKt.lazy(LiveDataMobileDataUseInitializer.INSTANCE);

    private final MutableLiveData<Boolean> getLiveDataMobileDataUse() {
        return (MutableLiveData) this.liveDataMobileDataUse$delegate.getValue();
    }

    public KidsSettingAppFragmentViewModel(KSharedPreferences sharedPreferences) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    public final void toggleMobileDataUse(boolean value) {
        // LiveData.setValue must run on the main thread; observers get the new value before the
        // preference write starts.
        this.getLiveDataMobileDataUse().setValue(value);
        this.updateSpMobileDataUse(value);
    }

    private final void updateSpMobileDataUse(boolean value) {
        this.sharedPreferences.edit().putBoolean("sp_setting_app_mobile_data_use", value).apply();
    }

    public final MutableLiveData<Boolean> getMobileDataUse() {
        return this.getLiveDataMobileDataUse();
    }

    public final boolean getSpMobileDataUse() {
        // Returns false when the key was never written; the key must match the one in
        // updateSpMobileDataUse.
        return this.sharedPreferences.getBoolean("sp_setting_app_mobile_data_use", false);
    }
}
