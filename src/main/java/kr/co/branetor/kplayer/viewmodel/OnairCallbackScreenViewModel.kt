/*
 * Builds what the live-TV callback screen shows. Use cases supply the current schedule, NVOD data,
 * channel groups, per-channel details and favorites, and the view model merges them into OnairItem
 * values that it publishes through LiveData for the UI to observe. initData first resolves the
 * channel saved in preferences into the current item, then initDynamicChannels rebuilds the group
 * list and stores the schedule and NVOD snapshots. executeChannelDetails later reads those
 * snapshots to build one group's items, so the snapshots must be loaded before it runs. Most work
 * runs in viewModelScope coroutines, so LiveData values are set on the main thread.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.branetor.domain.enumeration.NewsBreakProgram
import kr.co.branetor.domain.model.mapper.NewsBreakCheck
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelCreate
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelDelete
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead
import kr.co.branetor.domain.model.response.wwwapi.BreakingNewsBanner
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.domain.model.response.wwwapi.common.Item
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo.Channel
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod
import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.onair.DeleteOnairFavoriteChannelUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairFavoriteChannelUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase
import kr.co.branetor.domain.usecase.onair.PostOnairFavoriteChannelUseCase
import kr.co.branetor.domain.util.OnairItemHelper
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel
import kr.co.branetor.kplayer.presentation.player.onair.OnairChannelGroupItems
import kr.co.branetor.utility.PlayerUtils

/**
 * Each use case is wrapped by one private fetch or create/delete helper that turns a
 * ResponseWrapper into a typed body or null. The public methods launch coroutines that chain these
 * helpers and write the results into the LiveData fields below.
 */
class OnairCallbackScreenViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairChannelByChannelCodeUseCase: GetOnairChannelByChannelCodeUseCase,
    private val getOnairKbsPlusChannelGroupInfoUseCase: GetOnairKbsPlusChannelGroupInfoUseCase,
    private val getOnairNowUseCase: GetOnairNowUseCase,
    private val getOnairNowAwsS3UseCase: GetOnairNowAwsS3UseCase,
    private val getOnairNvodChannelUseCase: GetOnairNvodChannelUseCase,
    private val postOnairFavoriteChannelUseCase: PostOnairFavoriteChannelUseCase,
    private val deleteOnairFavoriteChannelUseCase: DeleteOnairFavoriteChannelUseCase,
    private val getBreakingNewsBannerUseCase: GetBreakingNewsBannerUseCase,
    private val getOnairFavoriteChannelUseCase: GetOnairFavoriteChannelUseCase,
    private val getOnairNowNewsBreakCheckUseCase: GetOnairNowNewsBreakCheckUseCase,
    private val getIpCheckUseCase: GetIpCheckUseCase
) : BaseViewModel() {

    /**
     * Running list of every item built by fetchOnairChannelDetails since initDynamicChannels last
     * cleared it, so it can hold items from several groups at once.
     */
    private var onairItems: MutableList<OnairItem>? = mutableListOf()


    /**
     * Published copy of onairItems. It holds the same list reference, so later appends show up in
     * its value without a new dispatch.
     */
    private val liveDataOnairItems: MutableLiveData<List<OnairItem>?> by lazy { MutableLiveData() }

    /**
     * The four anchor flags are only written through their public setters and are read by the UI,
     * with no logic of their own here.
     */
    private val liveDataOnairAnchorKbs: MutableLiveData<Boolean> = MutableLiveData(false)
    private val liveDataOnairAnchorNvod: MutableLiveData<Boolean> = MutableLiveData(false)
    private val liveDataOnairAnchorRadio: MutableLiveData<Boolean> = MutableLiveData(false)
    private val liveDataOnairAnchorLocal: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each tag is set to its group code when initDynamicChannels finds that group in the response.
     * It is never reset to empty on later runs, so a tag stays set once it has been seen.
     */
    private val liveDataTagKbs: MutableLiveData<String> = MutableLiveData("")
    private val liveDataTagNvod: MutableLiveData<String> = MutableLiveData("")
    private val liveDataTagRadio: MutableLiveData<String> = MutableLiveData("")
    private val liveDataTagLocal: MutableLiveData<String> = MutableLiveData("")

    /**
     * Sorted channel groups from the latest group-info fetch. initDynamicChannels clears and
     * refills it, and the same list is published through liveDataChannels.
     */
    private val channels = mutableListOf<Channel>()
    private val liveDataChannels: MutableLiveData<List<Channel>?> by lazy { MutableLiveData() }

    /**
     * Schedule and NVOD snapshots stored by initDynamicChannels. fetchOnairChannelDetails matches
     * channels against them instead of fetching again, so while they are still null every built
     * item gets null schedule or NVOD data.
     */
    private val liveDataOnairNow: MutableLiveData<List<OnairNow>?> by lazy { MutableLiveData() }
    private val liveDataOnairNvod: MutableLiveData<List<OnairNvod>?> by lazy { MutableLiveData() }

    /**
     * The previous item is written only by loadPlayerDataByChannelCode, which copies the current
     * item before it replaces it.
     */
    private val liveDataCurrentOnairItem: MutableLiveData<OnairItem?> by lazy { MutableLiveData() }
    private val liveDataPreviousOnairItem: MutableLiveData<OnairItem?> by lazy { MutableLiveData() }

    /**
     * Only written through updateOnairChannelChanged and only read by the UI.
     */
    private val liveDataOnairChannelChanged: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * Written by addFavoriteChannel and removeFavoriteChannel after each favorite request; the
     * selected flag can also come from updateCurrentOnairFavoriteChannel.
     */
    private val liveDataFavoriteChannelToastShow: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val liveDataFavoriteChannelSelected: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    private val liveDataBreakingNews: MutableLiveData<Item?> by lazy { MutableLiveData() }

    /**
     * The channel meta fields below are all filled together by updateCurrentOnairChannelMeta from
     * a single OnairItem.
     */
    private val liveDataChannelMetaCurrentProgram: MutableLiveData<String> = MutableLiveData("")
    private val liveDataChannelMetaCurrentTimeStart: MutableLiveData<String> = MutableLiveData("")
    private val liveDataChannelMetaCurrentTimeEnd: MutableLiveData<String> = MutableLiveData("")

    private val liveDataChannelMetaDeliberationGrade: MutableLiveData<String> =
        MutableLiveData("")
    private val liveDataChannelMetaRerunClassification: MutableLiveData<String> =
        MutableLiveData("")

    /**
     * Holds the whole item rather than a URL, so the observer picks the image fields itself.
     */
    private val liveDataChannelMetaThumbNail: MutableLiveData<OnairItem?> by lazy { MutableLiveData() }

    private val liveDataChannelMetaNextProgram: MutableLiveData<String> = MutableLiveData("")
    private val liveDataChannelMetaNextTimeStart: MutableLiveData<String> = MutableLiveData("")
    private val liveDataChannelMetaNextTimeEnd: MutableLiveData<String> = MutableLiveData("")

    /**
     * Starts true and then follows the item's is_next_schedule_exist flag.
     */
    private val liveDataChannelMetaNextTimeVisible: MutableLiveData<Boolean> =
        MutableLiveData(true)


    /**
     * Wall-clock time in milliseconds of the last meta update, or 0 if none has happened yet.
     */
    private val liveDataCurrentChannelScheduleUpdatedMillis: MutableLiveData<Long> =
        MutableLiveData(0L)


    /**
     * Result of executeBreakingNewsBanner, holding the banner title and whether a news break is
     * active.
     */
    private val liveDataNewsBreakCheck: MutableLiveData<NewsBreakCheck?> by lazy { MutableLiveData() }

    /**
     * Filled only on a successful IP check; a failure leaves the previous value, or none, in
     * place.
     */
    private val ipCheckData: MutableLiveData<IpCheck> by lazy { MutableLiveData() }


    /**
     * Returns the create body only on ResponseWrapper.Success; every other wrapper case, including
     * errors, gives null, which callers treat as failure.
     */
    private suspend fun createOnairFavoriteChannel(
        userTokenId: String,
        channelCode: String
    ): FavoriteChannelCreate? {
        return when (val responseWrapper =
            postOnairFavoriteChannelUseCase.execute(
                userTokenId,
                channelCode
            )) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as FavoriteChannelCreate
            }


            else -> {
                null
            }
        }
    }

    /**
     * Same pattern as the create call: the delete body on success, null for any other wrapper.
     */
    private suspend fun deleteOnairFavoriteChannel(userTokenId: String, channelCode: String): FavoriteChannelDelete? {
        return when (val responseWrapper = deleteOnairFavoriteChannelUseCase.execute(userTokenId, channelCode)) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as FavoriteChannelDelete
            }


            else -> {
                null
            }
        }
    }

    /**
     * Null on any non-success wrapper; executeBreakingNewsBanner then falls back to the
     * schedule-based check.
     */
    private suspend fun fetchBreakingNewsBanner(): BreakingNewsBanner? {
        return when (val responseWrapper = getBreakingNewsBannerUseCase.execute()) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as BreakingNewsBanner
            }


            else -> {
                null
            }
        }
    }

    /**
     * Unlike the other helpers, this writes the result into ipCheckData instead of returning it.
     */
    private suspend fun fetchIpCheck() {
        when (val responseWrapper = getIpCheckUseCase.execute()) {
            is ResponseWrapper.Success -> {
                ipCheckData.value = responseWrapper.body as IpCheck
            }

            else -> {}
        }
    }

    /**
     * Called once per channel master while a group is built, so a group of n channels makes n
     * sequential requests.
     */
    private suspend fun fetchOnairChannelByChannelCode(channelCode: String): OnairChannelByChannelCode? {
        return when (val responseWrapper =
            getOnairChannelByChannelCodeUseCase.execute(
                channelCode
            )) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as OnairChannelByChannelCode
            }


            else -> {
                null
            }
        }
    }

    /**
     * Builds an OnairItem for each channel master in the group, using the stored schedule and NVOD
     * snapshots plus one per-channel fetch. It refreshes the meta fields when it meets the current
     * channel, appends to both a local list and the shared onairItems, and finally hands the local
     * list to bindChannelRecycler on the main dispatcher.
     */
    private suspend fun fetchOnairChannelDetails(
        channel: Channel,
        playerControlsView: OnairChannelGroupItems
    ) {
        // These snapshots are the ones initDynamicChannels stored, and they are read once here, so
        // a refresh that finishes mid-loop does not change this pass.
        val onairNows: List<OnairNow>? = liveDataOnairNow.value
        val onairNvods: List<OnairNvod>? = liveDataOnairNvod.value

        // This local list shadows the field and holds only this group's items; the field is
        // reached as this.onairItems.
        val onairItems = mutableListOf<OnairItem>()

        val channelGroup = channel.channelGroup

        // The group code decides both how a schedule entry is matched and whether an NVOD entry is
        // attached.
        if (channelGroup == "N01") {
            channel.channelMaster?.forEach { channelMaster ->
                val channelCode = channelMaster.channelCode!!

                // Only the first NVOD entry with the same code is used; with no match, or a null
                // snapshot, the item is built with null.
                val onairNvod = onairNvods?.firstOrNull { it.channelCode == channelCode }

                // The code is taken with !!, so a master without a code throws here, whereas the
                // other branches skip such masters.
                val onairChannelByChannelCode = fetchOnairChannelByChannelCode(channelCode)

                // Only the entry with local_station_code "00" counts, so a regional entry with the
                // same channel code is ignored.
                val onairNow = onairNows?.firstOrNull {
                    it.channel_code == channelCode && it.local_station_code == "00"
                }

                val onairItem = OnairItemHelper.INSTANCE.buildCallbackScreenItem(channel, channelMaster, onairNow, onairChannelByChannelCode, onairNvod)

                onairItems.add(onairItem)

                // When the item belongs to the channel now playing, the on-screen meta is
                // refreshed from this newer data.
                if (channelCode == liveDataCurrentOnairItem.value?.channel_code) {
                    updateCurrentOnairChannelMeta(onairItem)
                }

                // The same item also goes into the shared list, which keeps growing until the next
                // initDynamicChannels clears it.
                this.onairItems?.add(onairItem)
            }
        } else if (channelGroup == "LOCAL") {
            // Codes in this group are expected as "<local>_<channel>". A master whose code has no
            // underscore produces no item at all.
            channel.channelMaster?.forEach { channelMaster ->
                val channelCode = channelMaster.channelCode ?: return@forEach

                if (channelCode.contains("_")) {
                    val channelCodes = channelCode.split("_")

                    // For example, "A_11" splits into local code "A" and channel "11", and a
                    // schedule entry matches only if it has channel_code "11" and
                    // local_station_code "A".
                    if (channelCodes.size > 1) {
                        val localCode = channelCodes[0]
                        val channelCodeLocal = channelCodes[1]

                        // The detail fetch uses the full combined code, while schedule matching
                        // uses the two split parts.
                        val onairChannelByChannelCode = fetchOnairChannelByChannelCode(channelCode)

                        val onairNow = onairNows?.firstOrNull {
                            it.channel_code == channelCodeLocal && it.local_station_code == localCode
                        }
                        val onairItem = OnairItemHelper.INSTANCE.buildCallbackScreenItem(channel, channelMaster, onairNow, onairChannelByChannelCode, null)

                        onairItems.add(onairItem)

                        if (channelCode == liveDataCurrentOnairItem.value?.channel_code) {
                            updateCurrentOnairChannelMeta(onairItem)
                        }

                        this.onairItems?.add(onairItem)
                    }
                }
            }
        } else {
            // Groups other than N01 and LOCAL: channels whose code starts with CP, and cctv01,
            // also get an NVOD match, and all others get null.
            channel.channelMaster?.forEach { channelMaster ->
                val channelCode = channelMaster.channelCode ?: return@forEach

                // CP-prefixed channels and cctv01 are also matched against the NVOD list
                if (channelCode.startsWith("CP") || channelCode == "cctv01") {
                    val onairNvod = onairNvods?.firstOrNull { it.channelCode == channelCode }

                    // The lookup steps below mirror the N01 branch but skip masters that have no
                    // code instead of throwing.
                    val onairChannelByChannelCode = fetchOnairChannelByChannelCode(channelCode)

                    val onairNow = onairNows?.firstOrNull {
                        it.channel_code == channelCode && it.local_station_code == "00"
                    }

                    val onairItem = OnairItemHelper.INSTANCE.buildCallbackScreenItem(channel, channelMaster, onairNow, onairChannelByChannelCode, onairNvod)

                    onairItems.add(onairItem)

                    if (channelCode == liveDataCurrentOnairItem.value?.channel_code) {
                        updateCurrentOnairChannelMeta(onairItem)
                    }

                    this.onairItems?.add(onairItem)

                } else {
                    // Ordinary channel: a detail fetch plus a "00" schedule match, with no NVOD
                    // data.
                    val onairChannelByChannelCode = fetchOnairChannelByChannelCode(channelCode)

                    val onairNow = onairNows?.firstOrNull {
                        it.channel_code == channelCode && it.local_station_code == "00"
                    }

                    val onairItem = OnairItemHelper.INSTANCE.buildCallbackScreenItem(channel, channelMaster, onairNow, onairChannelByChannelCode, null)

                    onairItems.add(onairItem)

                    if (channelCode == liveDataCurrentOnairItem.value?.channel_code) {
                        updateCurrentOnairChannelMeta(onairItem)
                    }

                    this.onairItems?.add(onairItem)
                }
            }
        }

        // Publishes the cumulative list, not only this group's items.
        liveDataOnairItems.value = this.onairItems

        // The binding runs on the main dispatcher and receives only this group's local list.
        withContext(Dispatchers.Main) {
            bindChannelRecycler(playerControlsView, this@OnairCallbackScreenViewModel, onairItems)
        }
    }

    /**
     * Null on failure. initDynamicChannels then leaves channels empty and publishes that empty
     * list.
     */
    private suspend fun fetchOnairChannelGroupInfo(): OnairChannelGroupInfo? {
        return when (val responseWrapper = getOnairKbsPlusChannelGroupInfoUseCase.execute()) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as OnairChannelGroupInfo
            }

            else -> {
                null
            }

        }
    }

    /**
     * No call site in the class uses this; favorite state reaches the UI through
     * updateCurrentOnairFavoriteChannel instead.
     */
    private suspend fun fetchOnairFavoriteChannels(userTokenId: String): FavoriteChannelRead? {
        return when (val responseWrapper =
            getOnairFavoriteChannelUseCase.execute(
                userTokenId
            )) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as FavoriteChannelRead
            }


            else -> {
                null
            }
        }
    }

    /**
     * Source of the full schedule snapshot that initDynamicChannels stores for group building.
     */
    private suspend fun fetchOnairNowAwsS3(): List<OnairNow>? {
        return when (val responseWrapper = getOnairNowAwsS3UseCase.execute()) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as List<OnairNow>
            }


            else -> {
                null
            }
        }
    }

    /**
     * The first argument is the fixed string "json"; the result is the schedule list filtered by
     * the given channel code.
     */
    private suspend fun fetchOnairNowByChannelCode(channelCode: String): List<OnairNow>? {
        return when (val responseWrapper =
            getOnairNowUseCase.execute(
                "json",
                channelCode
            )) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as List<OnairNow>
            }


            else -> {
                null
            }
        }
    }

    /**
     * Used only by executeBreakingNewsBanner, which reads the first schedule of each entry.
     */
    private suspend fun fetchOnairNowNewsBreakCheck(): List<OnairNow>? {
        return when (val responseWrapper =
            getOnairNowNewsBreakCheckUseCase.execute()) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as List<OnairNow>
            }


            else -> {
                null
            }
        }
    }

    /**
     * Fetched again on every player-data load rather than taken from the stored NVOD snapshot.
     */
    private suspend fun fetchOnairNvodChannel(): List<OnairNvod>? {
        return when (val responseWrapper = getOnairNvodChannelUseCase.execute()) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as List<OnairNvod>
            }


            else -> {
                null
            }
        }
    }

    /**
     * Rebuilds the channel groups and the shared schedule and NVOD snapshots. channels is cleared
     * after the last fetch, so overlapping runs, such as those from updateSchedules, do not
     * duplicate entries.
     */
    private suspend fun initDynamicChannels() {
        // Clearing onairItems first means items built from older snapshots do not carry over into
        // the new round.
        onairItems?.clear()

        val onairNows = fetchOnairNowAwsS3()
        val onairNvods = fetchOnairNvodChannel()

        // The snapshots are stored before the groups are fetched, so any group detail request that
        // comes after this call sees the new data.
        setOnairNow(onairNows)
        setOnairNvod(onairNvods)

        val onairChannelGroupInfo = fetchOnairChannelGroupInfo()

        // Ordering comes from SortByChannelComparator; a null response or a null channel list
        // leaves channels empty.
        val sortedChannels = onairChannelGroupInfo?.channel?.sortedWith(SortByChannelComparator())
        channels.clear()
        sortedChannels?.forEach {
            channels.add(it)

            // A group code that matches none of the four here is still added to channels but sets
            // no tag.
            if ("G01" == it.channelGroup) {
                liveDataTagKbs.value = it.channelGroup!!
            }

            if ("N01" == it.channelGroup) {
                liveDataTagNvod.value = it.channelGroup!!
            }

            if ("R01" == it.channelGroup) {
                liveDataTagRadio.value = it.channelGroup!!
            }

            if ("LOCAL" == it.channelGroup) {
                liveDataTagLocal.value = it.channelGroup!!
            }
        }

        // Publishes the field list itself, so the observer sees the same list object that the next
        // run will clear and refill.
        updateChannels(channels)
    }

    /**
     * Resolves the channel stored in preferences into the current OnairItem without setting a
     * previous item. It uses the same group rules as loadPlayerDataByChannelCode.
     */
    private suspend fun initPlayerData() {
        // Falls back to "11" when no channel has been stored yet.
        val currentChannelCode = getSpOnairCurrentChannel()
        val onairChannelByChannelCode = fetchOnairChannelByChannelCode(currentChannelCode)
        val onairNows = fetchOnairNowByChannelCode(currentChannelCode)
        val onairNvods = fetchOnairNvodChannel()

        // Both values default to "" when the detail fetch fails, which sends the flow into the
        // final else branch with an empty code.
        val channelGroup = onairChannelByChannelCode?.channelMaster?.channelGroup ?: ""
        val channelCode = onairChannelByChannelCode?.channelMaster?.channelCode ?: ""

        // The N01 branch matches on the stored code, while the other branches match on the code
        // returned by the detail response.
        if (channelGroup == "N01") {
            val onairNvod = onairNvods?.firstOrNull { it.channelCode == currentChannelCode }
            val onairNow = onairNows?.firstOrNull { it.channel_code == currentChannelCode && it.local_station_code == "00" }
            val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, onairNvod)
            updateCurrentOnairItem(onairItem)
        } else if (channelGroup == "LOCAL") {
            // A LOCAL code without an underscore leaves the current item unchanged.
            if (channelCode.contains("_")) {
                val channelCodes = channelCode.split("_")

                if (channelCodes.size > 1) {
                    val localCode = channelCodes[0]
                    val channelCodeLocal = channelCodes[1]

                    val onairNow = onairNows?.firstOrNull {
                        it.channel_code == channelCodeLocal && it.local_station_code == localCode
                    }

                    val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, null)

                    updateCurrentOnairItem(onairItem)
                }
            }
        } else {
            // An empty channelCode from a failed detail fetch matches no schedule entry, so the
            // item is built with a null schedule.
            val onairNow = onairNows?.firstOrNull { it.channel_code == channelCode && it.local_station_code == "00" }
            val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, null)
            updateCurrentOnairItem(onairItem)
        }
    }


    /**
     * Switches playback to channelCode. Each branch copies the current item into the previous item
     * before replacing it, so the pair can be compared afterwards. The group comes from the detail
     * response, while CP-prefixed and cctv01 codes are recognised from the code itself.
     */
    internal suspend fun loadPlayerDataByChannelCode(channelCode: String) {
        val onairChannelByChannelCode = fetchOnairChannelByChannelCode(channelCode)
        val onairNows = fetchOnairNowByChannelCode(channelCode)
        val onairNvods = fetchOnairNvodChannel()

        // An empty group from a failed fetch skips the N01 and LOCAL branches and falls through to
        // the code-based checks.
        val channelGroup = onairChannelByChannelCode?.channelMaster?.channelGroup ?: ""

        if (channelGroup == "N01") {
            val onairNvod = onairNvods?.firstOrNull { channelCode == it.channelCode }
            val onairNow = onairNows?.firstOrNull { channelCode == it.channel_code && it.local_station_code == "00" }
            val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, onairNvod)

            // The old value has to be read before updateCurrentOnairItem overwrites it.
            updatePreviousOnairItem(liveDataCurrentOnairItem.value)
            updateCurrentOnairItem(onairItem)
        } else if (channelGroup == "LOCAL") {
            if (channelCode.contains("_")) {
                val channelCodes = channelCode.split("_")

                if (channelCodes.size > 1) {
                    val localCode = channelCodes[0]
                    val channelCodeLocal = channelCodes[1]

                    val onairNow = onairNows?.firstOrNull {
                        it.channel_code == channelCodeLocal && it.local_station_code == localCode
                    }

                    val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, null)

                    updatePreviousOnairItem(liveDataCurrentOnairItem.value)
                    updateCurrentOnairItem(onairItem)
                }
            }
        } else if (channelCode.startsWith("CP") || channelCode == "cctv01") {
            // CP-prefixed and cctv01 channels get their NVOD entry here even when their group is
            // neither N01 nor LOCAL.
            val onairNvod = onairNvods?.firstOrNull { channelCode == it.channelCode }
            val onairNow = onairNows?.firstOrNull { channelCode == it.channel_code && it.local_station_code == "00" }
            val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, onairNvod)

            updatePreviousOnairItem(liveDataCurrentOnairItem.value)
            updateCurrentOnairItem(onairItem)
        } else {
            val onairNow = onairNows?.firstOrNull { channelCode == it.channel_code && it.local_station_code == "00" }
            val onairItem = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, onairChannelByChannelCode, null)

            updatePreviousOnairItem(liveDataCurrentOnairItem.value)
            updateCurrentOnairItem(onairItem)

            // Only this ordinary-channel branch also starts a full rebuild of the groups and
            // snapshots, which runs as a separate coroutine.
            updateSchedules()
        }
    }

    /**
     * Both an empty string and, through the caller's ?: default, a null value end up as the same
     * default label; any other value is shown as it is.
     */
    private fun setChannelMetaCurrentRerunClassification(onairRerunClassification: String?) {
        if (onairRerunClassification == "") {
            liveDataChannelMetaRerunClassification.value = "본방"
        } else {
            liveDataChannelMetaRerunClassification.value = onairRerunClassification
        }
    }


    /**
     * Starts the group build as a coroutine and returns at once. Calls for different groups can
     * overlap and append to onairItems in any order.
     */
    fun executeChannelDetails(
        channel: Channel,
        view: OnairChannelGroupItems
    ) {
        viewModelScope.launch {
            fetchOnairChannelDetails(channel, view)
        }
    }

    /**
     * true adds the current channel to favorites, false removes it.
     */
    fun toggleFavoriteChannel(isSelected: Boolean) {
        if (isSelected) addFavoriteChannel() else removeFavoriteChannel()
    }

    /**
     * Copies one item into every meta LiveData and stamps the update time. Times go through
     * PlayerUtils.getFormattedTime, and missing grade or rerun values get defaults first.
     */
    fun updateCurrentOnairChannelMeta(onairItem: OnairItem) {
        setChannelMetaCurrentProgram(onairItem.subtitle)
        setChannelMetaCurrentTimeStart(PlayerUtils.getFormattedTime(onairItem.time_start))
        setChannelMetaCurrentTimeEnd(PlayerUtils.getFormattedTime(onairItem.time_end))

        setChannelMetaCurrentDeliberationGrade(onairItem.deliberation_grade ?: "")
        setChannelMetaCurrentRerunClassification(onairItem.rerun_classification ?: "본방")

        setChannelMetaCurrentThumbNail(onairItem)

        setChannelMetaNextProgram(onairItem.next_title)
        setChannelMetaNextTimeStart(PlayerUtils.getFormattedTime(onairItem.next_time_start))
        setChannelMetaNextTimeEnd(PlayerUtils.getFormattedTime(onairItem.next_time_end))
        // Hides the next-program row when the item reports no next schedule.
        setChannelMetaNextTimeVisible(onairItem.is_next_schedule_exist)

        setCurrentChannelScheduleUpdatedMillis(System.currentTimeMillis())
    }

    /**
     * Only the selected flag is updated; the toast flag is left as it is.
     */
    fun updateCurrentOnairFavoriteChannel(onairItem: OnairItem) {
        setChannelMetaFavoriteChannelSelected(onairItem.is_favorite_channel)
    }


    /**
     * Overwrites without copying the old value; loadPlayerDataByChannelCode saves it first through
     * updatePreviousOnairItem.
     */
    fun updateCurrentOnairItem(value: OnairItem) {
        liveDataCurrentOnairItem.value = value
    }

    /**
     * This setter and the preference setters below write asynchronously through apply().
     */
    fun updateSpMobileDataUse(value: Boolean) {
        sharedPreferences.edit().putBoolean("sp_setting_app_mobile_data_use", value).apply()
    }

    fun updateSpOnairCurrentChannel(value: String) {
        sharedPreferences.edit().putString("sp_onair_current_channel", value).apply()
    }

    fun updateSpOnairCurrentChannelType(value: String) {
        sharedPreferences.edit().putString("sp_onair_current_channel_type", value).apply()
    }

    /**
     * Needs a non-blank user token and a current item; otherwise it returns without touching any
     * LiveData.
     */
    private fun addFavoriteChannel() {
        viewModelScope.launch {
            val userId = getSpUserTokenId()

            if (userId.isBlank()) {
                return@launch
            }

            val currentOnairItem = liveDataCurrentOnairItem.value ?: return@launch
            val channelCode = currentOnairItem.channel_code
            val favoriteChannelCreate = createOnairFavoriteChannel(userId, channelCode)
            // Only a result of 200 counts as success; a null body from a failed request counts as
            // failure.
            val success = favoriteChannelCreate?.result == 200
            if (success) {
                // This changes the held item in place, which does not trigger LiveData observers
                // of the current item.
                liveDataCurrentOnairItem.value?.is_favorite_channel = true
            }

            // Both flags receive the success value, so a failed add leaves the channel shown as
            // not selected.
            setChannelMetaFavoriteChannelSelected(
                success
            )
            setChannelMetaFavoriteChannelToastShow(
                success
            )
        }
    }

    /**
     * Decides whether a news break is active. A banner section with keyword breakingnews_start
     * sets it directly; otherwise the schedule check runs. For example, sections [start, title
     * with items A and B] give NewsBreakCheck("B", true), and the schedule check is skipped.
     */
    fun executeBreakingNewsBanner() {
        viewModelScope.launch {

            val breakingNewsBanner = fetchBreakingNewsBanner()

            // Both defaults are published unchanged when the banner fetch fails and the schedule
            // check finds nothing.
            var onairNewsBreak = false
            var onairNewsBreakTitle = ""

            if (breakingNewsBanner != null) {
                val cgroupData = breakingNewsBanner.cgroup_data

                val sections = cgroupData?.section
                if (sections != null) {
                    if (sections.isNotEmpty()) {
                        sections.forEach { section ->
                            if ("breakingnews_start" == section.info?.keyword) {
                                onairNewsBreak = true
                            }

                            // Every item of the first data entry is visited, so the last one's
                            // title wins; a null title becomes the text "null" through toString.
                            if ("breakingnews_title" == section.info?.keyword) {
                                val dataList = section.data
                                dataList?.firstOrNull()?.item?.forEach {
                                    onairNewsBreakTitle = it.title.toString()
                                }
                            }
                        }
                    }
                }
            }

            // Fallback check: any entry whose first schedule has running status "E" turns the flag
            // on.
            if (!onairNewsBreak) {
                val onairNows = fetchOnairNowNewsBreakCheck()

                if (onairNows != null) {

                    // After the loop this holds the first schedule of the last entry that has any
                    // schedules, and the program-code check below looks only at that one.
                    var onairNow: OnairNow.Schedule? = null

                    if (onairNows.isNotEmpty()) {
                        onairNows.forEach {
                            val onairNowSchedules = it.schedules

                            if (!onairNowSchedules.isNullOrEmpty()) {
                                onairNow = onairNowSchedules[0]

                                val onairNowRunningStatus = onairNow?.running?.status

                                if ("E" == onairNowRunningStatus) {
                                    onairNewsBreak = true
                                }
                            }
                        }

                        // A news break is also reported when that program code equals the
                        // programCode of any NewsBreakProgram value.
                        if (!onairNewsBreak) {
                            val onairNowProgramCode = onairNow?.program_code

                            if (onairNowProgramCode != null && NewsBreakProgram.values().any { it.programCode == onairNowProgramCode }
                            ) {
                                onairNewsBreak = true
                            }
                        }
                    }
                }
            }

            // Published even when both values are still the defaults, so observers always receive
            // a result.
            updateNewsBreakCheck(NewsBreakCheck(onairNewsBreakTitle, onairNewsBreak))
        }
    }

    /**
     * Returns the launched Job; the result arrives later through getIpCheck.
     */
    fun executeIpCheckRemote() = viewModelScope.launch {
        fetchIpCheck()
    }


    /**
     * Returns the stored channel code, or the default "11" when none has been saved.
     */
    private fun getSpOnairCurrentChannel() = sharedPreferences.getString("sp_onair_current_channel", "11")!!

    fun getSpNewsNotification() = sharedPreferences.getBoolean("sp_setting_app_news_notification", true)

    /**
     * An empty result means no logged-in user; the favorite actions check isBlank before any
     * request.
     */
    private fun getSpUserTokenId() = sharedPreferences.getString("sp_user_token_id", "")!!

    /**
     * Both steps run in order inside one coroutine, so the current item is set before the channel
     * groups and snapshots are rebuilt.
     */
    fun initData() {
        viewModelScope.launch {
            initPlayerData()
            initPlayerCallbackScreenData()
        }
    }

    private suspend fun initPlayerCallbackScreenData() {
        initDynamicChannels()
    }

    /**
     * Mirror of addFavoriteChannel, with the same token and current-item checks.
     */
    private fun removeFavoriteChannel() {
        viewModelScope.launch {
            val userId = getSpUserTokenId()

            if (userId.isBlank()) {
                return@launch
            }

            val currentOnairItem = liveDataCurrentOnairItem.value ?: return@launch
            val channelCode = currentOnairItem.channel_code
            val favoriteChannelDelete = deleteOnairFavoriteChannel(userId, channelCode)
            // As with adding, only a result of 200 counts as success.
            val success = favoriteChannelDelete?.result == 200

            if (success) {
                liveDataCurrentOnairItem.value?.is_favorite_channel = false
            }

            // Both flags receive !success: a result of 200 sets them false, and anything else,
            // including a null response, sets them true.
            setChannelMetaFavoriteChannelSelected(
                !success
            )
            setChannelMetaFavoriteChannelToastShow(
                !success
            )
        }
    }

    private fun setChannelMetaCurrentDeliberationGrade(onairDeliberationGrade: String?) {
        liveDataChannelMetaDeliberationGrade.value = onairDeliberationGrade
    }

    private fun setChannelMetaCurrentProgram(onairTitle: String?) {
        liveDataChannelMetaCurrentProgram.value = onairTitle
    }

    private fun setChannelMetaCurrentThumbNail(onairItem: OnairItem?) {
        liveDataChannelMetaThumbNail.value = onairItem
    }

    private fun setChannelMetaCurrentTimeEnd(onairTimeEnd: String?) {
        liveDataChannelMetaCurrentTimeEnd.value = onairTimeEnd
    }

    private fun setChannelMetaCurrentTimeStart(onairTimeStart: String?) {
        liveDataChannelMetaCurrentTimeStart.value = onairTimeStart
    }

    private fun setChannelMetaFavoriteChannelSelected(value: Boolean) {
        liveDataFavoriteChannelSelected.value = value
    }

    private fun setChannelMetaFavoriteChannelToastShow(value: Boolean) {
        liveDataFavoriteChannelToastShow.value = value
    }

    private fun setChannelMetaNextProgram(onairNextProgram: String?) {
        liveDataChannelMetaNextProgram.value = onairNextProgram
    }

    private fun setChannelMetaNextTimeEnd(onairNextTimeEnd: String?) {
        liveDataChannelMetaNextTimeEnd.value = onairNextTimeEnd
    }

    private fun setChannelMetaNextTimeStart(onairNextTimeStart: String?) {
        liveDataChannelMetaNextTimeStart.value = onairNextTimeStart
    }

    private fun setChannelMetaNextTimeVisible(value: Boolean) {
        liveDataChannelMetaNextTimeVisible.value = value
    }

    private fun setCurrentChannelScheduleUpdatedMillis(value: Long) {
        liveDataCurrentChannelScheduleUpdatedMillis.value = value
    }


    private fun setOnairNow(onairNows: List<OnairNow>?) {
        liveDataOnairNow.value = onairNows
    }

    private fun setOnairNvod(onairNvods: List<OnairNvod>?) {
        liveDataOnairNvod.value = onairNvods
    }

    private fun updateChannels(channels: List<Channel>?) {
        liveDataChannels.value = channels
    }

    private fun updateNewsBreakCheck(newsBreakCheck: NewsBreakCheck?) {
        liveDataNewsBreakCheck.value = newsBreakCheck
    }

    /**
     * Internal so the package-level updatePlayerData helper can set it as well.
     */
    internal fun updatePreviousOnairItem(onairItem: OnairItem?) {
        liveDataPreviousOnairItem.value = onairItem
    }


    /**
     * Delegates to the package-level function with the same name, passing this view model so that
     * function can call back into its members.
     */
    fun updatePlayerData(lastChannelCode: String?) {
        viewModelScope.launch {
            // The qualified name picks the package-level function rather than this member.
            kr.co.branetor.kplayer.viewmodel.updatePlayerData(
                lastChannelCode,
                this@OnairCallbackScreenViewModel
            )
        }
    }

    /**
     * Each call launches its own rebuild, so several runs can overlap.
     */
    fun updateSchedules() {
        viewModelScope.launch {
            initDynamicChannels()
        }
    }

    /**
     * Null is stored as an empty string.
     */
    fun updateSpOnairCurrentChannelParentCode(value: String?) {
        sharedPreferences.edit().putString("sp_onair_current_channel_parent_code", value ?: "").apply()
    }

    fun updateSpOnairCurrentChannelProgramCode(value: String?) {
        sharedPreferences.edit().putString("sp_onair_current_channel_program_code", value ?: "").apply()
    }

    fun getBreakingNews() = liveDataBreakingNews

    fun getChannels() = liveDataChannels

    fun getCurrentOnairItem() = liveDataCurrentOnairItem

    /**
     * The only getter exposed as read-only LiveData; most of the others return the mutable holder.
     */
    fun getIpCheck(): LiveData<IpCheck> = ipCheckData

    fun getNewsBreakCheck() = liveDataNewsBreakCheck

    fun getOnairItems() = liveDataOnairItems

    fun getOnairTagKbs() = liveDataTagKbs

    fun getOnairTagLocal() = liveDataTagLocal

    fun getOnairTagNvod() = liveDataTagNvod

    fun getOnairTagRadio() = liveDataTagRadio

    fun getPreviousOnairItem() = liveDataPreviousOnairItem

    fun isChannelMetaFavoriteChannelSelected() = liveDataFavoriteChannelSelected

    fun getChannelMetaFavoriteChannelToast() = liveDataFavoriteChannelToastShow

    fun getChannelMetaCurrentTimeStart() = liveDataChannelMetaCurrentTimeStart

    fun getChannelMetaCurrentTimeEnd() = liveDataChannelMetaCurrentTimeEnd

    fun getChannelMetaCurrentProgram() = liveDataChannelMetaCurrentProgram

    fun getChannelMetaCurrentDeliberationGrade() = liveDataChannelMetaDeliberationGrade

    fun getChannelMetaCurrentRerunClassification() = liveDataChannelMetaRerunClassification

    fun getChannelMetaCurrentThumbNail() = liveDataChannelMetaThumbNail

    fun getChannelMetaNextTimeStart() = liveDataChannelMetaNextTimeStart

    fun getChannelMetaNextTimeEnd() = liveDataChannelMetaNextTimeEnd

    fun getChannelMetaNextProgram() = liveDataChannelMetaNextProgram

    fun getChannelMetaNextTimeVisible() = liveDataChannelMetaNextTimeVisible

    fun isOnairAnchorKbs(): LiveData<Boolean> = liveDataOnairAnchorKbs

    fun isOnairAnchorNvod(): LiveData<Boolean> = liveDataOnairAnchorNvod

    fun isOnairAnchorRadio(): LiveData<Boolean> = liveDataOnairAnchorRadio

    fun isOnairAnchorLocal(): LiveData<Boolean> = liveDataOnairAnchorLocal

    fun isOnairChannelChanged() = liveDataOnairChannelChanged

    /**
     * These setters only store the flag; nothing in the class reads it back.
     */
    fun setOnairAnchorKbs(value: Boolean) {
        liveDataOnairAnchorKbs.value = value
    }

    fun setOnairAnchorNvod(value: Boolean) {
        liveDataOnairAnchorNvod.value = value
    }

    fun setOnairAnchorRadio(value: Boolean) {
        liveDataOnairAnchorRadio.value = value
    }

    fun setOnairAnchorLocal(value: Boolean) {
        liveDataOnairAnchorLocal.value = value
    }

    /**
     * Only stored here; observers decide what a change means.
     */
    fun updateOnairChannelChanged(value: Boolean) {
        liveDataOnairChannelChanged.value = value
    }
}
