/*
 * Drives a custom control overlay for a JWPlayer live stream and builds the channel lists that
 * overlay browses. bindPlayer must run before any method that touches the player, because the
 * player reference is lateinit. After that, the player's event callbacks recompute ad and content
 * visibility flags, which are exposed as LiveData. initData first turns the saved channel code
 * into the current OnairItem, then rebuilds the TV, NVOD and radio lists from group info, the
 * now-playing list and the NVOD list, and sets isApiReady at the end. The bora and closed-caption
 * toggles set the current item's media_type and hand the player a freshly built PlayerConfig.
 */
package kr.co.branetor.kplayer.viewmodel

import android.media.AudioManager
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.AdMetaEvent
import com.jwplayer.pub.api.events.AdTimeEvent
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.ExternalMetadataEvent
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent
import com.jwplayer.pub.api.events.MetaEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelGroupInfo
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase
import kr.co.branetor.domain.util.OnairItemHelper
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.utility.PlayerUtils

/**
 * bindPlayer registers this instance as the listener for every player event the overrides below
 * handle. Every LiveData here is written with setValue except the controller visibility flag, so
 * writes are expected on the main thread.
 */
class SimpleOnairPlayerControlsViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairChannelByChannelCodeUseCase: GetOnairChannelByChannelCodeUseCase,
    private val getOnairNowUseCase: GetOnairNowUseCase,
    private val getOnairKbsPlusChannelGroupInfoUseCase: GetOnairKbsPlusChannelGroupInfoUseCase,
    private val getOnairNowAwsS3UseCase: GetOnairNowAwsS3UseCase,
    private val getOnairNvodChannelUseCase: GetOnairNvodChannelUseCase,
    private val audioManager: AudioManager,
    private val getIpCheckUseCase: GetIpCheckUseCase,
) : BasePlayerControlViewModel() {
    companion object {
        /**
         * Starting value of the content progress LiveData; it keeps handleTimeUpdate's non-null
         * read from failing before the first TIME event.
         */
        private const val NO_VALUE_POSITION = -1
        /**
         * Starting value for text LiveData and clickthroughURL; resetAdState writes it back, and
         * shouldLearnMoreBeVisible compares against it.
         */
        private const val NO_VALUE_STRING = ""
    }

    /**
     * Set only by bindPlayer. Any call that reads it earlier, including the visibility checks
     * behind onPlay or onReady, throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayer: JWPlayer

    /**
     * Set true on AD_BREAK_START and cleared by resetAdState. The content play toggle, play icon
     * and seek bar are hidden while it is true.
     */
    var isAdPlaying = false
        private set
    /**
     * Filled from AD_META. Learn More shows only while an ad plays and this differs from
     * NO_VALUE_STRING.
     */
    private var clickthroughURL = NO_VALUE_STRING
    /**
     * -1 means the current ad has no skip offset; handleSkipOffsetUpdates and
     * shouldSkipButtonBeVisible both test for it.
     */
    private var currentSkipOffset = -1

    // <editor-fold desc="[ ad ]">
    private val _adProgressPercentage = MutableLiveData(-1)
    private val _isAdProgressVisible = MutableLiveData(false)
    private val _isSkipButtonVisible = MutableLiveData(false)
    private val _isSkipButtonEnabled = MutableLiveData(false)
    private val _isLearnMoreVisible = MutableLiveData(false)
    private val _skipOffsetCountdown = MutableLiveData(NO_VALUE_STRING)
    /**
     * Starts at -1, and resetAdState puts -1 back. handleTimeUpdate reads the current value with
     * !!, so this must never hold null.
     */
    val adProgressPercentage: LiveData<Int> get() = _adProgressPercentage
    fun getIsAdProgressVisible(): LiveData<Boolean> = _isAdProgressVisible
    fun getIsLearnMoreVisible(): LiveData<Boolean> = _isLearnMoreVisible
    fun getIsSkipButtonEnabled(): LiveData<Boolean> = _isSkipButtonEnabled
    fun getIsSkipButtonVisible(): LiveData<Boolean> = _isSkipButtonVisible
    val skipOffsetCountdown: LiveData<String> get() = _skipOffsetCountdown
    // </editor-fold>

    // <editor-fold desc="[ content ]">
    private val _isPlayIcon = MutableLiveData(false)
    private val _isPlayToggleVisible = MutableLiveData(false)
    private val _isSeekbarVisible = MutableLiveData(false)
    /**
     * Written only by onTime through handleTimeUpdate. The non-null initial value is what
     * handleTimeUpdate's !! relies on.
     */
    private val contentProgressPercentage = MutableLiveData(NO_VALUE_POSITION)
    fun getIsPlayIcon(): LiveData<Boolean> = _isPlayIcon
    fun getIsPlayToggleVisible(): LiveData<Boolean> = _isPlayToggleVisible
    fun getIsSeekbarVisible(): LiveData<Boolean> = _isSeekbarVisible
    // </editor-fold>

    private val _isFullscreen = MutableLiveData(false)
    fun getIsFullscreen(): LiveData<Boolean> = _isFullscreen

    /**
     * Holds 0 until the first FULLSCREEN event. After that, updateOrientation writes 2 for
     * fullscreen and 1 otherwise.
     */
    private val _orientation = MutableLiveData(0)
    val orientation: LiveData<Int> get() = _orientation

    // <editor-fold desc="[ controller ui ]">
    private val _isControllerUiVisible = MutableLiveData(true)
    /**
     * Starts true, so the controls are shown until something hides them.
     */
    override fun getIsControllerUiVisible(): LiveData<Boolean> = _isControllerUiVisible
    // </editor-fold>

    private val timeshiftCurrentTime = MutableLiveData("00:00:00")
    private val liveDataClosedCaption = MutableLiveData(false)
    private val liveDataBora = MutableLiveData(false)
    private val liveDataChannelType = MutableLiveData(SimpleOnairChannelType.UNDEFINED)
    /**
     * Has no value until initPlayerData or a channel switch sets one. While it is null,
     * onClickBora and onClickClosedCaption do nothing, and next/prev navigation starts from the
     * first list entry.
     */
    private val liveDataCurrentOnairItem: MutableLiveData<OnairItem> by lazy { MutableLiveData() }
    private val liveDataPreviousOnairItem: MutableLiveData<OnairItem> by lazy { MutableLiveData() }
    private val liveDataOnairChannelChanged = MutableLiveData(false)
    private val liveDataApiReady: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Filled by initCallbackScreenData, which splits the fetched group info by channelGroup.
     * Cleared on every rebuild.
     */
    private var tvChannelGroups: MutableList<OnairChannelGroupInfo.Channel> = mutableListOf()
    private var nvodChannelGroups: MutableList<OnairChannelGroupInfo.Channel> = mutableListOf()
    private var radioChannelGroups: MutableList<OnairChannelGroupInfo.Channel> = mutableListOf()

    // <editor-fold desc="[ channels ]">
    private var tvChannelList: MutableList<OnairItem> = mutableListOf()
    /**
     * Each channel appended here is followed by pushing the whole list into the matching LiveData,
     * so observers see the list grow one channel at a time while loading runs.
     */
    private var nvodChannelList: MutableList<OnairItem> = mutableListOf()
    private var radioChannelList: MutableList<OnairItem> = mutableListOf()
    private val liveDataTvChannels: MutableLiveData<List<OnairItem>> by lazy { MutableLiveData() }
    private val liveDataNvodChannels: MutableLiveData<List<OnairItem>> by lazy { MutableLiveData() }
    private val liveDataRadioChannels: MutableLiveData<List<OnairItem>> by lazy { MutableLiveData() }
    private val liveDataOnairNow: MutableLiveData<List<OnairNow>?> by lazy { MutableLiveData() }
    private val liveDataOnairNvod: MutableLiveData<List<OnairNvod>?> by lazy { MutableLiveData() }
    /**
     * Private aliases for the per-type channel LiveData; channel navigation reads their current
     * values.
     */
    private val tvChannels: MutableLiveData<List<OnairItem>> get() = liveDataTvChannels
    private val nvodChannels: MutableLiveData<List<OnairItem>> get() = liveDataNvodChannels
    private val radioChannels: MutableLiveData<List<OnairItem>> get() = liveDataRadioChannels
    private val onairNow: MutableLiveData<List<OnairNow>?> get() = liveDataOnairNow
    private val onairNvod: MutableLiveData<List<OnairNvod>?> get() = liveDataOnairNvod
    // </editor-fold>

    private var onairItemList: MutableList<OnairItem>? = mutableListOf()
    private val liveDataOnairItems: MutableLiveData<List<OnairItem>> by lazy { MutableLiveData() }

    // <editor-fold desc="[ channel meta ]">
    private val liveDataChannelMetaCurrentProgram = MutableLiveData(NO_VALUE_STRING)
    private val liveDataChannelMetaCurrentTimeStart = MutableLiveData(NO_VALUE_STRING)
    private val liveDataChannelMetaCurrentTimeEnd = MutableLiveData(NO_VALUE_STRING)
    private val liveDataChannelMetaDeliberationGrade = MutableLiveData(NO_VALUE_STRING)
    private val liveDataChannelMetaRerunClassification = MutableLiveData(NO_VALUE_STRING)

    val channelMetaCurrentDeliberationGrade: MutableLiveData<String> get() = liveDataChannelMetaDeliberationGrade
    val channelMetaCurrentProgram: MutableLiveData<String> get() = liveDataChannelMetaCurrentProgram
    val channelMetaCurrentRerunClassification: MutableLiveData<String> get() = liveDataChannelMetaRerunClassification
    val channelMetaCurrentTimeEnd: MutableLiveData<String> get() = liveDataChannelMetaCurrentTimeEnd
    val channelMetaCurrentTimeStart: MutableLiveData<String> get() = liveDataChannelMetaCurrentTimeStart
    // </editor-fold>

    private val ipCheckData: MutableLiveData<IpCheck?> by lazy { MutableLiveData(null) }

    /**
     * Read from AudioManager on every access, so volumeUp and volumeDown always step from the
     * system's current music volume.
     */
    private val volume: Int get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    /**
     * Read on every access. initPlayerData uses it as the channel to open, and
     * updateSpOnairCurrentChannel writes the same key.
     */
    private val spOnairCurrentChannel: String
        get() = sharedPreferences.getString("sp_onair_current_channel", "11")!!
    /**
     * Reads the key that updateSpMobileDataUse writes, with false when it is unset.
     */
    val spMobileDataUse: Boolean
        get() = sharedPreferences.getBoolean("sp_setting_app_mobile_data_use", false)

    val channelType: LiveData<SimpleOnairChannelType> get() = liveDataChannelType
    val closedCaption: LiveData<Boolean> get() = liveDataClosedCaption
    val currentOnairItem: MutableLiveData<OnairItem> get() = liveDataCurrentOnairItem
    val previousOnairItem: MutableLiveData<OnairItem> get() = liveDataPreviousOnairItem
    val isApiReady: MutableLiveData<Boolean> get() = liveDataApiReady
    val isBora: LiveData<Boolean> get() = liveDataBora
    val isOnairChannelChanged: MutableLiveData<Boolean> get() = liveDataOnairChannelChanged
    val onairItems: MutableLiveData<List<OnairItem>> get() = liveDataOnairItems
    val ipCheck: LiveData<IpCheck?> get() = ipCheckData

    /**
     * FIRST_FRAME, SEEK and the three metadata types are registered here, but their handlers below
     * take no action.
     */
    fun bindPlayer(player: JWPlayer) {
        mPlayer = player
        mPlayer.addListener(EventType.FIRST_FRAME, this)
        mPlayer.addListener(EventType.PLAY, this)
        mPlayer.addListener(EventType.PAUSE, this)
        mPlayer.addListener(EventType.TIME, this)
        mPlayer.addListener(EventType.COMPLETE, this)
        mPlayer.addListener(EventType.FULLSCREEN, this)
        mPlayer.addListener(EventType.AD_TIME, this)
        mPlayer.addListener(EventType.AD_META, this)
        mPlayer.addListener(EventType.AD_BREAK_START, this)
        mPlayer.addListener(EventType.AD_BREAK_END, this)
        mPlayer.addListener(EventType.READY, this)
        mPlayer.addListener(EventType.SEEK, this)
        mPlayer.addListener(EventType.IN_PLAYLIST_TIMED_METADATA, this)
        mPlayer.addListener(EventType.META, this)
        mPlayer.addListener(EventType.EXTERNAL_METADATA, this)
    }

    /**
     * Resets only the two toggle flags. The player and the current item's media_type are left as
     * they are.
     */
    fun initControls() {
        liveDataBora.value = false
        liveDataClosedCaption.value = false
    }

    /**
     * resetAdState runs first so that both UI updates see isAdPlaying as false and restore the
     * content controls.
     */
    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    /**
     * isAdPlaying is set before either update, so updateContentUi hides the content controls and
     * updateAdsUi shows the ad progress.
     */
    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
        isAdPlaying = true
        updateContentUi()
        updateAdsUi()
    }

    /**
     * Only stores the values. The skip button follows on the next AD_TIME tick, while Learn More
     * is recomputed only the next time updateAdsUi runs.
     */
    override fun onAdMeta(adMetaEvent: AdMetaEvent) {
        currentSkipOffset = adMetaEvent.skipOffset
        clickthroughURL = adMetaEvent.clickthroughUrl
    }

    /**
     * The position is truncated to whole seconds for the skip countdown. For example, 4.7 s
     * against a skip offset of 5 leaves 1 second remaining.
     */
    override fun onAdTime(adTimeEvent: AdTimeEvent) {
        handleTimeUpdate(adTimeEvent.position, adTimeEvent.duration, _adProgressPercentage)
        handleSkipOffsetUpdates(adTimeEvent.position.toInt())
    }

    /**
     * Changes media_type on the current item in place, then rebuilds the player config.
     * getStreamUrl then picks the channel_item whose mediaType equals "bora" or "radio", ignoring
     * case. The flag is set only after setup has been called.
     */
    fun onClickBora(isBoraMode: Boolean) {
        liveDataCurrentOnairItem.value?.apply {
            media_type = if (isBoraMode) "bora" else "radio"

            val playerConfig = buildOnairPlayerConfig(this, null)
            mPlayer.setup(playerConfig)

            liveDataBora.value = isBoraMode
        }
    }

    /**
     * The elvis return leaves the current channel unchanged when the channel type is undefined or
     * the list for that type is null or empty.
     */
    fun onClickChannelNext() {
        updateCurrentOnairItem(
            when (channelType.value) {
                SimpleOnairChannelType.TV -> getNextChannelByChannels(tvChannels.value)
                SimpleOnairChannelType.NVOD -> getNextChannelByChannels(nvodChannels.value)
                SimpleOnairChannelType.RADIO -> getNextChannelByChannels(radioChannels.value)
                else -> null
            } ?: return
        )
    }

    /**
     * Same early exit as onClickChannelNext, but getPrevChannelByChannels wraps backwards.
     */
    fun onClickChannelPrev() {
        updateCurrentOnairItem(
            when (channelType.value) {
                SimpleOnairChannelType.TV -> getPrevChannelByChannels(tvChannels.value)
                SimpleOnairChannelType.NVOD -> getPrevChannelByChannels(nvodChannels.value)
                SimpleOnairChannelType.RADIO -> getPrevChannelByChannels(radioChannels.value)
                else -> null
            } ?: return
        )
    }

    /**
     * Always jumps to the first channel of the chosen type. An empty list (a schedule refresh
     * rebuilds the lists from empty) leaves the current channel as it is.
     */
    fun onClickChannelType(type: SimpleOnairChannelType) {
        when (type) {
            SimpleOnairChannelType.TV -> tvChannels.value?.getOrNull(0)?.let { updateCurrentOnairItem(it) }
            SimpleOnairChannelType.NVOD -> nvodChannels.value?.getOrNull(0)?.let { updateCurrentOnairItem(it) }
            SimpleOnairChannelType.RADIO -> radioChannels.value?.getOrNull(0)?.let { updateCurrentOnairItem(it) }
            else -> {}
        }
    }

    /**
     * Works like onClickBora, choosing between "cc" and "tv" as the media_type that getStreamUrl
     * matches.
     */
    fun onClickClosedCaption(isCcMode: Boolean) {
        liveDataCurrentOnairItem.value?.apply {
            media_type = if (isCcMode) "cc" else "tv"

            val playerConfig = buildOnairPlayerConfig(this, null)
            mPlayer.setup(playerConfig)

            liveDataClosedCaption.value = isCcMode
        }
    }

    override fun onComplete(completeEvent: CompleteEvent) {
        updateContentUi()
    }

    /**
     * The fullscreen value is stored first because updateOrientation reads it.
     */
    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        _isFullscreen.value = fullscreenEvent.fullscreen
        updateOrientation()
    }

    override fun onPause(pauseEvent: PauseEvent) = updateContentUi()

    /**
     * Any PLAY event is treated as leaving ad mode: ad state is cleared before both sets of
     * controls are recomputed.
     */
    override fun onPlay(playEvent: PlayEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    /**
     * Same as onPlay. A READY event clears any leftover ad state before the first visibility pass.
     */
    override fun onReady(readyEvent: ReadyEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    /**
     * Content ticks share handleTimeUpdate with ad ticks, so the timeshift text follows whichever
     * position arrived last.
     */
    override fun onTime(timeEvent: TimeEvent) {
        handleTimeUpdate(timeEvent.position, timeEvent.duration, contentProgressPercentage)
    }

    /**
     * Registered in bindPlayer; this and the following four handlers take no action.
     */
    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent) {}

    override fun onMeta(event: MetaEvent) {}

    override fun onMeta(event: InPlaylistTimedMetadataEvent) {}

    override fun onMeta(event: ExternalMetadataEvent) {}

    override fun onSeek(event: SeekEvent) {}

    /**
     * postValue lets callers on any thread set the flag. The value is applied on the main thread
     * later, so reading it immediately afterwards may still return the old value.
     */
    override fun setControllerUiVisible(visible: Boolean) {
        _isControllerUiVisible.postValue(visible)
    }

    /**
     * A null value counts as hidden, so the first toggle from null shows the controls. This uses
     * setValue, so it must run on the main thread.
     */
    override fun toggleControllerUiVisible() {
        val visible: Boolean = _isControllerUiVisible.value != null
            && _isControllerUiVisible.value!!
        _isControllerUiVisible.value = !visible
    }

    fun openAdClickthrough() {
        mPlayer.openAdClickthrough()
    }

    /**
     * The new state is derived from the player's own fullscreen flag, not from _isFullscreen. The
     * LiveData catches up when the FULLSCREEN event arrives.
     */
    fun toggleFullscreen() {
        try {
            val fullscreen = !mPlayer.fullscreen
            mPlayer.setFullscreen(fullscreen, false)
        } catch (ignore: NullPointerException) {}
    }

    /**
     * Every state other than PLAYING, including BUFFERING, PAUSED, IDLE and ERROR, leads to
     * play().
     */
    fun togglePlay() {
        if (mPlayer.state != PlayerState.PLAYING) {
            mPlayer.play()
        } else {
            mPlayer.pause()
        }
    }

    /**
     * The group is uppercased before matching, unlike the split in initCallbackScreenData. A group
     * that matches none of the listed values leaves channelType unchanged.
     */
    fun updateChannelTypeByOnairItem(item: OnairItem) {
        val channelGroup = item.channel_group.uppercase()

        when (channelGroup) {
            ChannelGroup.G01.value, ChannelGroup.G02.value, ChannelGroup.G04.value, ChannelGroup.G03.value,
            ChannelGroup.G09.value, ChannelGroup.G10.value, ChannelGroup.LOCAL.value -> {
                liveDataChannelType.value = SimpleOnairChannelType.TV
            }
            ChannelGroup.R01.value -> liveDataChannelType.value = SimpleOnairChannelType.RADIO
            ChannelGroup.N01.value -> liveDataChannelType.value = SimpleOnairChannelType.NVOD
        }
    }

    /**
     * Null deliberation grade or rerun classification becomes NO_VALUE_STRING, so observers never
     * receive null from these LiveData.
     */
    fun updateCurrentOnairChannelMeta(onairItem: OnairItem) {
        setChannelMetaCurrentProgram(onairItem.subtitle)
        setChannelMetaCurrentTimeStart(PlayerUtils.getFormattedTime(onairItem.time_start))
        setChannelMetaCurrentTimeEnd(PlayerUtils.getFormattedTime(onairItem.time_end))
        setChannelMetaCurrentDeliberationGrade(onairItem.deliberation_grade ?: NO_VALUE_STRING)
        setChannelMetaCurrentRerunClassification(onairItem.rerun_classification ?: NO_VALUE_STRING)
    }

    /**
     * apply() writes asynchronously. spMobileDataUse reads the same key.
     */
    fun updateSpMobileDataUse(isMobileDataUse: Boolean) {
        sharedPreferences.edit()
            .putBoolean("sp_setting_app_mobile_data_use", isMobileDataUse)
            .apply()
    }

    fun updateSpOnairCurrentChannel(value: String) {
        sharedPreferences.edit()
            .putString("sp_onair_current_channel", value)
            .apply()
    }

    /**
     * The announcement comes before the change. At volume 0 the requested value is -1, which
     * setVolume ignores because it is out of range.
     */
    fun volumeDown(view: View) {
        val currentVolume = volume - 1
        viewAnnounceForAccessibility(view, "${getVolumeValue(currentVolume)}")
        setVolume(currentVolume)
    }

    /**
     * At the stream maximum the requested value is max + 1. The announcement reports max, and
     * setVolume ignores the request.
     */
    fun volumeUp(view: View) {
        val currentVolume = volume + 1
        viewAnnounceForAccessibility(view, "${getVolumeValue(currentVolume)}")
        setVolume(currentVolume)
    }

    /**
     * A non-null manifest replaces the stream URL; the callers in this class pass null. The config
     * holds a single-item playlist, hides all built-in player controls so this overlay supplies
     * them, and starts playback automatically.
     */
    private fun buildOnairPlayerConfig(item: OnairItem, manifest: String?): PlayerConfig {
        val streamUrl = getStreamUrl(item)

        val playlistItem = PlaylistItem.Builder().apply {
            file(manifest ?: streamUrl)
            title(item.title)
            description(item.subtitle)
            image(item.thumbnail_url)
        }.build()

        val playlist = arrayListOf(playlistItem)

        return PlayerConfig.Builder().apply {
            uiConfig(UiConfig.Builder().hideAllControls().build())
            playlist(playlist)
            autostart(true)
        }.build()
    }

    /**
     * Runs on every ad and content tick and formats only the position through PlayerUtils.
     */
    private fun calculateOnairSeekBarTime(position: Double, duration: Double) {
        timeshiftCurrentTime.value = PlayerUtils.getFormattedTextAtOnairSeekBar(position)
    }

    /**
     * The result is truncated: position 30 of 120 gives 25, and 59.9 of 60 gives 99. With a
     * duration of 0, Double division yields Infinity, which becomes Int.MAX_VALUE, or NaN when the
     * position is also 0, which becomes 0.
     */
    private fun calculateProgressPercentage(position: Double, duration: Double) = ((position * 100) / duration).toInt()

    /**
     * Only a Success response updates ipCheck. Any other response keeps the previous value, which
     * starts as null.
     */
    private suspend fun fetchIpCheck() {
        val response = getIpCheckUseCase.execute()

        when (response) {
            is ResponseWrapper.Success<IpCheck> -> {
                ipCheckData.value = response.body
            }
            else -> {}
        }
    }

    /**
     * Every non-Success response becomes null, so callers pass a null channel on to the item
     * builders.
     */
    private suspend fun fetchOnairChannelByChannelCode(code: String): OnairChannelByChannelCode? {
        val response = getOnairChannelByChannelCodeUseCase.execute(code)
        return when (response) {
            is ResponseWrapper.Success<OnairChannelByChannelCode> -> response.body
            else -> null
        }
    }

    /**
     * Reads the now-playing and NVOD snapshots that initCallbackScreenData stored just before. For
     * each channel master it builds one OnairItem, appends and publishes it, refreshes the meta
     * LiveData when its code equals the current item's channel_code, and adds it to onairItemList.
     * Each master waits on its own request in turn, so a group with N masters makes N sequential
     * calls.
     */
    private suspend fun fetchOnairChannelDetails(group: OnairChannelGroupInfo.Channel, type: SimpleOnairChannelType) {
        val nowList = onairNow.value
        val nvodList = onairNvod.value

        when (type) {
            SimpleOnairChannelType.TV -> {
                // TV masters with a null channelCode are skipped. Codes are handled in three
                // shapes: underscore-joined, "CP"-prefixed or "cctv01", and plain.
                group.channelMaster?.forEach { master ->
                    master.channelCode?.let { code ->
                        if (code.contains("_")) {
                            code.split("_").takeIf { it.size > 1 }?.let {
                                val (localCode, channelCode) = it

                                val onairChannel = fetchOnairChannelByChannelCode(code)
                                val onairNow = nowList?.find { now ->
                                    now.channel_code == channelCode && now.local_station_code == localCode
                                }
                                val item = OnairItemHelper.INSTANCE.buildCallbackScreenItem(
                                    group,
                                    master,
                                    onairNow,
                                    onairChannel,
                                    null)

                                tvChannelList.add(item)
                                updateTvChannels(tvChannelList)

                                if (code == currentOnairItem.value?.channel_code) {
                                    updateCurrentOnairChannelMeta(item)
                                }

                                onairItemList?.add(item)
                            }
                        } else if (code.startsWith("CP") || code == "cctv01") {
                            val nvod = nvodList?.find { it.channelCode == code }

                            val onairChannel = fetchOnairChannelByChannelCode(code)
                            val onairNow = nowList?.find { now ->
                                now.channel_code == code && now.local_station_code == "00"
                            }
                            val item = OnairItemHelper.INSTANCE.buildCallbackScreenItem(
                                group,
                                master,
                                onairNow,
                                onairChannel,
                                nvod)

                            tvChannelList.add(item)
                            updateTvChannels(tvChannelList)

                            if (code == currentOnairItem.value?.channel_code) {
                                updateCurrentOnairChannelMeta(item)
                            }

                            onairItemList?.add(item)
                        } else {
                            val onairChannel = fetchOnairChannelByChannelCode(code)
                            val onairNow = nowList?.find { now ->
                                now.channel_code == code && now.local_station_code == "00"
                            }
                            val item = OnairItemHelper.INSTANCE.buildCallbackScreenItem(
                                group,
                                master,
                                onairNow,
                                onairChannel,
                                null)

                            tvChannelList.add(item)
                            updateTvChannels(tvChannelList)

                            if (code == currentOnairItem.value?.channel_code) {
                                updateCurrentOnairChannelMeta(item)
                            }

                            onairItemList?.add(item)
                        }
                    }
                }
            }
            // NVOD and radio masters must carry a channelCode. A null one throws
            // NullPointerException, which ends the loading coroutine before updateApiReady runs.
            SimpleOnairChannelType.NVOD -> {
                group.channelMaster?.forEach { master ->
                    val code = master.channelCode!!

                    val nvod = nvodList?.find { it.channelCode == code }
                    val onairChannel = fetchOnairChannelByChannelCode(code)
                    val onairNow = nowList?.find { now -> now.channel_code == code && now.local_station_code == "00" }
                    val item = OnairItemHelper.INSTANCE.buildCallbackScreenItem(
                        group,
                        master,
                        onairNow,
                        onairChannel,
                        nvod)

                    nvodChannelList.add(item)
                    updateNvodChannels(nvodChannelList)

                    if (code == currentOnairItem.value?.channel_code) {
                        updateCurrentOnairChannelMeta(item)
                    }

                    onairItemList?.add(item)
                }
            }
            // Radio items are built without an NVOD entry, using the same "00" local-station match
            // as plain TV codes.
            SimpleOnairChannelType.RADIO -> {
                group.channelMaster?.forEach { master ->
                    val code = master.channelCode!!

                    val onairChannel = fetchOnairChannelByChannelCode(code)
                    val onairNow = nowList?.find { now -> now.channel_code == code && now.local_station_code == "00" }
                    val item = OnairItemHelper.INSTANCE.buildCallbackScreenItem(
                        group,
                        master,
                        onairNow,
                        onairChannel,
                        null)

                    radioChannelList.add(item)
                    updateRadioChannels(radioChannelList)

                    if (code == currentOnairItem.value?.channel_code) {
                        updateCurrentOnairChannelMeta(item)
                    }

                    onairItemList?.add(item)
                }
            }
            else -> {}
        }
    }

    /**
     * This and the three fetchers below return the body on Success and null on any other response.
     */
    private suspend fun fetchOnairChannelGroupInfo(): OnairChannelGroupInfo? {
        val response = getOnairKbsPlusChannelGroupInfoUseCase.execute()
        return when (response) {
            is ResponseWrapper.Success<OnairChannelGroupInfo> -> response.body
            else -> null
        }
    }

    private suspend fun fetchOnairNowAwsS3(): List<OnairNow>? {
        val response = getOnairNowAwsS3UseCase.execute()
        return when (response) {
            is ResponseWrapper.Success<List<OnairNow>> -> response.body
            else -> null
        }
    }

    private suspend fun fetchOnairNowByChannelCode(code: String): List<OnairNow>? {
        val response = getOnairNowUseCase.execute("json", code)
        return when (response) {
            is ResponseWrapper.Success<List<OnairNow>> -> response.body
            else -> null
        }
    }

    private suspend fun fetchOnairNvodChannel(): List<OnairNvod>? {
        val response = getOnairNvodChannelUseCase.execute()
        return when (response) {
            is ResponseWrapper.Success<List<OnairNvod>> -> response.body
            else -> null
        }
    }

    /**
     * Takes the index after the last entry whose code matches the current item. With [A, B, C], a
     * current B gives C, and a current C gives index 3, which is out of range and wraps to A. A
     * current code missing from the list yields the first entry.
     */
    private fun getNextChannelByChannels(channels: List<OnairItem>?): OnairItem? {
        if (channels.isNullOrEmpty()) return null

        var nextIndex = 0

        channels.forEachIndexed { index, onairItem ->
            if (onairItem.channel_code == currentOnairItem.value?.channel_code) nextIndex = index + 1
        }

        return channels.getOrNull(nextIndex) ?: channels[0]
    }

    /**
     * Mirrors the next-channel lookup. With [A, B, C], a current A gives index -1 and wraps to C.
     * A current code missing from the list leaves the index at 0, so the first entry is returned,
     * not the last.
     */
    private fun getPrevChannelByChannels(channels: List<OnairItem>?): OnairItem? {
        if (channels.isNullOrEmpty()) return null

        var prevIndex = 0

        channels.forEachIndexed { index, onairItem ->
            if (onairItem.channel_code == currentOnairItem.value?.channel_code) prevIndex = index - 1
        }

        return channels.getOrNull(prevIndex) ?: channels.last()
    }

    /**
     * Picks the first channel_item whose mediaType equals the item's media_type, ignoring case.
     * When nothing matches, the result is an empty string, which buildOnairPlayerConfig still uses
     * as the playlist file.
     */
    private fun getStreamUrl(item: OnairItem): String {
        val mediaType = item.media_type.uppercase()
        val streamUrl = item.channel_item.firstOrNull {
            it.mediaType?.uppercase() == mediaType
        }

        return if (streamUrl != null) streamUrl.serviceUrl.toString() else ""
    }

    /**
     * This is only the value read aloud, clamped to 0..max. It is never passed to setVolume. A
     * requested volume of 0 or below is announced as 0.
     */
    private fun getVolumeValue(currentVolume: Int): Int {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return when {
            currentVolume <= 0 -> 0
            currentVolume >= maxVolume -> maxVolume
            else -> currentVolume
        }
    }

    /**
     * With a skip offset of 5, time 3 shows a disabled button reading "Skip ad in 2". At time 5 or
     * later the remaining time is 0 or below, and the button is enabled with "Skip ad". An offset
     * of -1 hides and disables the button.
     */
    private fun handleSkipOffsetUpdates(currentTime: Int) {
        if (currentSkipOffset == -1) {
            _isSkipButtonVisible.value = false
            _isSkipButtonEnabled.value = false
        } else {
            when (val remainingTime = (currentSkipOffset - currentTime)) {
                in Int.MIN_VALUE..0 -> {
                    _isSkipButtonVisible.value = true
                    _isSkipButtonEnabled.value = true
                    _skipOffsetCountdown.value = "Skip ad"
                }
                else -> {
                    _isSkipButtonVisible.value = true
                    _isSkipButtonEnabled.value = false
                    _skipOffsetCountdown.value = "Skip ad in $remainingTime"
                }
            }
        }
    }

    // <editor-fold desc="[ handles ]">
    private fun handleTimeUpdate(position: Double, duration: Double, liveData: MutableLiveData<Int>) {
        // Shared by ad and content ticks. The caller chooses which progress LiveData receives the
        // percentage.
        val percentage = calculateProgressPercentage(position, duration)

        // The value is written only when the whole-number percentage changes, so observers are not
        // notified on every tick with the same value.
        if (percentage != liveData.value!!) {
            liveData.value = percentage
        }

        calculateOnairSeekBarTime(position, duration)
    }
    // </editor-fold>

    private suspend fun initCallbackScreenData() {
        // Clearing everything first makes each refresh rebuild the lists instead of appending
        // duplicates to the previous run's items.
        onairItemList?.clear()

        tvChannelGroups.clear()
        nvodChannelGroups.clear()
        radioChannelGroups.clear()

        tvChannelList.clear()
        nvodChannelList.clear()
        radioChannelList.clear()

        // The three requests run one after another. A failed group-info request yields no
        // channels, yet isApiReady is still set to true at the end.
        val groupInfo = fetchOnairChannelGroupInfo()
        val onairNow = fetchOnairNowAwsS3()
        val onairNvod = fetchOnairNvodChannel()

        // These are stored before the detail loops because fetchOnairChannelDetails reads them
        // back from the LiveData.
        setOnairNow(onairNow)
        setOnairNvod(onairNvod)

        groupInfo?.channel?.sortedBy { it.channelGroup }

        // Groups whose channelGroup matches none of the listed values are not added to any list.
        // The comparison here is case-sensitive.
        groupInfo?.channel?.forEach { info ->
            when (info.channelGroup) {
                ChannelGroup.G01.value, ChannelGroup.G02.value, ChannelGroup.G04.value, ChannelGroup.G03.value,
                ChannelGroup.G09.value, ChannelGroup.G10.value, ChannelGroup.LOCAL.value -> tvChannelGroups.add(info)
                ChannelGroup.R01.value -> radioChannelGroups.add(info)
                ChannelGroup.N01.value -> nvodChannelGroups.add(info)
                else -> SimpleOnairChannelType.TV
            }
        }

        // Only the TV groups are sorted, by channelGroup string. NVOD and radio groups keep the
        // order they were received in.
        tvChannelGroups.sortBy { it.channelGroup }

        // Types load in the order TV, NVOD, radio, with each group awaited before the next starts.
        tvChannelGroups.forEach { fetchOnairChannelDetails(it, SimpleOnairChannelType.TV) }
        nvodChannelGroups.forEach { fetchOnairChannelDetails(it, SimpleOnairChannelType.NVOD) }
        radioChannelGroups.forEach { fetchOnairChannelDetails(it, SimpleOnairChannelType.RADIO) }

        // Reached only after all three loops finish without throwing.
        updateApiReady(true)
    }

    private suspend fun initPlayerData() {
        // Resolves the saved channel code into the current item. The three requests run
        // sequentially, and any failure becomes null.
        val channelCode = spOnairCurrentChannel
        val onairChannel = fetchOnairChannelByChannelCode(channelCode)
        val onairNow = fetchOnairNowByChannelCode(channelCode)
        val onairNvod = fetchOnairNvodChannel()

        // A null channel response leaves both values empty, which falls through to the else branch
        // and matches now-playing rows against an empty code.
        val masterCode = onairChannel?.channelMaster?.channelCode ?: NO_VALUE_STRING
        val channelGroup = onairChannel?.channelMaster?.channelGroup ?: NO_VALUE_STRING

        // The N01 branch matches the now-playing and NVOD lists by the saved code, while the other
        // branches use the master's code.
        when (channelGroup) {
            "N01" -> {
                val nvod = onairNvod?.find { it.channelCode == channelCode }
                val now = onairNow?.find { now ->
                    now.channel_code == channelCode && now.local_station_code == "00"
                }
                val item = OnairItemHelper.INSTANCE.buildPlayerItem(now, onairChannel, nvod)

                updateCurrentOnairItem(item)
            }
            "LOCAL" -> {
                // A LOCAL master code without an underscore sets no current item. For "A_B", the
                // row must have channel_code "B" and local_station_code "A"; this inner
                // channelCode shadows the saved code.
                if (masterCode.contains("_")) {
                    masterCode.split("_").takeIf { it.size > 1 }?.let {
                        val (localCode, channelCode) = it

                        val now = onairNow?.find { now ->
                            now.channel_code == channelCode && now.local_station_code == localCode
                        }
                        val item = OnairItemHelper.INSTANCE.buildPlayerItem(now, onairChannel, null)

                        updateCurrentOnairItem(item)
                    }
                }
            }
            else -> {
                val now = onairNow?.find { now -> now.channel_code == masterCode && now.local_station_code == "00" }
                val item = OnairItemHelper.INSTANCE.buildPlayerItem(now, onairChannel, null)

                updateCurrentOnairItem(item)
            }
        }
    }

    /**
     * Clears the ad fields and hides the ad widgets directly. Callers then run updateAdsUi and
     * updateContentUi to recompute visibility from the cleared state.
     */
    private fun resetAdState() {
        isAdPlaying = false
        clickthroughURL = NO_VALUE_STRING
        currentSkipOffset = -1

        _adProgressPercentage.value = -1
        _skipOffsetCountdown.value = NO_VALUE_STRING
        _isSkipButtonVisible.value = false
        _isAdProgressVisible.value = false
        _isLearnMoreVisible.value = false
    }

    private fun setChannelMetaCurrentDeliberationGrade(deliberationGrade: String) {
        liveDataChannelMetaDeliberationGrade.value = deliberationGrade
    }

    private fun setChannelMetaCurrentProgram(currentProgram: String) {
        liveDataChannelMetaCurrentProgram.value = currentProgram
    }

    private fun setChannelMetaCurrentRerunClassification(rerunClassify: String) {
        liveDataChannelMetaRerunClassification.value = rerunClassify
    }

    private fun setChannelMetaCurrentTimeEnd(currentTimeEnd: String) {
        liveDataChannelMetaCurrentTimeEnd.value = currentTimeEnd
    }

    private fun setChannelMetaCurrentTimeStart(currentTimeStart: String) {
        liveDataChannelMetaCurrentTimeStart.value = currentTimeStart
    }

    /**
     * A failed fetch stores null, so the detail loops find no now-playing rows and build items
     * with null now-playing data.
     */
    private fun setOnairNow(onAirNowList: List<OnairNow>?) {
        liveDataOnairNow.value = onAirNowList
    }

    private fun setOnairNvod(onairNvodList: List<OnairNvod>?) {
        liveDataOnairNvod.value = onairNvodList
    }

    /**
     * Values outside 0 to max are ignored. The flags ask the system to show its volume UI, play a
     * sound and vibrate. Any exception from AudioManager is swallowed, leaving the volume
     * unchanged.
     */
    private fun setVolume(currentVolume: Int) {
        try {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            if (currentVolume <= maxVolume && currentVolume >= 0) {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    currentVolume,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND or AudioManager.FLAG_VIBRATE
                )
            }
        } catch (_: Exception) {}
    }

    private fun shouldAdProgressBeVisible() = isAdPlaying

    private fun shouldLearnMoreBeVisible() = isAdPlaying && clickthroughURL != NO_VALUE_STRING

    /**
     * The play icon shows in states such as PAUSED, IDLE or COMPLETE, and is hidden while playing,
     * buffering, in error or during an ad.
     */
    private fun shouldPlayIconBeVisible(): Boolean {
        val playerState = mPlayer.state
        return playerState != PlayerState.PLAYING && playerState != PlayerState.ERROR && playerState != PlayerState.BUFFERING && !isAdPlaying
    }

    private fun shouldPlayToggleBeVisible(): Boolean {
        val playerState = mPlayer.state
        return playerState != PlayerState.ERROR && playerState != PlayerState.BUFFERING && !isAdPlaying
    }

    /**
     * COMPLETE and ERROR hide the seek bar, and so does any ad.
     */
    private fun shouldSeekbarBeVisible() = mPlayer.state in listOf(PlayerState.PLAYING, PlayerState.PAUSED, PlayerState.IDLE, PlayerState.BUFFERING) && !isAdPlaying

    /**
     * Both conditions are needed: a skip offset left over from a finished break is hidden once
     * isAdPlaying is false.
     */
    private fun shouldSkipButtonBeVisible() = isAdPlaying && currentSkipOffset != -1

    // <editor-fold desc="[ update ]">
    private fun updateAdsUi() {
        // Skip button enablement is left to handleSkipOffsetUpdates.
        _isAdProgressVisible.value = shouldAdProgressBeVisible()
        _isSkipButtonVisible.value = shouldSkipButtonBeVisible()
        _isLearnMoreVisible.value = shouldLearnMoreBeVisible()
    }

    private fun updateContentUi() {
        // Reads mPlayer.state, so every caller depends on bindPlayer having run.
        _isPlayToggleVisible.value = shouldPlayToggleBeVisible()
        _isPlayIcon.value = shouldPlayIconBeVisible()
        _isSeekbarVisible.value = shouldSeekbarBeVisible()
    }

    /**
     * Only publishes the item; mPlayer.setup is not called here. In this class only the bora and
     * closed-caption toggles rebuild the player.
     */
    private fun updateCurrentOnairItem(item: OnairItem) {
        liveDataCurrentOnairItem.value = item
    }

    private fun updateNvodChannels(items: List<OnairItem>) {
        liveDataNvodChannels.value = items
    }

    private fun updateOrientation() {
        // A null value counts as not fullscreen and yields 1.
        if (_isFullscreen.value == true) {
            _orientation.value = 2
        } else {
            _orientation.value = 1
        }
    }

    private fun updateRadioChannels(items: List<OnairItem>) {
        liveDataRadioChannels.value = items
    }

    private fun updateTvChannels(items: List<OnairItem>) {
        liveDataTvChannels.value = items
    }
    // </editor-fold>

    private fun viewAnnounceForAccessibility(view: View, value: String) {
        // Exceptions are printed and swallowed, so a failed announcement never blocks the volume
        // change that follows.
        try {
            view.announceForAccessibility(value) // accessibility
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning the Job lets the caller wait for or cancel the check.
     */
    fun executeIpCheckRemote(): Job {
        return viewModelScope.launch { fetchIpCheck() }
    }

    fun initData() {
        // viewModelScope runs on the main dispatcher, so the setValue calls inside these suspend
        // functions stay on the main thread.
        viewModelScope.launch {
            // Player data loads first so that currentOnairItem is already set when the detail
            // loops compare each code to it to refresh the channel meta.
            initPlayerData()
            initCallbackScreenData()
        }
    }

    fun updateApiReady(apiReady: Boolean) {
        liveDataApiReady.value = apiReady
    }

    fun updateOnairChannelChanged(isChanged: Boolean) {
        liveDataOnairChannelChanged.value = isChanged
    }

    fun updateSchedules() {
        // Rebuilds only the channel lists and meta; the current item and the player are left
        // unchanged.
        viewModelScope.launch {
            initCallbackScreenData()
        }
    }

    fun setFullscreen(state: Boolean) {
        try {
            // Unlike toggleFullscreen, the requested state is applied as given. _isFullscreen
            // changes only when the FULLSCREEN event arrives.
            mPlayer.setFullscreen(state, false)
        } catch (ignore: NullPointerException) {}
    }

    fun skipAd() {
        mPlayer.skipAd()
    }
}
