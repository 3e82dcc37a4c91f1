/*
 * Backs the controls of a simple on-air player by turning a stored channel code, channel group
 * info, on-air-now schedules and NVOD channel data into `OnairItem` objects published through
 * LiveData. `initData` first builds the stored channel's item into `selectedItem`, then sorts
 * channels into TV, NVOD and radio lists and builds one item per channel master. Player callbacks
 * for ready, play, pause and complete recompute button and live-control state from the raw
 * playback state code, and fullscreen events drive orientation. Channel stepping and type
 * switching read the built lists and compare entries with `PlaybackState.currentItem`, which item
 * building also replaces when a freshly built item carries the same channel code.
 */
package kr.co.branetor.kplayer.simple.onair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dc.DefaultPlayerController

import gi.AppPreferences

import kotlinx.coroutines.launch

import ji.BasePlayerViewModel

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.OnairItemHelper
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.ChannelGroup
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairNvod
import kr.co.branetor.kplayer.data.newModel.SimpleOnairChannelType

import ti.PlaybackState

import xc.BufferEvent
import xc.CastSessionListener
import xc.CompleteEvent
import xc.ErrorEvent
import xc.FirstFrameEvent
import xc.FullscreenEvent
import xc.PauseEvent
import xc.PlayEvent
import xc.ReadyEvent
import xc.SeekEvent
import xc.StopEvent
import xc.TimeEvent
import xc.AdEvent

/**
 * `wwwApiRepository` serves channel group info, NVOD channels and channel-by-code lookups, while
 * `mfApiRepository` serves the on-air-now lists; every request is wrapped by one of the fetch
 * helpers below.
 */
