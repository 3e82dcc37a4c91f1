/*
 * Turns JWPlayer events into LiveData flags for a custom control overlay, and loads the channel
 * data that describes what to play. Events arrive in the overridden on… handlers after bindPlayer
 * registers them. Each handler either updates progress or resets ad state and then recomputes the
 * ad and content flags from the player state and the isAdPlaying flag. Separately, loadChannel
 * fetches the channel, now-playing and NVOD lists and builds one OnairItem, which is published
 * through currentOnairItem. onClickClosedCaption later rebuilds a player config from that item.
 * bindPlayer must run before any method that touches the player, because the player reference is
 * lateinit.
 */
package kr.co.branetor.kplayer.viewmodel

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_UNDEFINED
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
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairChannelByChannelCode
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairNvod
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase
import kr.co.branetor.domain.util.OnairItemHelper
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences

class KidsOnairPlayerControlsViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairChannelByChannelCodeUseCase: GetOnairChannelByChannelCodeUseCase,
    private val getOnairNowUseCase: GetOnairNowUseCase,
    private val getOnairNvodChannelUseCase: GetOnairNvodChannelUseCase,
    private val getIpCheckUseCase: GetIpCheckUseCase
): BasePlayerControlViewModel() {

    /**
     * Set only by bindPlayer. togglePlay, skipAd, toggleFullscreen, onClickClosedCaption and every
     * updateContentUi call throw UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var mPlayer: JWPlayer

    /**
     * True from onAdBreakStart until resetAdState runs on ad break end, play or ready. Outside
     * code can read it but cannot change it.
     */
    var isAdPlaying = false
        private set

    /**
     * Filled by initPlayerData. onClickClosedCaption changes the stored item's media_type in place
     * rather than replacing it.
     */
    private val liveDataCurrentOnairItem by lazy { MutableLiveData<OnairItem>() }

    /**
     * -1 means no ad progress yet. handleTimeUpdate dereferences this value with !!, so it must
     * start non-null.
     */
    private val mutableAdProgressPercentage = MutableLiveData<Int>(NO_VALUE_POSITION)
    val adProgressPercentage: LiveData<Int> = mutableAdProgressPercentage

    private val mutableAdProgressVisible = MutableLiveData(false)
    fun getIsAdProgressVisible(): LiveData<Boolean> = mutableAdProgressVisible

    /**
     * Skip offset in seconds taken from onAdMeta. -1 means no metadata has arrived or the ad
     * cannot be skipped.
     */
    private var currentSkipOffset: Int = NO_VALUE_POSITION

    private val mutableSkipOffsetCountdown = MutableLiveData(NO_VALUE_STRING)
    val skipOffsetCountdown: LiveData<String> = mutableSkipOffsetCountdown

    private val mutableSkipButtonVisible = MutableLiveData(false)
    fun getIsSkipButtonVisible(): LiveData<Boolean> = mutableSkipButtonVisible

    private val mutableSkipButtonEnabled = MutableLiveData(false)
    fun getIsSkipButtonEnabled(): LiveData<Boolean> = mutableSkipButtonEnabled

    private val mutableLearnMoreVisible = MutableLiveData(false)
    fun getIsLearnMoreVisible(): LiveData<Boolean> = mutableLearnMoreVisible

    /**
     * An empty string means the current ad has no click-through target, which keeps Learn More
     * hidden.
     */
    private var clickthroughURL: String = NO_VALUE_STRING

    private val mutablePlayToggleVisible = MutableLiveData(false)
    fun getIsPlayToggleVisible(): LiveData<Boolean> = mutablePlayToggleVisible

    private val mutablePlayIcon = MutableLiveData(false)
    fun getIsPlayIcon(): LiveData<Boolean> = mutablePlayIcon

    private val mutableSeekbarVisible = MutableLiveData(false)
    fun getIsSeekbarVisible(): LiveData<Boolean> = mutableSeekbarVisible

    private val mutableFullscreen = MutableLiveData(false)
    fun getIsFullscreen(): LiveData<Boolean> = mutableFullscreen

    /**
     * Written by onTime through handleTimeUpdate. It starts at -1 so the first real percentage
     * always counts as a change.
     */
    private val mutableContentProgressPercentage = MutableLiveData<Int>(NO_VALUE_POSITION)

    private val mutableOrientation = MutableLiveData(ORIENTATION_UNDEFINED)
    val orientation: LiveData<Int> = mutableOrientation

    private val mutableControllerUiVisible = MutableLiveData(true)
    override fun getIsControllerUiVisible(): LiveData<Boolean> = mutableControllerUiVisible

    private val mutableClosedCaption = MutableLiveData(false)
    val closedCaption: LiveData<Boolean> = mutableClosedCaption

    /**
     * Only onClickLock writes this; it is read through isLandscapeLockButtonSelected.
     */
    private val mutableUiLandscapeLockButtonSelected = MutableLiveData(false)

    private val isNetworkAvailable = MutableLiveData<Boolean>()

    private val ipCheckData by lazy { MutableLiveData<IpCheck>() }
    val ipCheck: LiveData<IpCheck>
        get() = ipCheckData

    companion object {
        private const val NO_VALUE_POSITION = -1
        private const val NO_VALUE_STRING = ""
    }

    /**
     * Registers this view model once for each listed event type, so the handlers below start
     * receiving callbacks. The player is stored before the listeners are added, so handlers that
     * read its state find it initialised.
     */
    fun bindPlayer(player: JWPlayer) {
        mPlayer = player
        mPlayer.apply {
            addListener(EventType.FIRST_FRAME, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.PLAY, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.PAUSE, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.TIME, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.COMPLETE, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.FULLSCREEN, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.AD_TIME, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.AD_META, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.AD_BREAK_START, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.AD_BREAK_END, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.READY, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.SEEK, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.IN_PLAYLIST_TIMED_METADATA, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.META, this@KidsOnairPlayerControlsViewModel)
            addListener(EventType.EXTERNAL_METADATA, this@KidsOnairPlayerControlsViewModel)
        }
    }

    /**
     * Runs in viewModelScope, so the fetch is cancelled when the view model is cleared. The result
     * is not returned; it only appears through currentOnairItem.
     */
    fun loadChannel(channelCode: String) {
        viewModelScope.launch {
            initPlayerData(channelCode)
        }
    }

    /**
     * Builds a one-item playlist that starts on its own, with the player's built-in controls
     * hidden because this view model drives its own controls. A non-null overrideUrl replaces the
     * URL that getStreamUrl looks up.
     */
    private fun buildOnairPlayerConfig(item: OnairItem, overrideUrl: String?): PlayerConfig {
        val streamUrl = getStreamUrl(item)
        val playlist = mutableListOf<PlaylistItem>()
        val playlistItem1 = PlaylistItem.Builder()
            .file(overrideUrl ?: streamUrl)
            .title(item.title)
            .description(item.subtitle)
            .image(item.thumbnail_url)
            .build()
        playlist.add(playlistItem1)

        val playerConfig = PlayerConfig.Builder()
            .uiConfig(UiConfig.Builder().hideAllControls().build())
            .playlist(playlist)
            .autostart(true)

        return playerConfig.build()
    }

    /**
     * Only a successful response updates ipCheck. Error and exception results leave the previous
     * value in place, so observers get no notice of a failure.
     */
    private suspend fun fetchIpCheck() {
        when (val ipCheckResult: ResponseWrapper<IpCheck> = getIpCheckUseCase.execute()) {
            is ResponseWrapper.Success -> {
                ipCheckData.value = ipCheckResult.body
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }

    /**
     * Error and exception results both become null, so the caller cannot tell a failed request
     * from a missing channel.
     */
    private suspend fun fetchOnairChannelByChannelCode(channelCode: String): OnairChannelByChannelCode? {
        return when (val onairChannelByChannelCodeResult: ResponseWrapper<OnairChannelByChannelCode> = getOnairChannelByChannelCodeUseCase.execute(channelCode)) {
            is ResponseWrapper.Success -> {
                onairChannelByChannelCodeResult.body
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * Passes "json" as the first argument. As with the other fetches, any failure comes back as
     * null.
     */
    private suspend fun fetchOnairNowByChannelCode(channelCode: String): List<OnairNow>? {
        return when (val onairNowResult: ResponseWrapper<List<OnairNow>> = getOnairNowUseCase.execute("json", channelCode)) {
            is ResponseWrapper.Success -> {
                onairNowResult.body
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * Returns the full NVOD list or null on any failure. initPlayerData filters it by channel
     * code.
     */
    private suspend fun fetchOnairNvodChannel(): List<OnairNvod>? {
        return when (val onairNvodChannelWrapper: ResponseWrapper<List<OnairNvod>> = getOnairNvodChannelUseCase.execute()) {
            is ResponseWrapper.Success -> {
                onairNvodChannelWrapper.body
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * Case-insensitive match between the item's media_type and each channel_item entry's
     * mediaType, taking the first hit. For example, media_type "cc" matches an entry with
     * mediaType "CC". If nothing matches, the result is an empty string.
     */
    private fun getStreamUrl(item: OnairItem): String {
        val mediaType = item.media_type.uppercase()
        return item.channel_item.firstOrNull { it.mediaType?.uppercase() == mediaType}?.let { it.serviceUrl.toString() } ?: ""
    }

    fun executeIpCheckRemote() = viewModelScope.launch {
        fetchIpCheck()
    }

    /**
     * resetAdState must run before updateAdsUi so the ad widgets are recomputed with isAdPlaying
     * already false and hide. updateContentUi then shows the content controls again.
     */
    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    /**
     * The flag is set first so that both updates hide the content controls and show the ad
     * progress. Skip offset and click-through are still unset at this point, so the skip button
     * and Learn More stay hidden until later events change them.
     */
    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
        isAdPlaying = true
        updateContentUi()
        updateAdsUi()
    }

    /**
     * Only stores the values. The skip button picks them up on the next onAdTime; nothing here
     * refreshes the UI.
     */
    override fun onAdMeta(adMetaEvent: AdMetaEvent) {
        currentSkipOffset = adMetaEvent.skipOffset
        clickthroughURL = adMetaEvent.clickthroughUrl
    }

    /**
     * Each ad tick updates the ad progress percentage and the skip countdown. The position is
     * truncated to whole seconds for the countdown.
     */
    override fun onAdTime(adTimeEvent: AdTimeEvent) {
        handleTimeUpdate(adTimeEvent.position, adTimeEvent.duration, mutableAdProgressPercentage)
        handleSkipOffsetUpdates(adTimeEvent.position.toInt())
    }

    /**
     * Switches the item between the "cc" and "tv" streams and runs player setup again with the new
     * config. That config has autostart on, so the stream reloads and plays. If no item has been
     * loaded yet, nothing changes, including closedCaption.
     */
    fun onClickClosedCaption(enabled: Boolean) {
        liveDataCurrentOnairItem.let { currentItem ->
            currentItem.value?.also {
                if (enabled) it.media_type = "cc" else it.media_type = "tv"
                val onairPlayerConfig = buildOnairPlayerConfig(it, null)
                mPlayer.setup(onairPlayerConfig)
                mutableClosedCaption.value = enabled
            }
        }
    }

    override fun onComplete(completeEvent: CompleteEvent) {
        updateContentUi()
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent) {
    }

    /**
     * Fullscreen state drives orientation: landscape while fullscreen, portrait otherwise.
     */
    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        mutableFullscreen.value = fullscreenEvent.fullscreen
        updateOrientation()
    }

    override fun onPause(pauseEvent: PauseEvent) {
        updateContentUi()
    }

    /**
     * Content playback means any ad break is over, so ad state is cleared here as well as on ad
     * break end.
     */
    override fun onPlay(playEvent: PlayEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    /**
     * Clears any leftover ad state and sets the first control flags once the player reports ready.
     */
    override fun onReady(readyEvent: ReadyEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    override fun onMeta(metaEvent: MetaEvent) {
    }

    override fun onMeta(inPlaylistTimedMetadataEvent: InPlaylistTimedMetadataEvent) {
    }

    override fun onMeta(externalMetadataEvent: ExternalMetadataEvent) {
    }

    override fun onSeek(seekEvent: SeekEvent) {
    }

    /**
     * Only content progress is tracked. Seeking and metadata events are received but ignored.
     */
    override fun onTime(timeEvent: TimeEvent) {
        handleTimeUpdate(timeEvent.position, timeEvent.duration, mutableContentProgressPercentage)
    }

    fun openAdClickthrough() {
        mPlayer.openAdClickthrough()
    }

    /**
     * Uses postValue, so it can be called from any thread. The new value lands later on the main
     * thread, so a toggleControllerUiVisible right after may still read the old value.
     */
    override fun setControllerUiVisible(visible: Boolean) {
        mutableControllerUiVisible.postValue(visible)
    }

    fun skipAd() {
        mPlayer.skipAd()
    }

    override fun toggleControllerUiVisible() {
        // a missing value counts as hidden
        mutableControllerUiVisible.value = !(mutableControllerUiVisible.value == true)
    }

    fun toggleFullscreen() {
        try {
            val fullscreen = !mPlayer.fullscreen
            mPlayer.setFullscreen(fullscreen, true)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Every state other than PLAYING, including paused, idle, buffering and complete, starts
     * playback.
     */
    fun togglePlay() {
        if (mPlayer.state != PlayerState.PLAYING) {
            mPlayer.play()
        } else {
            mPlayer.pause()
        }
    }

    /**
     * Saved asynchronously with apply, under the same key that spMobileDataUse reads.
     */
    fun updateSpMobileDataUse(mobileDataUse: Boolean) {
        sharedPreferences.edit().putBoolean("sp_setting_app_mobile_data_use", mobileDataUse).apply()
    }

    /**
     * false when the setting has never been saved.
     */
    val spMobileDataUse: Boolean
        get() = sharedPreferences.getBoolean("sp_setting_app_mobile_data_use", false)

    /**
     * Example: position 15 and duration 60 give 1500 / 60 = 25. With a duration of 0, a positive
     * position gives Infinity, which converts to Int.MAX_VALUE, and a position of 0 gives NaN,
     * which converts to 0.
     */
    private fun calculateProgressPercentage(position: Double, duration: Double): Int {
        return (position * 100/duration).toInt()
    }

    /**
     * Example: with a skip offset of 5, at 3 seconds elapsed the remaining time is 2, so the
     * button shows "Skip ad in 2" and is disabled. From 5 seconds on it reads "Skip ad" and is
     * enabled. With offset -1 the button stays hidden.
     */
    private fun handleSkipOffsetUpdates(elapsedSeconds: Int) {
        if (currentSkipOffset == NO_VALUE_POSITION) {
            mutableSkipButtonVisible.value = false
            mutableSkipButtonEnabled.value = false
        } else {
            val remainingTime = currentSkipOffset - elapsedSeconds
            if (remainingTime <= 0) {
                mutableSkipButtonVisible.value = true
                mutableSkipButtonEnabled.value = true
                mutableSkipOffsetCountdown.value = "Skip ad"
            } else {
                mutableSkipButtonVisible.value = true
                mutableSkipButtonEnabled.value = false
                mutableSkipOffsetCountdown.value = "Skip ad in $remainingTime"
            }
        }
    }

    /**
     * Writes only when the whole-number percentage changes, so observers fire at most once per
     * percent step instead of on every tick. This depends on the LiveData holding a non-null
     * value.
     */
    private fun handleTimeUpdate(position: Double, duration: Double, mutableProgressPercentage: MutableLiveData<Int>) {
        val progressPercentage = calculateProgressPercentage(position, duration)
        if (progressPercentage != mutableProgressPercentage.value!!) {
            mutableProgressPercentage.value = progressPercentage
        }
    }

    /**
     * The three requests run one after another. A failed channel request leaves channelGroup
     * empty, which falls through to the default branch. Failed list requests make the lookups
     * below return null, and that null is passed on to buildPlayerItem.
     */
    private suspend fun initPlayerData(channelCode: String) {
        val channelMaster = fetchOnairChannelByChannelCode(channelCode)
        val onairNowList = fetchOnairNowByChannelCode(channelCode)
        val onairNvodList = fetchOnairNvodChannel()
        val channelGroup = channelMaster?.channelMaster?.channelGroup ?: ""

        when(channelGroup) {
            "N01" -> {
                // Only the "N01" group also looks up a matching NVOD entry. The other branches
                // pass null for it.
                val onairNvod = onairNvodList?.find {
                    it.channelCode == channelCode
                }
                val onairNow = onairNowList?.find {
                    it.channel_code == channelCode && it.local_station_code == "00"
                }
                val onairItem  = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, channelMaster, onairNvod)
                updateCurrentOnairItem(onairItem)
            }
            "LOCAL" -> {
                // local channel codes are "<local station code>_<channel code>"
                if (channelCode.contains("_")) {
                    val listSplit = channelCode.split("_")
                    if (listSplit.size > 1) {
                        val channelCodeLocal = listSplit[0]
                        val localChannelCode = listSplit[1]
                        val onairNow = onairNowList?.find {
                            it.channel_code == localChannelCode && it.local_station_code == channelCodeLocal
                        }
                        val onairItem  = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, channelMaster, null)
                        updateCurrentOnairItem(onairItem)
                    }
                }
            }
            else -> {
                // Like the N01 branch, this picks the entry whose local_station_code is "00", but
                // it supplies no NVOD data.
                val onairNow = onairNowList?.find {
                    it.channel_code == channelCode && it.local_station_code == "00"
                }
                val onairItem  = OnairItemHelper.INSTANCE.buildPlayerItem(onairNow, channelMaster, null)
                updateCurrentOnairItem(onairItem)
            }
        }
    }

    /**
     * Returns every ad field and ad widget to its empty value. The callers follow this with
     * updateAdsUi and updateContentUi, which recompute the flags from the now-cleared state.
     */
    private fun resetAdState() {
        isAdPlaying = false
        clickthroughURL = NO_VALUE_STRING

        currentSkipOffset = NO_VALUE_POSITION

        mutableAdProgressPercentage.value = NO_VALUE_POSITION

        mutableSkipOffsetCountdown.value = NO_VALUE_STRING
        mutableSkipButtonVisible.value = false

        mutableAdProgressVisible.value = false
        mutableLearnMoreVisible.value = false
    }

    private fun shouldAdProgressBeVisible() = isAdPlaying

    /**
     * Learn More needs both an active ad break and a click-through URL from onAdMeta.
     */
    private fun shouldLearnMoreBeVisible() = isAdPlaying && clickthroughURL != KidsOnairPlayerControlsViewModel.NO_VALUE_STRING

    /**
     * The skip button needs both an active ad break and a known skip offset.
     */
    private fun shouldSkipButtonBeVisible() = isAdPlaying && currentSkipOffset != KidsOnairPlayerControlsViewModel.NO_VALUE_POSITION

    /**
     * The play/pause toggle is hidden while the player is in error, while it buffers, and during
     * ads.
     */
    private fun shouldPlayToggleBeVisible(): Boolean {
        val playerState = mPlayer.state
        return when {
            playerState == PlayerState.ERROR -> false
            playerState == PlayerState.BUFFERING -> false
            isAdPlaying -> false
            else -> true
        }
    }

    /**
     * True means show the play icon rather than pause. That happens only when the player is not
     * playing, not in error, not buffering and no ad is running.
     */
    private fun shouldPlayIconBeVisible(): Boolean {
        val playerState = mPlayer.state
        return when {
            playerState == PlayerState.PLAYING -> false
            playerState == PlayerState.ERROR -> false
            playerState == PlayerState.BUFFERING -> false
            isAdPlaying -> false
            else -> true
        }
    }

    /**
     * The seekbar shows in playing, paused, idle and buffering states as long as no ad is running.
     * In any other state, such as complete or error, it is hidden.
     */
    private fun shouldSeekbarBeVisible(): Boolean {
        val playerState = mPlayer.state
        return when {
            playerState == PlayerState.PLAYING -> !isAdPlaying
            playerState == PlayerState.PAUSED -> !isAdPlaying
            playerState == PlayerState.IDLE -> !isAdPlaying
            playerState == PlayerState.BUFFERING -> !isAdPlaying
            else -> false
        }
    }

    /**
     * Called after isAdPlaying changes, so all three ad widgets follow the same flag.
     */
    private fun updateAdsUi() {
        mutableAdProgressVisible.value = shouldAdProgressBeVisible()
        mutableSkipButtonVisible.value = shouldSkipButtonBeVisible()
        mutableLearnMoreVisible.value = shouldLearnMoreBeVisible()
    }

    /**
     * Reads the player's current state, so it throws if bindPlayer has not run.
     */
    private fun updateContentUi() {
        mutablePlayToggleVisible.value = shouldPlayToggleBeVisible()
        mutablePlayIcon.value = shouldPlayIconBeVisible()
        mutableSeekbarVisible.value = shouldSeekbarBeVisible()
    }

    private fun updateOrientation() {
        if (mutableFullscreen.value == true) {
            mutableOrientation.value = ORIENTATION_LANDSCAPE
        } else {
            mutableOrientation.value = ORIENTATION_PORTRAIT
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. initPlayerData runs in viewModelScope,
     * which dispatches on the main thread by default.
     */
    private fun updateCurrentOnairItem(onairItem: OnairItem) {
        liveDataCurrentOnairItem.value = onairItem
    }

    /**
     * Exposed as MutableLiveData, so observers outside this class can also write to it.
     * onClickClosedCaption reads whatever value is current.
     */
    val currentOnairItem: MutableLiveData<OnairItem>
        get() = liveDataCurrentOnairItem

    val isLandscapeLockButtonSelected: LiveData<Boolean>
        get() = mutableUiLandscapeLockButtonSelected

    /**
     * Stores the lock button's selected state for observers. It does not change orientation here.
     */
    fun onClickLock(enabled: Boolean) {
        mutableUiLandscapeLockButtonSelected.value = enabled
    }
}
