package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.wwwapi.Version
import kr.co.branetor.domain.usecase.GetVersionUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

/**
 * 설정 - 어플리케이션 > Fragment 의 ViewModel
 */
class SettingAppFragmentViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val versionUseCase: GetVersionUseCase
) : BaseViewModel() {


    /**
     * 뉴스알림 받기 On/Off
     */
    private val liveDataNewsNotification by lazy { MutableLiveData<Boolean>() }

    /**
     * 좋아하는 콘텐츠 알림 받기 On/Off
     */
    private val liveDataContentsNotification by lazy { MutableLiveData<Boolean>() }

    /**
     * 이벤트 알림 받기 On/Off
     */
    private val liveDataEventNotification by lazy { MutableLiveData<Boolean>() }

    /**
     * 모바일데이터 사용 On/Off
     */
    private val liveDataMobileDataUse by lazy { MutableLiveData<Boolean>() }

    /**
     * 라디오채널 백그라운드 재생 On/Off
     */
    private val liveDataRadioBackgroundPlay by lazy { MutableLiveData<Boolean>() }

    /**
     * PIP(Picture In Pictrue) On/Off
     */
    private val liveDataPipPlay by lazy { MutableLiveData<Boolean>() }

    /**
     * 버전 정보
     */
    private val liveDataVersionStr = MutableLiveData("")


    /**
     * KPlayer 버전 정보 호출
     */
    private suspend fun fetchVersion(): Version? {
        // Error and Exception results both become null, so the caller cannot tell a server error
        // from a failed call. Either way the version text keeps its previous value, which starts
        // as the empty string.
        val wrapper = versionUseCase.execute()

        return when (wrapper) {
            is ResponseWrapper.Success -> wrapper.body
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }


    /**
     * 좋아하는 콘텐츠 알림 받기 ON/Off
     *
     * @param use   true:On | false: Off
     */
    fun toggleContentsNotification(use: Boolean) {
        // The LiveData is updated first so the switch shows the new state at once, and then the
        // same value is stored. setValue means every toggle method must be called on the main
        // thread.
        liveDataContentsNotification.value = use
        updateSpContentsNotification(use)
    }


    /**
     * 이벤트 알림 받기 On/Off
     *
     * @param use   true:On | false: Off
     */
    fun toggleEventNotification(use: Boolean) {
        liveDataEventNotification.value = use
        updateSpEventNotification(use)
    }


    /**
     * 모바일데이터 사용 On/Off
     *
     * @param use   true:On | false: Off
     */
    fun toggleMobileDataUse(use: Boolean) {
        liveDataMobileDataUse.value = use
        updateSpMobileDataUse(use)
    }


    /**
     * 뉴스알림 받기 On/Off
     *
     * @param use   true:On | false: Off
     */
    fun toggleNewsNotification(use: Boolean) {
        liveDataNewsNotification.value = use
        updateSpNewsNotification(use)
    }


    /**
     * PIP(Picture In Pictrue) On/Off
     *
     * @param use   true:On | false: Off
     */
    fun togglePipPlay(use: Boolean) {
        liveDataPipPlay.value = use
        updateSpPipPlay(use)
    }


    /**
     * 라디오채널 백그라운드 재생 On/Off
     *
     * @param use   true:On | false: Off
     */
    fun toggleRadioBackgroundPlay(use: Boolean) {
        liveDataRadioBackgroundPlay.value = use
        updateSpRadioBackgroundPlay(use)
    }


    /**
     * 좋아하는 콘텐츠 알림 받기 SharedPreferences 업데이트
     *
     * @param use   true:On | false: Off
     */
    private fun updateSpContentsNotification(use: Boolean) {
        // This key must match the one read in getSpContentsNotification, or the setting falls back
        // to its default on the next read. The same pairing applies to every update/getSp method
        // pair.
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_contents_notification", use)
            .apply()
    }


    /**
     * 이벤트 알림 받기 SharedPreferences 업데이트
     *
     * @param use   true:On | false: Off
     */
    private fun updateSpEventNotification(use: Boolean) {
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_event_notification", use)
            .apply()
    }


    /**
     * 모바일데이터 사용 SharedPreferences 업데이트
     *
     * @param use   true:On | false: Off
     */
    private fun updateSpMobileDataUse(use: Boolean) {
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_mobile_data_use", use)
            .apply()
    }


    /**
     * 뉴스알림 받기 SharedPreferences 업데이트
     *
     * @param use   true:On | false: Off
     */
    private fun updateSpNewsNotification(use: Boolean) {
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_news_notification", use)
            .apply()
    }


    /**
     * PIP(Picture In Pictrue) SharedPreferences 업데이트
     *
     * @param use   true:On | false: Off
     */
    private fun updateSpPipPlay(use: Boolean) {
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_pip", use)
            .apply()
    }


    /**
     * 라디오채널 백그라운드 재생 SharedPreferences 업데이트
     *
     * @param use   true:On | false: Off
     */
    private fun updateSpRadioBackgroundPlay(use: Boolean) {
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_radio_background_play", use)
            .apply()
    }


    /**
     * 버전정보 변경
     *
     * @param version   versionInfo
     */
    private fun updateVersionStr(version: String?) {
        // setValue must run on the main thread. The only caller is the viewModelScope coroutine.
        liveDataVersionStr.value = version
    }


    /**
     * 버전 정보 서버에서 호출
     */
    fun executeApiGetVersion() {
        // Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared, and
        // the LiveData write happens on the main thread.
        viewModelScope.launch {
            val response: Version? = fetchVersion()
            if (response != null) {
                val section_list = response.cgroupData?.section
                if (section_list != null) {
                    for (section in section_list) {
                        // Only sections whose info keyword is "android_info" are searched. Other
                        // sections, and any null list along the way, are skipped without updating
                        // anything.
                        if ("android_info" == section.info?.keyword) {
                            val data_list = section.data
                            if (data_list != null) {
                                for (data in data_list) {
                                    val item_list = data.item
                                    if (item_list != null) {
                                        for (item in item_list) {
                                            // There is no break, so each matching item overwrites
                                            // the previous one. If several items match, observers
                                            // end up with the last match in list order.
                                            if ("android_last_version" == item.group_title) {
                                                // A null keyword is written as null, which replaces
                                                // the initial empty string.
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
     * 뉴스알림 받기
     */
    fun getNewsNotification(): MutableLiveData<Boolean> {
        // These LiveData fields hold no value until a toggle method runs, so the initial switch
        // state has to come from the getSp methods. Writing to the returned object changes only
        // the in-memory value; the stored preference changes only through the toggle methods.
        return liveDataNewsNotification
    }


    /**
     * 좋아하는 콘텐츠 알림 받기
     */
    fun getContentsNotification(): MutableLiveData<Boolean> {
        return liveDataContentsNotification
    }


    /**
     * 이벤트 알림 받기
     */
    fun getEventNotification(): MutableLiveData<Boolean> {
        return liveDataEventNotification
    }


    /**
     * 모바일데이터 사용
     */
    fun getMobileDataUse(): MutableLiveData<Boolean> {
        return liveDataMobileDataUse
    }


    /**
     * 라디오채널 백그라운드 재생
     */
    fun getRadioBackgroundPlay(): MutableLiveData<Boolean> {
        return liveDataRadioBackgroundPlay
    }


    /**
     * PIP(Picture In Pictrue)
     */
    fun getPipPlay(): MutableLiveData<Boolean> {
        return liveDataPipPlay
    }





    /**
     * 좋아하는 콘텐츠 알림 받기
     *
     * @return true:On | false: Off
     */
    fun getSpContentsNotification(): Boolean {
        // Defaults to false when nothing is stored, as do the event and mobile data settings.
        // News, PIP and radio background play default to true.
        return sharedPreferences.getBoolean(
            "sp_setting_app_contents_notification",
            false
        )
    }


    /**
     * 이벤트 알림 받기
     *
     * @return true:On | false: Off
     */
    fun getSpEventNotification(): Boolean {
        return sharedPreferences.getBoolean(
            "sp_setting_app_event_notification",
            false
        )

    }


    /**
     * 모바일데이터 사용
     *
     * @return true:On | false: Off
     */
    fun getSpMobileDataUse(): Boolean {
        return sharedPreferences.getBoolean(
            "sp_setting_app_mobile_data_use",
            false
        )
    }


    /**
     * 뉴스알림 받기
     *
     * @return true:On | false: Off
     */
    fun getSpNewsNotification(): Boolean {
        return sharedPreferences.getBoolean(
            "sp_setting_app_news_notification",
            true
        )
    }


    /**
     * PIP(Picture In Pictrue)
     *
     * @return true:On | false: Off
     */
    fun getSpPipPlay(): Boolean {
        return sharedPreferences.getBoolean(
            "sp_setting_app_pip",
            true
        )
    }


    /**
     * 라디오채널 백그라운드 재생
     *
     * @return true:On | false: Off
     */
    fun getSpRadioBackgroundPlay(): Boolean {
        return sharedPreferences.getBoolean(
            "sp_setting_app_radio_background_play",
            true
        )

    }


    /**
     * 버전 정보
     */
    fun getVersionStr(): MutableLiveData<String> {
        return liveDataVersionStr
    }

}