class SimpleOnairPlayerControlsViewModel(
    val wwwApiRepository: WwwApiRepository,
    val mfApiRepository: MfApiRepository,
) : BasePlayerViewModel() {

    /**
     * Written by `loadPlayerItem`, channel stepping and type switching; stepping only ever assigns
     * a non-null item, but `clickChannelType` assigns null when the chosen list is empty.
     */
    val selectedItem: MutableLiveData<OnairItem?> = MutableLiveData()

    val isPreviousChannelEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isNextChannelEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLiveControlsVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isFullscreen: MutableLiveData<Boolean> = MutableLiveData(false)
    val orientation: MutableLiveData<Int> = MutableLiveData(0)
    val isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val isReady: MutableLiveData<Boolean> = MutableLiveData(false)
    var lastSyncTime: Long = 0
    /**
     * While this holds `UNDEFINED` or any value other than TV, NVOD or RADIO, `clickChannelNext`
     * and `clickChannelPrev` find no candidate and leave the selection unchanged.
     */
    val currentChannelType: MutableLiveData<SimpleOnairChannelType?> =
        MutableLiveData(SimpleOnairChannelType.UNDEFINED)
    /**
     * Buckets filled by `loadChannelLists` from the channel group info and cleared at the start of
     * each load, so a reload never duplicates channels.
     */
    val tvChannels: MutableList<OnairChannelGroupInfo.Channel> =
        ArrayList<OnairChannelGroupInfo.Channel>()
    val nvodChannels: MutableList<OnairChannelGroupInfo.Channel> =
        ArrayList<OnairChannelGroupInfo.Channel>()
    val radioChannels: MutableList<OnairChannelGroupInfo.Channel> =
        ArrayList<OnairChannelGroupInfo.Channel>()
    /**
     * `addChannelItem` assigns the same list instance to `tvItems` after every append, so
     * `tvItems.value` and `tvItemList` are one object; the NVOD and radio pairs below work the
     * same way.
     */
    val tvItemList: MutableList<OnairItem> = ArrayList<OnairItem>()
    val tvItems: MutableLiveData<MutableList<OnairItem>> = MutableLiveData()
    val nvodItemList: MutableList<OnairItem> = ArrayList<OnairItem>()
    val nvodItems: MutableLiveData<MutableList<OnairItem>> =
        MutableLiveData()
    val radioItemList: MutableList<OnairItem> = ArrayList<OnairItem>()
    val radioItems: MutableLiveData<MutableList<OnairItem>> =
        MutableLiveData()
    /**
     * Cached by `loadChannelLists` before any item is built, because `buildChannelItems` reads
     * both values rather than fetching them per channel.
     */
    val onairNowLive: MutableLiveData<List<OnairNow>?> = MutableLiveData()
    val nvodChannelsLive: MutableLiveData<List<OnairNvod>?> = MutableLiveData()
    /**
     * Collects every built item of all three types in build order, that is TV first, then NVOD,
     * then radio.
     */
    val allItemList: MutableList<OnairItem> = ArrayList<OnairItem>()
    val extraEvent: MutableLiveData<Boolean> = MutableLiveData()
    val currentItemLive: MutableLiveData<OnairItem?> = MutableLiveData()

    /**
     * Matches only the row whose local station code is "00"; for example channel "11" matches a
     * row with channel_code "11" and local_station_code "00", but not one with local_station_code
     * "10". A null list or no match yields null.
     */
    private fun findNow(nowList: List<OnairNow>?, channelCode: String?): OnairNow? {
        return nowList.orEmpty()
            .find { now ->
                now.channel_code == channelCode && now.local_station_code == "00"
            }
    }

    private suspend fun loadChannelLists() {
        try {
            allItemList.clear()
            tvChannels.clear()
            nvodChannels.clear()
            radioChannels.clear()
            tvItemList.clear()
            nvodItemList.clear()
            radioItemList.clear()
            // Each fetch catches its own failure, sets `errorEvent` and returns null, so loading
            // continues; a null group info simply leaves every list empty.
            val groupInfo = fetchChannelGroupInfo()
            onairNowLive.value = fetchOnairNowList()
            nvodChannelsLive.value = fetchNvodChannels()

            // The loop below walks channels ordered by channel group.
            groupInfo?.channel?.sortedBy { it.channelGroup }
                ?.forEach { channel ->
                val group = channel.channelGroup

                // Groups G01, G02, G03, G04, G09, G10 and LOCAL go to TV, R01 goes to radio and
                // N01 goes to NVOD; channels in any other group are dropped.
                if (group == ChannelGroup.G01.value
                    || group == ChannelGroup.G02.value
                    || group == ChannelGroup.G04.value
                    || group == ChannelGroup.G03.value
                    || group == ChannelGroup.G09.value
                    || group == ChannelGroup.G10.value
                    || group == ChannelGroup.LOCAL.value
                ) {
                    tvChannels.add(channel)
                } else {
                    if (group == ChannelGroup.R01.value) {
                        radioChannels.add(channel)
                    } else if (group == ChannelGroup.N01.value) {
                        nvodChannels.add(channel)
                    }
                }
            }
            // TV channels are ordered by numeric `localChannelNo`, with null or non-numeric values
            // counted as 0; for example "9", "x", "7" become "x", "7", "9". `sortWith` is stable,
            // so equal keys keep the group order from the loop above.
            if (tvChannels.size > 1) {
                tvChannels.sortWith(Comparator<OnairChannelGroupInfo.Channel> { o1, o2 ->
                    val t1 =
                        if (o1.localChannelNo?.toIntOrNull() != null) o1.localChannelNo.toInt() else 0
                    val t2 =
                        if (o2.localChannelNo?.toIntOrNull() != null) o2.localChannelNo.toInt() else 0
                    return@Comparator t1 - t2
                })
            }

            // Channels are built one after another and each master awaits its own channel lookup,
            // so the lists grow incrementally and observers see partial lists while loading.
            tvChannels.forEach { channel ->
                buildChannelItems(channel, SimpleOnairChannelType.TV)
            }

            nvodChannels.forEach { channel ->
                buildChannelItems(channel, SimpleOnairChannelType.NVOD)
            }

            radioChannels.forEach { channel ->
                buildChannelItems(channel, SimpleOnairChannelType.RADIO)

            }
        } catch (e: Exception) {
            // Any exception thrown while building, such as a null channel code in the NVOD or
            // radio branch, stops the load here and leaves the lists partly filled.
            errorEvent.value = true
        }
    }

    /**
     * For each channel master, fetches that master's channel data, finds its on-air-now row in the
     * cached list, builds an item through `OnairItemHelper` and appends it to the list for `type`.
     */
    private suspend fun buildChannelItems(
        channel: OnairChannelGroupInfo.Channel,
        type: SimpleOnairChannelType
    ) {

        val nowList = onairNowLive.value
        val nvods = nvodChannelsLive.value
        channel.channelMaster?.forEach { master ->
            when (type) {
                SimpleOnairChannelType.TV -> {
                    val channelCode = master.channelCode
                    // A TV master with a null channel code matches neither branch and is skipped.
                    if (channelCode != null && channelCode.contains("_")) {
                        // local channel codes are "<station>_<channel>"
                        val temp = channelCode.split("_")
                        // For "10_11", the channel lookup uses the full code while the now row
                        // must have channel_code "11" and local_station_code "10"; the full code
                        // is also what `addChannelItem` compares against the current item.
                        if (temp.size > 1) {
                            val cm = fetchOnairChannelByCode(channelCode)
                            val now = nowList?.find { n ->
                                n.channel_code == temp[1] && n.local_station_code == temp[0]
                            }
                            val item = OnairItemHelper.buildCallbackScreenItem(
                                channel,
                                master,
                                now,
                                cm,
                                null
                            )
                            addChannelItem(item, channelCode, tvItemList, tvItems)
                        }
                    } else if (channelCode != null) {
                        // Only codes starting with "CP", or equal to "cctv01", get an NVOD entry
                        // attached to a TV item; all other TV items are built with null.
                        val nvod =
                            if (channelCode.startsWith("CP") || channelCode == "cctv01")
                                nvods?.find { n -> n.channelCode == channelCode }
                            else null
                        val cm = fetchOnairChannelByCode(channelCode)
                        val now = findNow(nowList, channelCode)
                        val item = OnairItemHelper.buildCallbackScreenItem(channel, master, now, cm, nvod)
                        addChannelItem(item, channelCode, tvItemList, tvItems)
                    }

                }
                SimpleOnairChannelType.NVOD -> {
                    val channelCode = master.channelCode

                    val nvod = nvods?.find { n -> n.channelCode == channelCode }
                    // A null channel code throws here and ends the whole load through the catch in
                    // `loadChannelLists`.
                    val cm = fetchOnairChannelByCode(channelCode!!)
                    val now = findNow(nowList, channelCode)
                    val item = OnairItemHelper.buildCallbackScreenItem(channel, master, now, cm, nvod)
                    addChannelItem(item, channelCode, nvodItemList, nvodItems)
                }
                SimpleOnairChannelType.RADIO -> {
                    val channelCode = master.channelCode
                    val cm = fetchOnairChannelByCode(channelCode!!)
                    val now = findNow(nowList, channelCode)
                    val item = OnairItemHelper.buildCallbackScreenItem(channel, master, now, cm, null)
                    addChannelItem(item, channelCode, radioItemList, radioItems)
                }

                else -> {}
            }
        }
    }

    /**
     * Appends and republishes the list, and if the channel code equals that of
     * `PlaybackState.currentItem`, it replaces the shared current item with the fresh one and
     * pushes it to `currentItemLive`, so the current item tracks the latest loaded data.
     */
    private fun addChannelItem(
        newItem: OnairItem,
        channelCode: String?,
        itemList: MutableList<OnairItem>,
        items: MutableLiveData<MutableList<OnairItem>>,
    ) {
        itemList.add(newItem)
        // Assigning the same instance still notifies observers, because LiveData dispatches on
        // every `setValue`; this runs on the main thread because `viewModelScope` launches there.
        items.value = itemList

        if (channelCode == PlaybackState.currentItem?.channel_code) {
            PlaybackState.currentItem = newItem
            updateCurrentItem()
        }
        allItemList.add(newItem)
    }


    /**
     * Builds the item for the channel code stored in `AppPreferences`, using the channel's group
     * to choose how the on-air-now row and NVOD entry are matched.
     */
    private suspend fun loadPlayerItem() {
        try {
            val application = KBSPlusApplication.instance
            val channelCode = AppPreferences.getInstance().getOnairChannelCode()

            //1. get channel master
            val cm = fetchOnairChannelByCode(channelCode)
            //2. get onair now
            val onairNowList = fetchOnairNow(channelCode)
            //3. get nvod channels
            val nvods = fetchNvodChannels()

            // If the channel lookup fails, both values are empty, so the final else branch runs
            // with an empty code.
            val group = cm?.channelMaster?.channelGroup.orEmpty()
            var code = cm?.channelMaster?.channelCode.orEmpty()

            // The N01 branch matches the NVOD entry and now row by the stored code, while the
            // other branches use the code returned by the channel lookup.
            if (group == "N01") {
                val nvod = nvods?.find { n -> n.channelCode == channelCode }
                val now = findNow(onairNowList, channelCode)
                val playerItem = OnairItemHelper.buildPlayerItem(now, cm, nvod)
                selectedItem.value = playerItem
            } else if (group == "LOCAL") {
                // A LOCAL code without "_" leaves `selectedItem` unchanged.
                if (code.contains("_")) {
                    val temp = code.split("_")
                    if (temp.size > 1) {
                        val now = onairNowList?.find { n -> n.channel_code == temp[1] && n.local_station_code == temp[0] }
                        val playerItem = OnairItemHelper.buildPlayerItem(now, cm, null)
                        selectedItem.value = playerItem
                    }
                }
            } else {
                val now = findNow(onairNowList, code)
                val playerItem = OnairItemHelper.buildPlayerItem(now, cm, null)
                selectedItem.value = playerItem
            }

        } catch (e: Exception) {
            errorEvent.value = true
        }
    }

    /**
     * Loads the stored channel's item into selectedItem, then the channel lists that channel
     * stepping and type switching read.
     */
    fun initData() {
        // Both loads run in sequence inside one coroutine, so `selectedItem` is set before any
        // channel list is rebuilt, and stepping or type switching before the lists finish sees
        // partial or empty lists.
        viewModelScope.launch {
            loadPlayerItem()
            loadChannelLists()
        }
    }

    override fun onTime(timeEvent: TimeEvent) {}

    override fun onComplete(completeEvent: CompleteEvent) {
        LogManager.kbsPlusLog("onComplete 함수 실행")
        // On completion, readiness, play and pause, the same recomputation of button and
        // live-control state runs.
        updateChannelButtons()
    }

    override fun onEventBuffer(bufferEvent: BufferEvent?) {}
    override fun onReady(readyEvent: ReadyEvent) {
        LogManager.kbsPlusLog("onReady 함수 실행")
        updateChannelButtons()
    }

    override fun onAdEvent(adEvent: AdEvent?) {}
    override fun onStop(stopEvent: StopEvent?) {}
    override fun onEventStop(error: ErrorEvent?) {}
    override fun onEventSeek(seekEvent: SeekEvent?) {}
    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent) {}

    override fun onCastSession(castSessionListener: CastSessionListener?) {}


    override fun onPlay(playEvent: PlayEvent) {
        LogManager.kbsPlusLog("onPlay 함수 실행")
        updateChannelButtons()
    }

    override fun onPause(pauseEvent: PauseEvent) {
        LogManager.kbsPlusLog("onPause 함수 실행")
        updateChannelButtons()
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        LogManager.kbsPlusLog("onFullscreen 함수 실행")
        // `isFullscreen` must be set first, because `updateOrientation` reads it.
        isFullscreen.value = fullscreenEvent.fullscreen
        updateOrientation()
    }

    /**
     * Picks the list matching `currentChannelType` and selects the item after the current one; a
     * null result, from an empty list or an unmatched type, keeps the current selection.
     */
    fun clickChannelNext() {
        LogManager.kbsPlusLog("onClickChannelNext 함수 실행")
        val type = currentChannelType.value
        var next: OnairItem? = null
        when (type) {
            SimpleOnairChannelType.TV -> next = getNextChannel(tvItems.value)
            SimpleOnairChannelType.NVOD -> next = getNextChannel(nvodItems.value)
            SimpleOnairChannelType.RADIO -> next = getNextChannel(radioItems.value)
            else -> {}
        }
        if (next != null) {
            selectedItem.value = next
        }
    }

    /**
     * Mirror of `clickChannelNext`, selecting the item before the current one in the list for the
     * current type.
     */
    fun clickChannelPrev() {
        LogManager.kbsPlusLog("onClickChannelPrev 함수 실행")
        val type = currentChannelType.value
        var prev: OnairItem? = null
        when (type) {
            SimpleOnairChannelType.TV -> prev = getPrevChannel(tvItems.value)
            SimpleOnairChannelType.NVOD -> prev = getPrevChannel(nvodItems.value)
            SimpleOnairChannelType.RADIO -> prev = getPrevChannel(radioItems.value)
            else -> {}
        }
        if (prev != null) {
            selectedItem.value = prev
        }
    }

    fun clickChannelType(type: SimpleOnairChannelType) {
        LogManager.kbsPlusLog("onClickChannelType 함수 실행")
        // Switching type does nothing until NVOD items have been loaded. After that it selects the
        // first item of the chosen list, or none while a reload has emptied that list.
        if (!nvodItems.value.isNullOrEmpty()) {
            // update the currently selected channel
            when (type) {
                SimpleOnairChannelType.TV -> selectedItem.value = tvItems.value?.getOrNull(0)
                SimpleOnairChannelType.NVOD -> selectedItem.value = nvodItems.value?.getOrNull(0)
                SimpleOnairChannelType.RADIO -> selectedItem.value = radioItems.value?.getOrNull(0)
                else -> {}
            }
        }
    }


    /**
     * Derives three flags from the raw state code: previous is disabled for 2 and 6, next is
     * disabled for 2, 3 and 6, and live controls show for 1, 2, 3 and 4. For example, state 3
     * enables previous, disables next and shows live controls, while 0 (no player) enables both
     * and hides live controls.
     */
    fun updateChannelButtons() {
        // raw playback state code of the current player, 0 when there is no player
        val state = (PlaybackState.player as DefaultPlayerController?)?.playerState?.playbackState ?: 0

        isPreviousChannelEnabled.value = state != 6
                && state != 2

        isNextChannelEnabled.value = state != 3
                && state != 6
                && state != 2

        isLiveControlsVisible.value =
            state == 3
                    || state == 4
                    || state == 1
                    || state == 2

    }
    /**
     * Maps fullscreen true to 2, and false or an unset value to 1.
     */
    private fun updateOrientation() {
        LogManager.kbsPlusLog("updateOrientation 함수 실행")
        if (isFullscreen.value == true) {
            orientation.value = 2
        } else {
            orientation.value = 1
        }

    }

    /**
     * Publishes the shared `PlaybackState.currentItem` to observers, and is called whenever item
     * building replaces it.
     */
    fun updateCurrentItem() {
        val active = PlaybackState.isActive
        val curr = PlaybackState.currentItem
        currentItemLive.value = curr
    }

    /**
     * Each fetch helper treats a non-successful status as null without setting `errorEvent`, and
     * treats an exception as null after setting `errorEvent`, so callers cannot tell the two apart
     * from the return value.
     */
    private suspend fun fetchChannelGroupInfo(): OnairChannelGroupInfo? {
        return try {
            val response = wwwApiRepository.requestOnairKbsPlusChannelGroupInfo()
            if (response.status.isSuccessful) response.body as OnairChannelGroupInfo? else null
        } catch (e: Exception) {
            errorEvent.value = true
            null
        }
    }

    private suspend fun fetchNvodChannels(): List<OnairNvod>? {
        return try {
            val response = wwwApiRepository.requestOnairNvodChannel()
            if (response.status.isSuccessful) response.body as List<OnairNvod>? else null
        } catch (e: Exception) {
            errorEvent.value = true
            null
        }
    }

    private suspend fun fetchOnairChannelByCode(channelCode: String): OnairChannelByChannelCode? {
        return try {
            val response = wwwApiRepository.requestOnairChannelByChannelCode(channelCode)
            if (response.status.isSuccessful) response.body as OnairChannelByChannelCode? else null
        } catch (e: Exception) {
            errorEvent.value = true
            null
        }
    }

    private suspend fun fetchOnairNowList(): List<OnairNow>? {
        return try {
            val response = mfApiRepository.requestOnairNowAwsS3()
            if (response.status.isSuccessful) response.body as List<OnairNow>? else null
        } catch (e: Exception) {
            errorEvent.value = true
            null
        }
    }

    /**
     * Unlike `fetchOnairNowList`, this requests rows for a single channel code, passing "json" as
     * the first argument.
     */
    private suspend fun fetchOnairNow(channelCode: String): List<OnairNow>? {
        return try {
            val response = mfApiRepository.requestOnairNow("json", channelCode)
            if (response.status.isSuccessful) response.body as List<OnairNow>? else null
        } catch (e: Exception) {
            errorEvent.value = true
            null
        }
    }

    companion object {
        /**
         * Sets idx to one before the matching entry, with the last match winning; no match leaves
         * idx 0, so the first item is returned. With [A, B, C], current B gives A, current A gives
         * -1 and wraps to C, and an unknown current gives A.
         */
        fun getPrevChannel(items: List<OnairItem>?): OnairItem? {
            LogManager.kbsPlusLog("getPrevChannelByChannels 함수 실행")
            if (items.isNullOrEmpty()) return null
            var idx = 0
            var i = 0
            for (c in items) {
                if (c.channel_code == PlaybackState.currentItem?.channel_code) {
                    idx = i
                    idx--
                }
                i++
            }
            return if (idx in items.indices) items[idx] else items[items.size - 1]
        }

        /**
         * Sets idx to one after the matching entry; past the end it wraps to the first item, and
         * no match also gives the first item. With [A, B, C], current B gives C, and current C
         * gives 3, which wraps to A.
         */
        fun getNextChannel(items: List<OnairItem>?): OnairItem? {
            LogManager.kbsPlusLog("getNextChannelByChannels 함수 실행")
            if (items.isNullOrEmpty()) return null
            var idx = 0
            var i = 0
            for (c in items) {
                if (c.channel_code == PlaybackState.currentItem?.channel_code) {
                    idx = i
                    idx++
                }
                i++
            }
            return if (idx in items.indices) items[idx] else items[0]
        }
    }

}
