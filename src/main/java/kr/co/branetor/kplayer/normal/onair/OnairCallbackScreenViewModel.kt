/*
 * Loads on-air channel data for a callback screen and publishes it through LiveData fields that
 * the screen observes. Each use case result is unwrapped by a private helper that returns the body
 * on ResponseWrapper.Success and null on any other outcome. loadChannelData caches the
 * live-schedule and NVOD lists in onairNowListLive and nvodListLive, and buildChannelItems reads
 * those caches, so a schedule load has to finish before items are built. requestChannel and
 * loadPlayerItem build currentItemLive from a channel's detail and its matching schedule entry,
 * branching on the channel group. LOCAL channel codes are split on "_" into a station code and a
 * channel code.
 */
package kr.co.branetor.kplayer.normal.onair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase
import kr.co.branetor.domain.util.OnairItemHelper
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.BreakingNewsBanner
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo.Channel
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairNvod
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import onair.ChannelItemsCallback
import prefs.AppPreferences

class OnairCallbackScreenViewModel(
    private val channelByCodeUseCase: GetOnairChannelByChannelCodeUseCase,
    private val channelGroupInfoUseCase: GetOnairKbsPlusChannelGroupInfoUseCase,
    private val onairNowUseCase: GetOnairNowUseCase,
    private val nowAwsS3UseCase: GetOnairNowAwsS3UseCase,
    private val nvodChannelUseCase: GetOnairNvodChannelUseCase,
    private val breakingNewsBannerUseCase: GetBreakingNewsBannerUseCase,
    private val newsBreakCheckUseCase: GetOnairNowNewsBreakCheckUseCase,
    private val ipCheckUseCase: GetIpCheckUseCase
) : BaseViewModel() {

    /**
     * Accumulates items across every buildChannelItems call. Only loadChannelData clears it, so
     * the items of several groups built in turn end up together in callbackItemsLive.
     */
    val callbackItems: ArrayList<OnairItem>? = ArrayList()
    /**
     * Each lazy LiveData is created on first access and holds no value until something assigns
     * one.
     */
    val callbackItemsLive by lazy { MutableLiveData<List<OnairItem>>() }

    private val isLoading = MutableLiveData<Boolean>(false)

    val hasSchedule = MutableLiveData<Boolean>(false)

    val hasChannelLive = MutableLiveData<Boolean>(false)

    val isFullscreen = MutableLiveData<Boolean>(false)

    /**
     * Each group field holds its group's code once that group appears in the fetched group info.
     * Otherwise it stays "", so observers can treat a non-empty value as a presence flag.
     */
    val groupG01Live = MutableLiveData("")
    val groupN01Live = MutableLiveData("")
    val groupR01Live = MutableLiveData("")
    val groupLocalLive = MutableLiveData("")

    /**
     * Backing list for channelListLive. The same instance is published, so observers get the list
     * object that the next loadChannelData clears and refills.
     */
    private val channelList = ArrayList<Channel>()
    val channelListLive by lazy { MutableLiveData<List<Channel>>() }

    val onairNowListLive by lazy { MutableLiveData<List<OnairNow>>() }
    val nvodListLive by lazy { MutableLiveData<List<OnairNvod>>() }

    /**
     * loadChannelItem copies the current item here into playerItemLive before replacing it, so
     * playerItemLive holds the previous selection.
     */
    val currentItemLive by lazy { MutableLiveData<OnairItem>() }
    val playerItemLive by lazy { MutableLiveData<OnairItem>() }

    val isOnAirLive = MutableLiveData<Boolean>(false)
    val titleLive by lazy { MutableLiveData<String>() }
    val subtitleLive = MutableLiveData("")
    val startTimeLive = MutableLiveData("")
    val endTimeLive = MutableLiveData("")
    val gradeLive = MutableLiveData("")
    val rerunLive = MutableLiveData("")
    val onairItemLive by lazy { MutableLiveData<OnairItem>() }
    val nextTitleLive = MutableLiveData("")
    val nextStartTimeLive = MutableLiveData("")
    val nextEndTimeLive = MutableLiveData("")
    val nextExistLive = MutableLiveData(true)
    val currentTimeLive = MutableLiveData(0L)
    val lastItemLive = MutableLiveData<OnairItem>()

    val programCodeLive by lazy { MutableLiveData<String>() }
    /**
     * Taken from the first schedule of the NVOD entry whose channelCode matches. It is "" when
     * there is no such entry or it has no schedules.
     */
    var programCode = ""

    /**
     * Set only by checkIpAddress, and only on success. It keeps its old value when the check
     * fails.
     */
    val bannerLive by lazy { MutableLiveData<Any>() }

    /**
     * These setters, like every other write here, use LiveData.value, which must be called on the
     * main thread.
     */
    fun setLoading(loading: Boolean) { isLoading.value = loading }
    fun setFullscreen(full: Boolean) { isFullscreen.value = full }
    fun setHasSchedule(has: Boolean) { hasSchedule.value = has }
    fun setHasChannelLive(has: Boolean) { hasChannelLive.value = has }

    /**
     * Pushes all display fields from one item. currentTimeLive is stamped with the wall-clock
     * milliseconds at the moment of the update, so observers can place that time against the
     * formatted start and end.
     */
    fun updateItemDisplay(onairItem: OnairItem) {
        subtitleLive.value = onairItem.subtitle
        startTimeLive.value = KBSPlusUtil.getFormattedTime(onairItem.time_start)
        endTimeLive.value = KBSPlusUtil.getFormattedTime(onairItem.time_end)
        gradeLive.value = onairItem.deliberation_grade ?: ""
        // Both a null and an empty rerun_classification fall back to the same fixed default label.
        // Any other value is shown unchanged.
        val rerun = onairItem.rerun_classification ?: "본방"
        if (rerun == "") {
            rerunLive.value = "본방"
        } else {
            rerunLive.value = rerun
        }
        onairItemLive.value = onairItem
        nextTitleLive.value = onairItem.next_title
        nextStartTimeLive.value = KBSPlusUtil.getFormattedTime(onairItem.next_time_start)
        nextEndTimeLive.value = KBSPlusUtil.getFormattedTime(onairItem.next_time_end)
        nextExistLive.value = onairItem.is_next_schedule_exist
        currentTimeLive.value = System.currentTimeMillis()
        lastItemLive.value = onairItem
    }

    /**
     * Despite its name, this sets currentItemLive and leaves playerItemLive untouched.
     */
    fun setPlayerItem(value: OnairItem) { currentItemLive.value = value }

    /**
     * Each call starts its own coroutine and earlier ones are not cancelled. If requests overlap,
     * whichever finishes its fetches last writes currentItemLive.
     */
    fun requestChannel(code: String) { viewModelScope.launch { loadChannelItem(code) } }

    /**
     * Runs loadChannelData once per call; nothing here repeats it.
     */
    fun startScheduleUpdates() {
        LogManager.kbsPlusLog("updateSchedules 함수 실행")
        viewModelScope.launch { loadChannelData() }
    }

    /**
     * A failed call and a missing body both come back as null, so callers cannot tell them apart.
     */
    suspend fun fetchBreakingNewsBanner(): BreakingNewsBanner? {
        val result = breakingNewsBannerUseCase.execute()
        return (result as? ResponseWrapper.Success)?.body
    }

    /**
     * Suspends and then writes LiveData directly, so it must be called from a coroutine running on
     * the main thread.
     */
    suspend fun checkIpAddress() {
        val result = ipCheckUseCase.execute()
        if (result is ResponseWrapper.Success) {
            bannerLive.value = result.body
        }
    }

    suspend fun fetchNewsBreakCheck(): List<OnairNow>? {
        val result = newsBreakCheckUseCase.execute()
        return (result as? ResponseWrapper.Success)?.body
    }

    private suspend fun fetchOnairNowList(): List<OnairNow>? {
        val result = nowAwsS3UseCase.execute()
        return (result as? ResponseWrapper.Success)?.body
    }

    /**
     * Calls onairNowUseCase with the format "json" and the given value as cmsType. Every caller
     * passes a channel code, and the result is a list of OnairNow.
     */
    private suspend fun fetchNvodList(cmsType: String): List<OnairNow>? {
        val result = onairNowUseCase.execute("json", cmsType)
        return (result as? ResponseWrapper.Success)?.body
    }

    private suspend fun fetchNvodChannelList(): List<OnairNvod>? {
        val result = nvodChannelUseCase.execute()
        return (result as? ResponseWrapper.Success)?.body
    }

    private suspend fun fetchChannelByCode(code: String): OnairChannelByChannelCode? {
        val result = channelByCodeUseCase.execute(code)
        return (result as? ResponseWrapper.Success)?.body
    }

    private suspend fun fetchChannelGroupInfo(): OnairChannelGroupInfo? {
        val result = channelGroupInfoUseCase.execute()
        return (result as? ResponseWrapper.Success)?.body
    }

    /**
     * Fetches run one after another: live list, NVOD list, then group info. A failed fetch
     * publishes null into its LiveData.
     */
    private suspend fun loadChannelData() {
        // callbackItems is cleared first so that a repeat run does not keep stale callback items.
        // channelList is cleared after the last fetch so that overlapping runs do not append
        // duplicate channels.
        callbackItems?.clear()

        val onairNowList = fetchOnairNowList()
        val nvodList = fetchNvodChannelList()
        onairNowListLive.value = onairNowList
        nvodListLive.value = nvodList
        // The NVOD match uses the channel code stored in AppPreferences, not any argument.
        val nvod = nvodList?.find { AppPreferences.getInstance().getChannelCode() == it.channelCode }
        programCode = nvod?.schedules?.getOrNull(0)?.programCode ?: ""

        val channelGroupInfo = fetchChannelGroupInfo()
        // compareBy orders nulls first. For example, groups R01, null and G01 sort as null, G01,
        // R01.
        val sortedChannels = channelGroupInfo?.channel?.sortedWith(compareBy { it.channelGroup })
        channelList.clear()
        sortedChannels?.forEach {
            channelList.add(it)
            // Each branch runs only when the group equals its literal, so the !! never sees null.
            if ("G01" == it.channelGroup) groupG01Live.value = it.channelGroup!!
            if ("N01" == it.channelGroup) groupN01Live.value = it.channelGroup!!
            if ("R01" == it.channelGroup) groupR01Live.value = it.channelGroup!!
            if ("LOCAL" == it.channelGroup) groupLocalLive.value = it.channelGroup!!
        }
        channelListLive.value = channelList
    }

    /**
     * Same lookup as loadChannelItem, but driven by the stored channel code. It does not touch
     * playerItemLive or start a schedule load.
     */
    suspend fun loadPlayerItem() {
        val code = AppPreferences.getInstance().getChannelCode()
        val channelDetail = fetchChannelByCode(code)
        val onairNowList = fetchNvodList(code)
        val nvodList = fetchNvodChannelList()

        val nvod = nvodList?.find { code == it.channelCode }
        programCode = nvod?.schedules?.getOrNull(0)?.programCode ?: ""
        // Missing detail gives an empty group and code, which falls through to the last branch and
        // searches for an empty channel code.
        val groupName = channelDetail?.channelMaster?.channelGroup ?: ""
        val channelCode = channelDetail?.channelMaster?.channelCode ?: ""

        if (groupName == "N01") {
            val channelNvod = nvodList?.find { it.channelCode == code }
            val channel = onairNowList?.find { it.channel_code == code && it.local_station_code == "00" }
            currentItemLive.value = OnairItemHelper.buildPlayerItem(channel, channelDetail, channelNvod)
        } else if (groupName == "LOCAL") {
            // The split uses the code from the channel detail. For example, "11_K1" looks for
            // station code "11" and channel code "K1". A code without "_" leaves currentItemLive
            // unchanged.
            if (channelCode.contains("_")) {
                val codes = channelCode.split("_")
                if (codes.size > 1) {
                    val channel = onairNowList?.find { it.channel_code == codes[1] && it.local_station_code == codes[0] }
                    currentItemLive.value = OnairItemHelper.buildPlayerItem(channel, channelDetail, null)
                }
            }
        } else {
            // Non-N01, non-LOCAL channels match the live entry whose local_station_code is "00".
            val channel = onairNowList?.find { it.channel_code == channelCode && it.local_station_code == "00" }
            currentItemLive.value = OnairItemHelper.buildPlayerItem(channel, channelDetail, null)
        }
    }

    /**
     * Only N01 channels and codes starting with "CP" or equal to "cctv01" get an NVOD entry
     * attached. Every branch that builds an item first saves the old current item into
     * playerItemLive.
     */
    private suspend fun loadChannelItem(code: String) {
        val channelDetail = fetchChannelByCode(code)
        val onairNowList = fetchNvodList(code)
        val nvodList = fetchNvodChannelList()
        val groupName = channelDetail?.channelMaster?.channelGroup ?: ""

        if (groupName == "N01") {
            val nvod = nvodList?.find { it.channelCode == code }
            val channel = onairNowList?.find { it.channel_code == code && it.local_station_code == "00" }
            playerItemLive.value = currentItemLive.value
            currentItemLive.value = OnairItemHelper.buildPlayerItem(channel, channelDetail, nvod)
        } else if (groupName == "LOCAL") {
            if (code.contains("_")) {
                val codes = code.split("_")
                if (codes.size > 1) {
                    val channel = onairNowList?.find { it.channel_code == codes[1] && it.local_station_code == codes[0] }
                    playerItemLive.value = currentItemLive.value
                    currentItemLive.value = OnairItemHelper.buildPlayerItem(channel, channelDetail, null)
                }
            }
        } else if (!code.startsWith("CP") && code != "cctv01") {
            val channel = onairNowList?.find { it.channel_code == code && it.local_station_code == "00" }
            playerItemLive.value = currentItemLive.value
            currentItemLive.value = OnairItemHelper.buildPlayerItem(channel, channelDetail, null)
            startScheduleUpdates()
        } else {
            val nvod = nvodList?.find { it.channelCode == code }
            val channel = onairNowList?.find { it.channel_code == code && it.local_station_code == "00" }
            playerItemLive.value = currentItemLive.value
            val item = OnairItemHelper.buildPlayerItem(channel, channelDetail, nvod)
            try {
                // If nvod or its schedules are null, program_code is overwritten with null rather
                // than kept.
                item.program_code = nvod?.schedules?.get(0)?.programCode
            } catch (e: Exception) {
                // no schedule available: the item keeps the program code it was built with
            }
            currentItemLive.value = item
        }
    }

    /**
     * Uses the cached lists, so before loadChannelData has run they are null and items are built
     * without schedule data. Channel detail is fetched once per channel, one after another. items
     * holds only this group, while callbackItems keeps accumulating.
     */
    suspend fun buildChannelItems(channelGroupItem: Channel, callback: ChannelItemsCallback) {
        val onairNowList = onairNowListLive.value
        val nvodList = nvodListLive.value
        val items = ArrayList<OnairItem>()
        val groupName = channelGroupItem.channelGroup

        if (groupName == "N01") {
            channelGroupItem.channelMaster?.forEach {
                val nvod = nvodList?.find { nvod -> nvod.channelCode == it.channelCode }
                val code = it.channelCode!!
                val channelDetail = fetchChannelByCode(code)
                val channel = onairNowList?.find { now -> now.channel_code == it.channelCode && now.local_station_code == "00" }
                val item = OnairItemHelper.buildCallbackScreenItem(channelGroupItem, it, channel, channelDetail, nvod)
                items.add(item)
                // The item for the currently selected channel also refreshes every display field.
                if (it.channelCode == currentItemLive.value?.channel_code) updateItemDisplay(item)
                callbackItems?.add(item)
            }
        } else if (groupName == "LOCAL") {
            channelGroupItem.channelMaster?.forEach {
                val code = it.channelCode
                // LOCAL entries with a null code or no "_" produce no item at all.
                if (code != null && code.contains("_")) {
                    val codes = it.channelCode!!.split("_")
                    if (codes.size > 1) {
                        val stationCode = codes[0]
                        val channelCode = codes[1]
                        val channelDetail = fetchChannelByCode(it.channelCode!!)
                        val channel = onairNowList?.find { now -> now.channel_code == channelCode && now.local_station_code == stationCode }
                        val item = OnairItemHelper.buildCallbackScreenItem(channelGroupItem, it, channel, channelDetail, null)
                        items.add(item)
                        if (it.channelCode == currentItemLive.value?.channel_code) updateItemDisplay(item)
                        callbackItems?.add(item)
                    }
                }
            }
        } else {
            channelGroupItem.channelMaster?.forEach {
                val code = it.channelCode
                if (code != null) {
                    // Channels with a null code are skipped. CP-prefixed codes and "cctv01" take
                    // the else branch, which also attaches the matching NVOD entry.
                    if (!code.startsWith("CP") && code != "cctv01") {
                        val channelDetail = fetchChannelByCode(code)
                        val channel = onairNowList?.find { now -> now.channel_code == code && now.local_station_code == "00" }
                        val item = OnairItemHelper.buildCallbackScreenItem(channelGroupItem, it, channel, channelDetail, null)
                        items.add(item)
                        if (code == currentItemLive.value?.channel_code) updateItemDisplay(item)
                        callbackItems?.add(item)
                    } else {
                        val nvod = nvodList?.find { nvod -> nvod.channelCode == code }
                        val channelDetail = fetchChannelByCode(code)
                        val channel = onairNowList?.find { now -> now.channel_code == code && now.local_station_code == "00" }
                        val item = OnairItemHelper.buildCallbackScreenItem(channelGroupItem, it, channel, channelDetail, nvod)
                        items.add(item)
                        if (code == currentItemLive.value?.channel_code) updateItemDisplay(item)
                        callbackItems?.add(item)
                    }
                }
            }
        }

        // Publishes the accumulated list instance, not a copy, and then hands only this group's
        // items to the callback on the main dispatcher.
        callbackItemsLive.value = callbackItems
        withContext(Dispatchers.Main) {
            callback.onItemsLoaded(items)
        }
    }
}
