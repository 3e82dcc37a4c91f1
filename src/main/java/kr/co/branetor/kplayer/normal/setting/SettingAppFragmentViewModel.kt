/*
 * Holds the app settings screen's toggle states as LiveData and fetches the app version through
 * the injected use case. The two setters first update their LiveData, so observers see the change
 * at once, and then persist the same value through the AppPreferences singleton. The other toggle
 * states and versionText are only exposed here, for callers to assign.
 */
package kr.co.branetor.kplayer.normal.setting

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.branetor.domain.model.response.wwwapi.Version
import kr.co.branetor.domain.usecase.GetVersionUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import preference.AppPreferences

@HiltViewModel
class SettingAppFragmentViewModel @Inject constructor(
    private val getVersionUseCase: GetVersionUseCase
): BaseViewModel() {

    /**
     * Each lazy delegate creates its LiveData on first access with no initial value, so observers
     * get nothing until something assigns it; versionText, by contrast, is created eagerly with an
     * initial value.
     */
    val autoUpdateState by lazy { MutableLiveData<Boolean>() }
    val subtitleState by lazy { MutableLiveData<Boolean>() }
    val playbackState by lazy { MutableLiveData<Boolean>() }
    val backgroundPlayState by lazy { MutableLiveData<Boolean>() }
    val dataSaverState by lazy { MutableLiveData<Boolean>() }
    val pipState by lazy { MutableLiveData<Boolean>() }
    val versionText = MutableLiveData<String>("")

    fun setBackgroundPlay(isBackgroundPlay: Boolean) {
        backgroundPlayState.value = isBackgroundPlay
        AppPreferences.getInstance().setBackgroundPlay(isBackgroundPlay)
    }

    fun setPipEnabled(enabled: Boolean) {
        pipState.value = enabled
        // Persists under a literal preference key rather than a dedicated AppPreferences method,
        // so any reader must use the identical key string.
        AppPreferences.getInstance().putBoolean("sp_setting_app_pip", enabled)
    }

    /**
     * Suspends until the use case returns; Success yields its body, while Error and Exception both
     * collapse to null, so the caller cannot tell which failure occurred.
     */
    suspend fun getAppVersion(): Version? {
        val responseWrapper = getVersionUseCase.execute()
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }
}
