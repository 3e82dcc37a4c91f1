/*
 * Fetches channel lists, schedules, program details, channel groups and per-channel now-playing
 * data through AsyncRunner.execute, and turns channel group entries into OnairItem objects. Every
 * loader maps Success to its value, and maps both Failure and Loading to null after passing true
 * to errorLiveData, so callers get null for any result that is not a finished success.
 * buildOnairItems drives the per-channel path. It matches now info and NVOD clip info from lists
 * the caller supplies, awaits fetchChannelNow for each channel, and builds the item with
 * OnairItemFactory. It then writes into the shared PlaybackSession state.
 */
package kr.co.branetor.kplayer.ui.simple.onair

import androidx.lifecycle.l0_2
import app.api.ApiCallCoroutine
import app.api.ChannelListCall
import app.api.MfRepositoryHolder
import app.api.MfRepositoryOwner
import app.api.WwwOnlyHolder
import app.api.WwwRepositoryOwner
import app.api.WwwVodRepositoryHolder
import app.playback.PlaybackSession
import app.ui.base.BaseViewModel
import coroutine.AsyncRunner
import event.UiEventListener
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairNvod
import kr.co.branetor.kplayer.data.newModel.SimpleOnairChannelType
import result.Failure
import result.Loading
import result.Success
import ui.OnairItemFactory

/**
 * SimpleOnairViewModel
 *
 * Loads onair data for the Simple onair feature and builds the onair items.
 * Any failed call sets the base error state to true.
 */

