/*
 * Fetches version data through the version use case and exposes the latest Android version string
 * as LiveData for the version-information screen. executeApiGetVersion starts the request in
 * viewModelScope, fetchVersion turns the response wrapper into a body or null, and the nested
 * search passes each matching keyword to updateVersionStr. Observers read the value through
 * getVersionStr, which holds an empty string until a match is found.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.wwwapi.Version
import kr.co.branetor.domain.usecase.GetVersionUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

/**
 * 설정 - 어플리케이션 - 버전정보 > Fragment 의 ViewModel
 */
class SettingAppVersionInformationFragmentViewModel(
    private val versionUseCase: GetVersionUseCase
): BaseViewModel() {

    /**
     * 버전정보
     */
    private val liveDataVersionStr = MutableLiveData("")


    /**
     * KPlayer 버전 정보 호출
     */
    private suspend fun fetchVersion(): Version? {
        val wrapper = versionUseCase.execute()

        // Error and Exception both become null, so either failure leaves the shown version
        // unchanged.
        return when (wrapper) {
            is ResponseWrapper.Success -> wrapper.body
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }


    /**
     * 버전정보 변경
     *
     * @param version   versionInfo
     */
    private fun updateVersionStr(version: String?) {
        // Setting value directly requires the main thread, which holds here because viewModelScope
        // launches on the main dispatcher.
        liveDataVersionStr.value = version
    }


    /**
     * 버전 정보 서버에서 호출
     */
    fun executeApiGetVersion() {
        viewModelScope.launch {
            val response: Version? = fetchVersion()
            if (response != null) {
                val section_list = response.cgroupData?.section
                if (section_list != null) {
                    for (section in section_list) {
                        // Only sections tagged android_info are searched; a null info or keyword
                        // just fails the comparison.
                        if ("android_info" == section.info?.keyword) {
                            val data_list = section.data
                            if (data_list != null) {
                                for (data in data_list) {
                                    val item_list = data.item
                                    if (item_list != null) {
                                        for (item in item_list) {
                                            if ("android_last_version" == item.group_title) {
                                                // Each match overwrites the previous one, so when
                                                // several items match, the last in order wins.
                                                updateVersionStr(item.keyword)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 버전 정보
     */
    fun getVersionStr(): MutableLiveData<String> {
        return liveDataVersionStr
    }

}
