/*
 * Holds the state of an on-air schedule screen as LiveData: a 15-day list of date tabs, a flat
 * list of channel masters and the weekly schedule for one selected tab. initData starts one
 * coroutine that builds the date tabs without waiting, then suspends on the channel group fetch
 * and flattens every channel's masters into one published list. getSelectedTabSchedule picks one
 * of two weekly use cases by channel code and publishes the body, or null on any failure. The
 * current station, date range and channel code sit in separate LiveData, and the fetch methods
 * here take their arguments directly rather than reading those values.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.mapper.OnairScheduleDateTabItem
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodScheduleWeeklyUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairScheduleWeeklyUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class OnairScheduleViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairKbsPlusChannelGroupInfoUseCase: GetOnairKbsPlusChannelGroupInfoUseCase,
    private val getOnairScheduleWeeklyUseCase: GetOnairScheduleWeeklyUseCase,
    private val getOnairNvodScheduleWeeklyUseCase: GetOnairNvodScheduleWeeklyUseCase,
) : BaseViewModel() {
    // onair schedule dates
    private var mutableDates: MutableList<OnairScheduleDateTabItem> = mutableListOf()
    /**
     * Refilled by initChannels and then handed to the channels LiveData as this same list
     * instance, not as a copy.
     */
    private var mutableChannelMasters: MutableList<OnairChannelGroupInfo.Channel.ChannelMaster> = mutableListOf()

    // LiveData(ON)
    private val liveDataOnairDates: MutableLiveData<List<OnairScheduleDateTabItem>> by lazy { MutableLiveData() }
    /**
     * Like the other two lazy holders, this one is created on the first call to its getter.
     */
    private val liveDataOnairChannels: MutableLiveData<List<OnairChannelGroupInfo.Channel.ChannelMaster>> by lazy { MutableLiveData() }
    /**
     * Receives null when a weekly fetch fails, even though its element type is a non-null list.
     */
    private val liveDataOnairScheduleWeekly: MutableLiveData<List<OnairScheduleWeekly>> by lazy { MutableLiveData() }

    // info
    private val liveDataCurrentLocalStationCode: MutableLiveData<String> = MutableLiveData(DEFAULT_LOCAL_STATION_CODE)
    /**
     * The two planned dates and the channel code start as empty strings until their update methods
     * set them.
     */
    private val liveDataCurrentPlannedDateFrom: MutableLiveData<String> = MutableLiveData("")
    private val liveDataCurrentPlannedDateTo: MutableLiveData<String> = MutableLiveData("")
    private val liveDataCurrentChannelCode: MutableLiveData<String> = MutableLiveData("")
    // LiveData(OFF)

    // usecase
    private suspend fun fetchOnairChannelGroupInfo(): OnairChannelGroupInfo? {
        // Error and Exception both collapse to null, so callers cannot tell a server error from a
        // thrown failure. A Success body passes through unchanged.
        return when (val result = getOnairKbsPlusChannelGroupInfoUseCase.execute()) {
            is ResponseWrapper.Success -> {
                result.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    private suspend fun fetchOnairNvodScheduleWeekly(
        localStationCode: String,
        channelCode: String,
        programPlannedDateFrom: String,
        programPlannedDateTo: String,
    ): List<OnairScheduleWeekly>? {
        // Same result mapping as the channel group fetch: any non-success result becomes null.
        return when (val result = getOnairNvodScheduleWeeklyUseCase.execute(
            localStationCode,
            channelCode,
            programPlannedDateFrom,
            programPlannedDateTo
        )) {
            is ResponseWrapper.Success -> {
                result.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    private suspend fun fetchOnairScheduleWeekly(
        localStationCode: String,
        channelCode: String,
        programPlannedDateFrom: String,
        programPlannedDateTo: String,
    ): List<OnairScheduleWeekly>? {
        // Takes the same four arguments as the nvod variant; only the use case behind it differs.
        return when (val result = getOnairScheduleWeeklyUseCase.execute(
            localStationCode,
            channelCode,
            programPlannedDateFrom,
            programPlannedDateTo
        )) {
            is ResponseWrapper.Success -> {
                result.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * Builds 15 tabs, from seven days before today to seven days after, so today sits at index 7.
     * The field is cleared first, so a repeated call rebuilds the same 15 items.
     */
    private fun fetchOnairScheduleDates(): List<OnairScheduleDateTabItem> {
        mutableDates.clear()
        // make TAB-item list
        for (i in -7..7) {
            // A fresh Calendar on each pass keeps the offsets from adding up, so i = -7 means
            // seven days before now, not a running total.
            val calDate = Calendar.getInstance()
            // Adding days rolls the month and year over, so an offset that crosses a month end
            // yields the right month and day.
            calDate.add(Calendar.DATE, i)
            val yearDate: Int = calDate.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so the +1 turns it into a month from 1 to 12; month 3,
            // day 5 format as "03.05".
            val monthDate: Int = calDate.get(Calendar.MONTH) + 1
            val dayDate: Int = calDate.get(Calendar.DATE)
            val dayOfWeek: Int = calDate.get(Calendar.DAY_OF_WEEK)
            val korDayOfWeek: String = translateDayOfWeekToKorean(dayOfWeek)
            // Today's tab shows a fixed label in place of the weekday name, while its display date
            // and eight-digit year-month-day key are built the same way as every other tab.
            if (i == 0) {
                mutableDates.add(OnairScheduleDateTabItem(
                    String.format("%02d.%02d", monthDate, dayDate),
                    "오늘",
                    String.format("%04d%02d%02d", yearDate, monthDate, dayDate)
                ))
            } else {
                mutableDates.add(OnairScheduleDateTabItem(
                    String.format("%02d.%02d", monthDate, dayDate),
                    korDayOfWeek,
                    String.format("%04d%02d%02d", yearDate, monthDate, dayDate)
                ))
            }
        }
        return mutableDates
    }

    private suspend fun initChannels() {
        val response: OnairChannelGroupInfo? = fetchOnairChannelGroupInfo()
        // The list is cleared after the fetch returns, so a failed fetch (null response) publishes
        // an empty channel list.
        mutableChannelMasters.clear()
        // A null channel list or a null channelMaster list is skipped, not treated as an error.
        response?.channel?.forEach { channel ->
            channel.channelMaster?.forEach { channelMaster ->
                mutableChannelMasters.add(channelMaster)
            }
        }
        updateOnairChannels(mutableChannelMasters)
    }

    private fun initDates() {
        // Runs without suspending, so the date tabs are published before the channel request
        // starts.
        updateOnairDates(fetchOnairScheduleDates())
    }

    fun getSelectedTabSchedule(localStationCode: String, channelCode: String, programPlannedDateFrom: String, programPlannedDateTo: String) {
        viewModelScope.launch {
            val response: List<OnairScheduleWeekly>? =
                if (channelCode.contains("nvod") || channelCode.contains("CP") || channelCode == "cctv01")
                    fetchOnairNvodScheduleWeekly(localStationCode, channelCode, programPlannedDateFrom, programPlannedDateTo)
                else {
                    fetchOnairScheduleWeekly(localStationCode, channelCode, programPlannedDateFrom, programPlannedDateTo)
                }
            // A failed fetch publishes null and replaces whatever schedule was shown before.
            updateOnairScheduleWeekly(response)
        }
    }

    companion object {
        /**
         * Starting value of the current local station code; no update method sets that field, so
         * it changes only through its getter.
         */
        private const val DEFAULT_LOCAL_STATION_CODE = "00"
        private const val NO_VALUE_STRING = ""
    }

    fun initData() {
        viewModelScope.launch {
            // The dates come first, so the tabs can show while the channel request is still in
            // flight.
            initDates()
            initChannels()
        }
    }

    private fun translateDayOfWeekToKorean(dayOfWeek: Int): String {
        // The numbers follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; any other
        // value gives an empty string.
        return when (dayOfWeek) {
            1 -> "일요일"
            2 -> "월요일"
            3 -> "화요일"
            4 -> "수요일"
            5 -> "목요일"
            6 -> "금요일"
            7 -> "토요일"
            else -> ""
        }
    }

    private fun updateOnairChannels(channelList: List<OnairChannelGroupInfo.Channel.ChannelMaster>) {
        // Setting value must happen on the main thread; the callers here run inside
        // viewModelScope, which uses the main dispatcher.
        getOnairChannels().value = channelList
    }

    private fun updateOnairDates(dateList: List<OnairScheduleDateTabItem>) {
        getOnairDates().value = dateList
    }

    private fun updateOnairScheduleWeekly(scheduleWeeklyList: List<OnairScheduleWeekly>?) {
        getOnairScheduleWeekly().value = scheduleWeeklyList
    }

    // getter & setter
    fun getOnairChannels(): MutableLiveData<List<OnairChannelGroupInfo.Channel.ChannelMaster>> {
        // Returns the mutable holder itself, so an observer can also write to it.
        return liveDataOnairChannels
    }

    fun getOnairDates(): MutableLiveData<List<OnairScheduleDateTabItem>> {
        return liveDataOnairDates
    }

    fun getOnairScheduleWeekly(): MutableLiveData<List<OnairScheduleWeekly>> {
        return liveDataOnairScheduleWeekly
    }

    // info
    fun getCurrentLocalStationCode(): MutableLiveData<String> {
        return liveDataCurrentLocalStationCode
    }

    fun getCurrentPlannedDateFrom(): MutableLiveData<String> {
        return liveDataCurrentPlannedDateFrom
    }

    fun getCurrentPlannedDateTo(): MutableLiveData<String> {
        return liveDataCurrentPlannedDateTo
    }

    fun getCurrentChannelCode(): MutableLiveData<String> {
        return liveDataCurrentChannelCode
    }

    fun updateCurrentChannelCode(value: String) {
        // Like the other update methods, this sets the value directly and must be called from the
        // main thread.
        liveDataCurrentChannelCode.value = value
    }

    fun updateCurrentPlannedDateFrom(value: String) {
        liveDataCurrentPlannedDateFrom.value = value
    }

    fun updateCurrentPlannedDateTo(value: String) {
        liveDataCurrentPlannedDateTo.value = value
    }

    fun getSpOnairCurrentChannel(): String {
        // Falls back to "11" when the key is absent; the !! throws a NullPointerException if
        // getString still returns null.
        return sharedPreferences.getString("sp_onair_current_channel", "11")!!
    }
}