class SimpleOnairViewModel(
    val onairRepository: WwwRepositoryOwner,
    val scheduleRepository: MfRepositoryHolder,
    val channelGroupRepository: app.api.WwwVodRepositoryHolder,
    val channelNowRepository: app.api.WwwOnlyHolder,
    val programRepository: app.api.MfRepositoryOwner,
    val detailRepository: app.api.WwwVodRepositoryHolder
) : BaseViewModel() {

    val loadingLiveData = l0_2<Boolean>()

    /**
     * Onair item that is replaced when the currently playing channel is rebuilt.
     */
    val itemLiveData = l0_2<OnairItem>()

    val channelLiveData = l0_2<List<OnairChannelByChannelCode.RealTimeChannelItem>>()

    /**
     * UI interaction listener.
     */
    lateinit var uiEventListener: UiEventListener

    /**
     * Loads the channel list.
     */
    suspend fun loadChannelList(): List<OnairChannelByChannelCode.RealTimeChannelItem>? {
        val result =
            AsyncRunner.execute<List<OnairChannelByChannelCode.RealTimeChannelItem>>(
                ChannelListCall(onairRepository, null, 1))
        // Loading counts as an error here too, since only a finished Success yields data.
        return when (result) {
            is Success -> result.value
            is Failure -> {
                errorLiveData.i(true)
                null
            }
            is Loading -> {
                errorLiveData.i(true)
                null
            }
        }
    }

    /**
     * Follows the same pattern as loadChannelList but against scheduleRepository, with identical
     * null and error handling.
     */
    suspend fun loadSchedule(): List<OnairChannelByChannelCode.RealTimeChannelItem>? {
        val result =
            AsyncRunner.execute<List<OnairChannelByChannelCode.RealTimeChannelItem>>(
                ChannelListCall(scheduleRepository, null, 2))
        return when (result) {
            is Success -> result.value
            is Failure -> {
                errorLiveData.i(true)
                null
            }
            is Loading -> {
                errorLiveData.i(true)
                null
            }
        }
    }

    /**
     * Loads detailed info of a program.
     */
    suspend fun loadProgramDetail(contentId: String): Any? {
        // The result type is Any, so callers must cast the returned value themselves.
        val result = AsyncRunner.execute<Any>(
            ApiCallCoroutine(programRepository, contentId, null, 5)
        )
        return when (result) {
            is Success -> result.value
            is Failure -> {
                errorLiveData.i(true)
                null
            }
            is Loading -> {
                errorLiveData.i(true)
                null
            }
        }
    }

    /**
     * Loads channel group data.
     */
    private suspend fun loadChannelGroup(): OnairChannelGroupInfo? {
        val result = AsyncRunner.execute<OnairChannelGroupInfo>(
            ChannelListCall(channelGroupRepository, null, 3)
        )
        return when (result) {
            is Success -> result.value
            is Failure -> {
                errorLiveData.i(true)
                null
            }
            is Loading -> {
                errorLiveData.i(true)
                null
            }
        }
    }

    /**
     * Builds onair items per channel master.
     *
     * - Matches the current program of local station "00"
     * - Matches NVOD info for "CP" / "cctv01" channels or the NVOD type
     * - Converts to OnairItem
     *
     * Updates playback lists depending on type; an exception sets the error state.
     */
    private suspend fun buildOnairItems(
        channel: OnairChannelGroupInfo.Channel,
        type: SimpleOnairChannelType,
        tvNow: List<OnairNow>?,
        nvods: List<OnairNvod>?
    ) {
        try {
            // A null channelMaster skips the loop entirely, building nothing and raising no error.
            channel.channelMaster?.forEach { channelInfo ->

                val nowInfo = tvNow?.firstOrNull { now ->
                    val code = channelInfo.channelCode!!.let { chnnCode ->
                        if (chnnCode.contains("_")) chnnCode.split("_")[1] else chnnCode
                    }
                    // A code with an underscore is compared by its second segment, so "X_11"
                    // matches now.channel_code "11" and "A_B_C" matches "B"; a code without one is
                    // compared whole. Only entries whose local_station_code is "00" can match, and
                    // the first match wins.
                    now.channel_code == code && now.local_station_code == "00"
                }

                // Each channel awaits its own call in turn, so the loop takes longer as the
                // channel count grows. A failed fetch yields null, and the item is still built
                // without now-playing info.
                val onairInfo = fetchChannelNow(channelInfo.channelCode!!)

                // Clip info is looked up only for codes starting with "CP", the exact code
                // "cctv01", or any channel when the whole group is NVOD. Otherwise it stays null
                // even if nvods holds a matching entry.
                val clipInfo = if (
                    channelInfo.channelCode?.startsWith("CP") == true ||
                    channelInfo.channelCode == "cctv01" ||
                    type == SimpleOnairChannelType.NVOD
                ) {
                    nvods?.firstOrNull { nvod ->
                        nvod.channelCode == channelInfo.channelCode
                    }
                } else null

                val item = OnairItemFactory.buildOnairItem(
                    channel,
                    channelInfo,
                    nowInfo,
                    onairInfo,
                    clipInfo
                )

                // 현재 재생 중 채널 업데이트
                if (channelInfo.channelCode == PlaybackSession.onairItem?.channel_code) {
                    // The channel code is non-null here because channelCode!! above would already
                    // have thrown. When the session holds no item, nothing matches and the session
                    // is left unchanged.
                    PlaybackSession.onairItem = item
                    itemLiveData.i(item)
                }

                // Appends to the PlaybackSession lists without clearing them first. Types other
                // than the three listed may still replace the current item above, but they are
                // added to no list.
                when (type) {
                    SimpleOnairChannelType.TV -> PlaybackSession.onairList.add(item)
                    SimpleOnairChannelType.NVOD -> PlaybackSession.vodList.add(item)
                    SimpleOnairChannelType.RADIO -> PlaybackSession.clipList.add(item)
                    else -> {}
                }
            }

        } catch (e: Exception) {
            // Any exception, including one from channelCode!! on a null code, ends the loop for
            // the remaining channels. Items already added to the session lists stay there.
            errorLiveData.i(true)
        }
    }

    /**
     * Loads currently playing info for a channel.
     */
    suspend fun fetchChannelNow(channelCode: String): OnairChannelByChannelCode? {
        // Called once per channel from buildOnairItems. Any non-success becomes null, which the
        // builder passes through as missing now-playing info.
        val result = AsyncRunner.execute<OnairChannelByChannelCode>(
            ApiCallCoroutine(channelNowRepository, channelCode, null, 4)
        )

        return when (result) {
            is Success -> result.value
            is Failure -> {
                errorLiveData.i(true)
                null
            }

            is Loading -> {
                errorLiveData.i(true)
                null
            }
        }
    }
}
