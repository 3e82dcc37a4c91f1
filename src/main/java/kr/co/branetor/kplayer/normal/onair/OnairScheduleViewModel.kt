/*
 * Loads on-air channel and weekly schedule data through three use cases and publishes it to the UI
 * through LiveData. Each fetch helper runs its use case and returns the body on Success, or null
 * on Error or Exception, so callers treat any failed request as null. requestSchedule starts a
 * coroutine in viewModelScope and writes the weekly schedule into the LiveData held by
 * weeklyScheduleLazy. loadChannelMasters flattens the channel group info into channelMasters and
 * publishes that list.
 */
package kr.co.branetor.kplayer.normal.onair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodScheduleWeeklyUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairScheduleWeeklyUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo

import viewmodel.BaseViewModel

class OnairScheduleViewModel(
    private val channelGroupInfoUseCase: GetOnairKbsPlusChannelGroupInfoUseCase,
    private val scheduleWeeklyUseCase: GetOnairScheduleWeeklyUseCase,
    private val nvodScheduleWeeklyUseCase: GetOnairNvodScheduleWeeklyUseCase
) : BaseViewModel() {
    val weeklyItems: MutableList<Any> = mutableListOf()
    /**
     * Filled by loadChannelMasters, and this same list instance, not a copy, becomes the
     * channelMasterLazy LiveData value.
     */
    val channelMasters: MutableList<OnairChannelGroupInfo.Channel.ChannelMaster> = mutableListOf()
    /**
     * The MutableLiveData is created on the first access of .value, so observers and
     * requestSchedule read the same instance from then on.
     */
    val weeklyScheduleLazy = lazy { MutableLiveData<List<*>>() }
    val channelMasterLazy = lazy { MutableLiveData<List<OnairChannelGroupInfo.Channel.ChannelMaster>>() }
    val nvodScheduleLazy = lazy { MutableLiveData<List<*>>() }
    val weekCodeLiveData = MutableLiveData<String>("00")
    val stationNameLiveData = MutableLiveData<String>("")
    val channelNameLiveData = MutableLiveData<String>("")
    val programLiveData = MutableLiveData<String>("")


    /**
     * Uses the same mapping as the other fetch helpers: Success gives the body, and Error and
     * Exception both become null.
     */
    private suspend fun fetchNvodSchedule(
        bizSite: String,
        channelCode: String,
        vodWeekBeginDate: String,
        vodWeekEndDate: String
    ): List<*>? = when (val result = nvodScheduleWeeklyUseCase.execute(bizSite, channelCode, vodWeekBeginDate, vodWeekEndDate)) {
        is ResponseWrapper.Success -> {
            result.body
        }
        is ResponseWrapper.Error -> {
            null
        }
        is ResponseWrapper.Exception -> {
            null
        }
    }



    /**
     * 편성표 요청 (수신)
     */
    private suspend fun fetchWeeklySchedule(
        stationCode: String,
        channelCode: String,
        vodWeekBeginDate: String?,
        vodWeekEndDate: String?
    ): List<*>? = when (val result = scheduleWeeklyUseCase.execute(stationCode, channelCode, vodWeekBeginDate, vodWeekEndDate)) {
        is ResponseWrapper.Success -> {
            result.body
        }
        is ResponseWrapper.Error -> {
            null
        }
        is ResponseWrapper.Exception -> {
            null
        }
    }

    /**
     * 채널 정보 조회
     */
    private suspend fun loadChannelMasters() {
        // A null channel list, or a null channelMaster list on one channel, is skipped, so a
        // failed fetch adds nothing but the list is still published below.
        fetchChannelGroupInfo()?.channel?.forEach { channelEntity ->
            channelEntity.channelMaster?.forEach { channelMaster ->
                channelMasters.add(channelMaster)
            }
        }

        // Uses value rather than postValue, so this suspend function must resume on the main
        // thread when it sets the list.
        channelMasterLazy.value.apply {
            value = channelMasters
        }
    }

    /**
     * 채널 정보 조회
     */
    private suspend fun fetchChannelGroupInfo(): OnairChannelGroupInfo? = when (val result = channelGroupInfoUseCase.execute()) {
        is ResponseWrapper.Success -> {
            result.body
        }
        is ResponseWrapper.Error -> {
            null
        }
        is ResponseWrapper.Exception -> {
            null
        }
    }

    /**
     * 편성표 정보 요청
     */
    fun requestSchedule(
        localStationCode: String,
        channelCode: String,
        vodWeekBeginDate: String?,
        vodWeekEndDate: String?
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting LiveData.value directly is
            // allowed here. A failed request publishes null.
            weeklyScheduleLazy.value.value = fetchWeeklySchedule(
                localStationCode,
                channelCode,
                vodWeekBeginDate,
                vodWeekEndDate
            )
        }
    }
}
