/*
 * Holds the on-air schedule screen's state: the flattened channel masters, the schedule items, and
 * the selected hour, date, channel and program. init hands the station code, channel code and date
 * range to an OnairScheduleLoader coroutine on viewModelScope. The companion's suspend helpers
 * wrap each repository call in AsyncRunner.run and turn a Failure or Loading result into null, so
 * callers see only data or null. refresh rebuilds channelMasters from getChannelGroupInfo and
 * passes that same list to channelMasterLiveData.
 */
package kr.co.branetor.kplayer.ui.normal.onair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ChannelGroupInfoCall
import app.api.ChannelListCall
import app.api.OnairRepository
import app.api.ScheduleRepository
import app.onair.LiveDataFactory
import app.onair.OnairScheduleLoader
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import network.AsyncRunner
import result.Failure
import result.Loading
import result.Success

class OnairScheduleViewModel(
    val service: OnairRepository?,
    val scheduleService: ScheduleRepository?,
    val channelService: OnairRepository?
) : BaseViewModel() {
    val scheduleItems = ArrayList<Any>()
    /**
     * Holds every ChannelMaster from all channels in one flat list, filled by refresh. The same
     * instance is passed to channelMasterLiveData, so it is changed in place rather than replaced.
     */
    val channelMasters = ArrayList<OnairChannelGroupInfo.Channel.ChannelMaster>()

    /**
     * These three holders are created only on first access of value, each by a LiveDataFactory
     * built with its own integer argument.
     */
    val scheduleLiveData: Lazy<MutableLiveData<*>> = lazy(LiveDataFactory(5))
    val channelMasterLiveData: Lazy<MutableLiveData<ArrayList<OnairChannelGroupInfo.Channel.ChannelMaster>>> = lazy(LiveDataFactory(6))
    val programLiveData: Lazy<MutableLiveData<*>> = lazy(LiveDataFactory(7))

    /**
     * Starts at "00", while the date, channel and program selections start as empty strings.
     */
    val selectedHour = MutableLiveData("00")

    val selectedDate = MutableLiveData("")
    val selectedChannelName = MutableLiveData("")
    val selectedProgramName = MutableLiveData("")

    suspend fun getChannelGroupInfo(): OnairChannelGroupInfo? {
        // Requires service to be set, because the `!!` throws NullPointerException when it is
        // null.
        val repository = ChannelGroupInfoCall(service!!, null, 1)
        return when (val apiResult = AsyncRunner.run(repository)) {
            is Success -> apiResult.data as OnairChannelGroupInfo?
            is Failure, is Loading -> null
        }
    }

    companion object {
        suspend fun getChannelList(model: OnairScheduleViewModel, localStationCode: String, channelCode: String, startDate: String?, endDate: String?): List<*>? {
            val call = ChannelListCall(model.channelService!!, localStationCode, channelCode, startDate, endDate, null, 0)
            return when (val apiResult = AsyncRunner.run(call)) {
                is Success -> apiResult.data as List<*>?
                is Failure, is Loading -> null
            }
        }

        suspend fun getScheduleList(model: OnairScheduleViewModel, localStationCode: String, channelCode: String, startDate: String?, endDate: String?): List<*>? {
            // Builds the same ChannelListCall type as getChannelList, but with scheduleService and
            // a last argument of 1 instead of channelService and 0.
            val call = ChannelListCall(model.scheduleService!!, localStationCode, channelCode, startDate, endDate, null, 1)
            val result = AsyncRunner.run(call)
            return when (result) {
                is Success -> result.data as List<*>?
                is Failure, is Loading -> null
            }
        }

        /**
         * Replaces the contents of channelMasters with the fetched masters when channels are returned.
         */
        suspend fun refresh(model: OnairScheduleViewModel) {
            val list = model.channelMasters
            // A null result from a failed or loading call leaves the previous list untouched, yet
            // the list is still passed on at the end.
            val result = model.getChannelGroupInfo()
            if (result != null) {
                val channelArr = result.channel
                if (channelArr != null) {
                    // The list is cleared only once channels exist, so a response without channels
                    // keeps the old masters. For example, channels with 2 masters, 3 masters and
                    // null masters give a list of 5.
                    list.clear()
                    for (channel in channelArr) {
                        val channelMaster = channel.channelMaster
                        if (channelMaster != null) {
                            for (masters in channelMaster) {
                                list.add(masters)
                            }
                        }
                    }
                }
            }
            model.channelMasterLiveData.value.i(list)
        }
    }

    fun init(localStationCode: String, channelCode: String, startDate: String?, endDate: String?) {
        // Returns at once, and the loading runs in the launched coroutine, which viewModelScope
        // cancels when the ViewModel is cleared.
        viewModelScope.launch(
            block = OnairScheduleLoader(channelCode, this, localStationCode, startDate, endDate, null)
        )
    }

}
