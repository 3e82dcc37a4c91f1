/*
 * Holds the state of the live player's controls as LiveData and turns control actions into calls
 * on the JW Player, or on the cast session's remote media client when Google Cast plays remotely.
 * bind must run first: it stores the fragment's player and registers this object for the player
 * events, whose handlers recompute the ad and content flags. Most actions use mPlayer, which is
 * unset until then. Timeshift is tracked as seconds behind the live edge within a fixed
 * 7200-second window. The caption, bora and SD switches set the player up again with another
 * channel stream of the current item.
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
import java.util.Locale
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.domain.usecase.onair.GetOnairLiveStreamUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.cast.CastSessionState
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment

/**
 * Live player controls: maps JW Player events, the timeshift window, captions, the behind
 * (bora) camera, chat and the landscape lock onto LiveData, and drives the local or cast player.
 * Joined from K1's normal/onair copy (the fullest); the members are the ones MAIN's controls,
 * callback screen and live fragment call.
 */
class OnairPlayerControlsViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairLiveStreamUseCase: GetOnairLiveStreamUseCase,
    private val googleCastManager: GoogleCastManager
) : BasePlayerControlViewModel() {

    companion object {
        /**
         * Marker for no ad value: the skip offset when the ad gives none, and the ad progress
         * percentage while no ad plays.
         */
        private const val NO_VALUE_POSITION = -1
        private const val NO_VALUE_STRING = ""

        /** The live stream keeps a two-hour window that timeshift seeks within. */
        const val TIMESHIFT_WINDOW_SECONDS = 7200.0

        /**
         * Example: an item of media_type "tv" whose channels are "radio" then "TV" returns the
         * second channel's service URL; with no match it returns an empty string.
         */
        fun findServiceUrl(onairItem: OnairItem): String {
            for (channelItem in onairItem.channel_item) {
                // The match ignores case using Locale.ROOT; the first matching channel wins, and a
                // null mediaType never matches.
                if (onairItem.media_type.uppercase(Locale.ROOT) == channelItem.mediaType?.uppercase(Locale.ROOT)) {
                    return channelItem.serviceUrl.toString()
                }
            }
            return ""
        }
    }

    /**
     * Set only by bind; being lateinit, any read before bind throws.
     */
    private lateinit var mPlayer: JWPlayer

    /**
     * True from an ad break's start until its end, a play event or a ready event; updateContentUi
     * hides the content controls while it is set.
     */
    var isAdPlaying = false
        private set
    private var clickthroughURL = NO_VALUE_STRING
    private var currentSkipOffset = NO_VALUE_POSITION

    /**
     * Ad progress in whole percent, -1 when no ad is playing.
     */
    private val mutableAdProgressPercentage = MutableLiveData(NO_VALUE_POSITION)
    val adProgressPercentage: LiveData<Int> = mutableAdProgressPercentage
    private val mutableAdProgressVisible = MutableLiveData(false)
    val isAdProgressVisible: LiveData<Boolean> = mutableAdProgressVisible
    private val mutableSkipOffsetCountdown = MutableLiveData(NO_VALUE_STRING)
    val skipOffsetCountdown: LiveData<String> = mutableSkipOffsetCountdown
    private val mutableSkipButtonVisible = MutableLiveData(false)
    val isSkipButtonVisible: LiveData<Boolean> = mutableSkipButtonVisible
    private val mutableSkipButtonEnabled = MutableLiveData(false)
    val isSkipButtonEnabled: LiveData<Boolean> = mutableSkipButtonEnabled
    private val mutableLearnMoreVisible = MutableLiveData(false)
    val isLearnMoreVisible: LiveData<Boolean> = mutableLearnMoreVisible

    private val mutablePlayToggleVisible = MutableLiveData(false)
    val isPlayToggleVisible: LiveData<Boolean> = mutablePlayToggleVisible
    private val mutablePlayIcon = MutableLiveData(false)
    val isPlayIcon: LiveData<Boolean> = mutablePlayIcon
    private val mutableSeekbarVisible = MutableLiveData(false)
    val isSeekbarVisible: LiveData<Boolean> = mutableSeekbarVisible
    private val mutableFullscreen = MutableLiveData(false)
    val isFullscreen: LiveData<Boolean> = mutableFullscreen
    private val mutableOrientation = MutableLiveData(ORIENTATION_UNDEFINED)
    val orientation: LiveData<Int> = mutableOrientation
    private val mutableControllerUiVisible = MutableLiveData(true)
    /**
     * Starts visible. setControllerUiVisible uses postValue so it can be called off the main
     * thread, while the toggle sets the value directly.
     */
    override fun getIsControllerUiVisible(): LiveData<Boolean> = mutableControllerUiVisible

    private val mutableTimeshift = MutableLiveData(false)
    val isTimeshift: LiveData<Boolean> = mutableTimeshift
    private val mutableTimeshiftToast = MutableLiveData(false)
    val isTimeshiftToast: LiveData<Boolean> = mutableTimeshiftToast
    /** Seconds behind live, as the seek-bar labels show it. */
    private val mutableTimeshiftCurrentTime = MutableLiveData(0.0)
    val timeshiftCurrentTime: LiveData<Double> = mutableTimeshiftCurrentTime
    /** Seconds behind live; 0 is live. */
    private var timeshiftOffsetSeconds = 0.0

    private val mutableClosedCaption = MutableLiveData(false)
    val closedCaption: LiveData<Boolean> = mutableClosedCaption
    private val mutableBora = MutableLiveData(false)
    val isBora: LiveData<Boolean> = mutableBora
    private val mutableChat = MutableLiveData(false)
    val isChat: LiveData<Boolean> = mutableChat
    private val mutableLandscapeLock = MutableLiveData(false)
    val isLandscapeLockButtonSelected: LiveData<Boolean> = mutableLandscapeLock
    private val mutableCastSessionState = MutableLiveData(CastSessionState.DISCONNECTED)
    val castSessionState: LiveData<CastSessionState> = mutableCastSessionState

    private val liveDataCurrentOnairItem by lazy { MutableLiveData<OnairItem>() }
    val currentOnairItem: LiveData<OnairItem> get() = liveDataCurrentOnairItem

    /**
     * Reads the stored setting on every access and defaults to off when it was never set.
     */
    val spMobileDataUse: Boolean
        get() = sharedPreferences.getBoolean("sp_setting_app_mobile_data_use", false)

    val spRadioBackgroundPlay: Boolean
        get() = sharedPreferences.getBoolean("sp_setting_app_radio_background_play", true)

    /**
     * Takes the player of the player fragment and listens to the events the controls show.
     */
    fun bind(playerFragment: KJWPlayerSupportFragment) {
        mPlayer = playerFragment.mPlayer
        // The same object is registered for each event type, so every handler below runs on this
        // view model.
        mPlayer.apply {
            addListener(EventType.FIRST_FRAME, this@OnairPlayerControlsViewModel)
            addListener(EventType.PLAY, this@OnairPlayerControlsViewModel)
            addListener(EventType.PAUSE, this@OnairPlayerControlsViewModel)
            addListener(EventType.TIME, this@OnairPlayerControlsViewModel)
            addListener(EventType.COMPLETE, this@OnairPlayerControlsViewModel)
            addListener(EventType.FULLSCREEN, this@OnairPlayerControlsViewModel)
            addListener(EventType.AD_TIME, this@OnairPlayerControlsViewModel)
            addListener(EventType.AD_META, this@OnairPlayerControlsViewModel)
            addListener(EventType.AD_BREAK_START, this@OnairPlayerControlsViewModel)
            addListener(EventType.AD_BREAK_END, this@OnairPlayerControlsViewModel)
            addListener(EventType.READY, this@OnairPlayerControlsViewModel)
            addListener(EventType.SEEK, this@OnairPlayerControlsViewModel)
        }
    }

    /** Back to live with captions, behind camera and chat off, before a new item plays. */
    fun initControls() {
        // Chat and landscape lock are left as they are; the shown time goes back to 0, which is
        // live.
        timeshiftOffsetSeconds = 0.0
        mutableTimeshift.value = false
        mutableClosedCaption.value = false
        mutableBora.value = false
        mutableTimeshiftCurrentTime.value = timeshiftOffsetSeconds
    }

    fun updateCurrentOnairItem(onairItem: OnairItem) {
        liveDataCurrentOnairItem.value = onairItem
    }

    fun updateCastSessionState(state: CastSessionState) {
        mutableCastSessionState.value = state
    }

    /**
     * overrideUrl wins over the channel lookup; the config holds a single playlist item and starts
     * on its own.
     */
    private fun buildOnairPlayerConfig(item: OnairItem, overrideUrl: String?): PlayerConfig {
        val playlistItem = PlaylistItem.Builder()
            .file(overrideUrl ?: findServiceUrl(item))
            .title(item.title)
            .description(item.subtitle)
            .image(item.thumbnail_url)
            .build()
        return PlayerConfig.Builder()
            .playlist(listOf(playlistItem))
            .autostart(true)
            .build()
    }

    /** Switches the stream to the one of the given media type and sets the player up again. */
    private fun changeMediaType(mediaType: String) {
        // With no current item nothing happens. Otherwise the item's media_type is changed in
        // place, so findServiceUrl picks the matching channel when the new config is built, and
        // setup restarts playback.
        liveDataCurrentOnairItem.value?.also {
            it.media_type = mediaType
            mPlayer.setup(buildOnairPlayerConfig(it, null))
        }
    }

    fun onClickBora(isBoraMode: Boolean) {
        // The behind camera is its own stream; off goes back to the channel's TV stream.
        changeMediaType(if (isBoraMode) "bora" else "tv")
        mutableBora.value = isBoraMode
    }

    /**
     * Captions and bora share the one media type, so switching captions either way clears the bora
     * flag.
     */
    fun onClickClosedCaption(isCcMode: Boolean) {
        changeMediaType(if (isCcMode) "cc" else "tv")
        mutableClosedCaption.value = isCcMode
        mutableBora.value = false
    }

    /**
     * Only updates the shown state, without changing the stream.
     */
    fun updateClosedCaption(isCcMode: Boolean) {
        mutableClosedCaption.value = isCcMode
    }

    /** SD quality plays the channel's "sd" stream; unchecked goes back to the TV stream. */
    fun setQualitySdChecked(isOn: Boolean) {
        // Leaves the caption and bora flags as they are, though the stream type changes.
        changeMediaType(if (isOn) "sd" else "tv")
    }

    fun onClickChatLandscape(isOn: Boolean) {
        mutableChat.value = isOn
    }

    fun toggleLandscapeLock(isLocked: Boolean) {
        mutableLandscapeLock.value = isLocked
    }

    /**
     * Timeshift on keeps the current position (still live until the user seeks back); off returns
     * to live. The toast LiveData tells the controls which notice to show.
     */
    fun onClickTimeshift(isOn: Boolean) {
        updateTimeshift(isOn)
        mutableTimeshiftToast.value = isOn
        // updateTimeshift has already zeroed the offset before seekToLive runs.
        if (!isOn) seekToLive()
    }

    fun updateTimeshift(isOn: Boolean) {
        // Only off resets the offset, so switching on while an offset is kept publishes it
        // unchanged.
        if (!isOn) timeshiftOffsetSeconds = 0.0
        mutableTimeshift.value = isOn
        mutableTimeshiftCurrentTime.value = timeshiftOffsetSeconds
    }

    /**
     * progress is the share of the two-hour window, 0.0 (oldest) to 1.0 (live). While dragging
     * only the shown time changes; isFinal seeks the local or cast player.
     */
    fun seek(progress: Double, isFinal: Boolean) {
        // Example: progress 0.75 gives (1 - 0.75) × 7200 = 1800 seconds behind live; values
        // outside 0..1 are clamped first.
        val remainingSeconds = (1.0 - progress.coerceIn(0.0, 1.0)) * TIMESHIFT_WINDOW_SECONDS
        timeshiftOffsetSeconds = remainingSeconds
        mutableTimeshiftCurrentTime.value = timeshiftOffsetSeconds
        if (!isFinal) return

        if (googleCastManager.playbackLocation == PlaybackLocation.REMOTE) {
            // The cast position counts milliseconds from the window start: 1800 seconds behind
            // live becomes (7200 - 1800) × 1000 = 5,400,000 ms.
            val seekMillis = ((TIMESHIFT_WINDOW_SECONDS - remainingSeconds) * 1000).toLong()
            // With no session or client the seek is skipped without notice.
            googleCastManager.castSession?.remoteMediaClient?.seek(seekMillis)
        } else if (remainingSeconds > 0.0) {
            // DVR positions are negative seconds from the live edge.
            mPlayer.seek(-remainingSeconds)
        } else {
            // Progress 1.0 leaves no offset, so the live edge is sought instead of a zero DVR
            // offset.
            seekToLive()
        }
    }

    private fun seekToLive() {
        if (googleCastManager.playbackLocation == PlaybackLocation.REMOTE) {
            // Remotely, live is the end of the window, 7,200,000 ms.
            googleCastManager.castSession?.remoteMediaClient?.seek((TIMESHIFT_WINDOW_SECONDS * 1000).toLong())
        } else if (::mPlayer.isInitialized) {
            mPlayer.seek(-1.0)
        }
    }

    fun updatePlayToggleVisible(visible: Boolean) {
        mutablePlayToggleVisible.value = visible
    }

    /**
     * 재생/일시정지 전환 (Cast 연결 시 원격 재생 제어)
     */
    fun togglePlay() {
        // When casting, play and pause go only to the remote client and the local player is
        // untouched; with no client nothing happens.
        if (PlaybackLocation.REMOTE == googleCastManager.playbackLocation) {
            val client = googleCastManager.castSession?.remoteMediaClient ?: return
            // 2: remote player is currently playing
            if (2 == client.playerState) client.pause() else client.play()
            return
        }
        // Any state other than PLAYING, buffering and idle included, is treated as paused and
        // calls play.
        if (mPlayer.state != PlayerState.PLAYING) mPlayer.play() else mPlayer.pause()
    }

    fun toggleFullscreen() {
        try {
            mPlayer.setFullscreen(!mPlayer.fullscreen, true)
        } catch (e: NullPointerException) {
        }
    }

    fun skipAd() {
        mPlayer.skipAd()
    }

    fun openAdClickthrough() {
        mPlayer.openAdClickthrough()
    }

    /**
     * Google Cast 미디어 로드: the current item at the live edge (or the timeshift position) on
     * the cast device. The stream comes from the live stream API when it answers, else from the
     * item's own service URL.
     */
    fun loadRemoteMedia(startPosition: Long) {
        // Returns without doing anything when there is no cast session, remote client or current
        // item.
        val session = googleCastManager.castSession ?: return
        val client = session.remoteMediaClient ?: return
        val onairItem = liveDataCurrentOnairItem.value ?: return

        googleCastManager.remoteMediaClientCallback?.let {
            // Unregistering first keeps the same callback from being registered twice on the
            // client.
            client.unregisterCallback(it)
            client.registerCallback(it)
        }

        viewModelScope.launch {
            // Suspends on the live stream request inside viewModelScope, so the load is dropped if
            // the view model is cleared first; only a Success response supplies a stream URL.
            val liveUrl = when (val stream = getOnairLiveStreamUseCase.execute(onairItem.channel_code, "", "")) {
                is ResponseWrapper.Success -> stream.body.streamURL
                else -> ""
            }
            val mediaInfo = googleCastManager.buildMediaInfo(mPlayer, onairItem, TIMESHIFT_WINDOW_SECONDS, liveUrl)
            // Example: startPosition 0 loads at 7,200,000 ms, the live edge; 5,400,000 loads 30
            // minutes behind it.
            val start = if (startPosition > 0) startPosition else (TIMESHIFT_WINDOW_SECONDS * 1000).toLong()
            client.load(googleCastManager.buildMediaLoadRequestData(mediaInfo, start, true))
        }
    }

    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent) {
        // Ad state is cleared before both UIs are refreshed, so the content controls come back.
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
        // isAdPlaying is set before the refresh so the content controls hide and the ad progress
        // shows.
        isAdPlaying = true
        updateContentUi()
        updateAdsUi()
    }

    override fun onAdMeta(adMetaEvent: AdMetaEvent) {
        // Only stored; learn-more visibility follows on the next break or play event, and the skip
        // flags on the next ad time.
        currentSkipOffset = adMetaEvent.skipOffset
        clickthroughURL = adMetaEvent.clickthroughUrl
    }

    override fun onAdTime(adTimeEvent: AdTimeEvent) {
        handleTimeUpdate(adTimeEvent.position, adTimeEvent.duration, mutableAdProgressPercentage)
        // The skip offset is compared with the ad position truncated to whole seconds.
        if (currentSkipOffset == NO_VALUE_POSITION) {
            mutableSkipButtonVisible.value = false
            mutableSkipButtonEnabled.value = false
        } else {
            // Example: skip offset 5 at position 3.7 gives 5 - 3 = 2, showing "Skip ad in 2" with
            // the button disabled; from position 5.0 it is enabled.
            val remaining = currentSkipOffset - adTimeEvent.position.toInt()
            mutableSkipButtonVisible.value = true
            mutableSkipButtonEnabled.value = remaining <= 0
            mutableSkipOffsetCountdown.value = if (remaining <= 0) "Skip ad" else "Skip ad in $remaining"
        }
    }

    override fun onComplete(completeEvent: CompleteEvent) = updateContentUi()

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent) {}

    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        mutableFullscreen.value = fullscreenEvent.fullscreen
        // Entering fullscreen maps to landscape and leaving it to portrait.
        mutableOrientation.value = if (fullscreenEvent.fullscreen) ORIENTATION_LANDSCAPE else ORIENTATION_PORTRAIT
    }

    override fun onPause(pauseEvent: PauseEvent) = updateContentUi()

    override fun onPlay(playEvent: PlayEvent) {
        // A play or ready event ends any ad state, then refreshes the ads UI and the content UI in
        // that order.
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    override fun onReady(readyEvent: ReadyEvent) {
        resetAdState()
        updateAdsUi()
        updateContentUi()
    }

    override fun onMeta(metaEvent: MetaEvent) {}

    override fun onMeta(inPlaylistTimedMetadataEvent: InPlaylistTimedMetadataEvent) {}

    override fun onMeta(externalMetadataEvent: ExternalMetadataEvent) {}

    override fun onSeek(seekEvent: SeekEvent) {}

    override fun onTime(timeEvent: TimeEvent) {
        // Outside timeshift, time events publish nothing; inside it they publish the stored offset
        // again, which only seek, updateTimeshift and initControls change.
        if (mutableTimeshift.value == true) mutableTimeshiftCurrentTime.value = timeshiftOffsetSeconds
    }

    override fun setControllerUiVisible(visible: Boolean) {
        mutableControllerUiVisible.postValue(visible)
    }

    override fun toggleControllerUiVisible() {
        // A null value counts as hidden, so the first toggle from null shows the controls.
        mutableControllerUiVisible.value = !(mutableControllerUiVisible.value == true)
    }

    private fun handleTimeUpdate(position: Double, duration: Double, progress: MutableLiveData<Int>) {
        // Example: 7.5 s of a 30 s ad gives 25.
        val percentage = (position * 100 / duration).toInt()
        // Only a changed whole percentage is published.
        if (percentage != progress.value) progress.value = percentage
    }

    private fun resetAdState() {
        isAdPlaying = false
        clickthroughURL = NO_VALUE_STRING
        currentSkipOffset = NO_VALUE_POSITION
        // All ad LiveData are reset here except the skip-enabled flag, which keeps its last value
        // until the next ad time event.
        mutableAdProgressPercentage.value = NO_VALUE_POSITION
        mutableSkipOffsetCountdown.value = NO_VALUE_STRING
        mutableSkipButtonVisible.value = false
        mutableAdProgressVisible.value = false
        mutableLearnMoreVisible.value = false
    }

    private fun updateAdsUi() {
        mutableAdProgressVisible.value = isAdPlaying
        // Skip and learn-more show only during an ad that gave a skip offset or a clickthrough
        // URL.
        mutableSkipButtonVisible.value = isAdPlaying && currentSkipOffset != NO_VALUE_POSITION
        mutableLearnMoreVisible.value = isAdPlaying && clickthroughURL != NO_VALUE_STRING
    }

    /** Play toggle, play icon and seek bar follow the player state; none show during an ad. */
    private fun updateContentUi() {
        val state = mPlayer.state
        // Example: a paused player outside an ad shows the toggle, the play icon and the seek bar;
        // buffering hides the toggle but keeps the seek bar.
        mutablePlayToggleVisible.value = !isAdPlaying && state != PlayerState.ERROR && state != PlayerState.BUFFERING
        mutablePlayIcon.value = !isAdPlaying && state != PlayerState.PLAYING && state != PlayerState.ERROR && state != PlayerState.BUFFERING
        mutableSeekbarVisible.value = !isAdPlaying && (state == PlayerState.PLAYING || state == PlayerState.PAUSED ||
                state == PlayerState.IDLE || state == PlayerState.BUFFERING)
    }
}
