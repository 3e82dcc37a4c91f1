/*
 * Fetches version information for the version-information screen and exposes a versionText
 * LiveData, created with an initial value, for the fragment to fill.
 */
package kr.co.branetor.kplayer.normal.setting

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.branetor.domain.model.response.wwwapi.Version
import kr.co.branetor.domain.usecase.GetVersionUseCase
import kr.co.branetor.domain.util.ResponseWrapper

@HiltViewModel
class SettingAppVersionInformationFragmentViewModel @Inject constructor(
    private val getVersionUseCase: GetVersionUseCase
): BaseViewModel() {
    val versionText = MutableLiveData<String>("")

    /**
     * Unwraps the ResponseWrapper to its Success body; Error and Exception both return null, which
     * callers must treat as no version available.
     */
    suspend fun getVersionInfo(): Version? {
        val responseWrapper = getVersionUseCase.execute()
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }
}
