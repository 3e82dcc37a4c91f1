/*
 * Turns player event callbacks into LiveData for the playback and ad controls, and hands the
 * current on-air item to a Cast receiver. Event overrides change the raw ad fields (adBreakActive,
 * skippableAfterSeconds, adMetaId). updateAdFlags then copies those fields into observable
 * LiveData, and updateControls derives button states from mPlayer's status. mPlayer must be
 * assigned before any event that reaches updateControls, and before the cast, toggle or seek
 * methods run. Playback commands go to either the local player or the Cast remote client,
 * depending on googleCastManager.location.
 */
package kr.co.branetor.kplayer.ui.normal.onair

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import app.api.MfVodRepositoryOwner
import async.AsyncRunner
import app.ui.base.BaseStateHolderFragment
import app.playback.CastMediaHelper
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.internal.ads.tj1
import com.google.android.gms.internal.measurement.m5
import player.config.ConfigBuilder
import player.config.ControlsConfig
import player.config.PlaybackConfig
import app.event2.CodeNameEvent
import event.CompleteEvent
import app.event2.ConfigEvent
import event.FirstFrameEvent
import event.FullscreenEvent
import app.event2.IndexEvent
import app.event2.IntValueEvent
import event.PauseEvent
import event.PlayEvent
import app.event2.PositionEvent
import app.event2.RatioEvent
import event.ReadyEvent
import app.event2.TimeRangeEvent
import kr.co.branetor.kplayer.data.newModel.KMediaInfoType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairLiveStream
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import player.Player2
import playlist.AdMetaBuilder
import result.Failure
import result.Loading
import result.Success
import java.util.Locale

class OnairPlayerControlsViewModel(
    val liveStreamRepository: MfVodRepositoryOwner,
    val googleCastManager: CastMediaHelper,
) : BaseStateHolderFragment() {

    /**
     * Assigned from outside; reading it before assignment throws
     * UninitializedPropertyAccessException, so every control update needs it set first.
     */
    lateinit var mPlayer: Player2
    /**
     * Raw ad-break flag: set on ad break start and cleared by resetAdState. isAdBreakActive only
     * mirrors it after updateAdFlags runs.
     */
    var adBreakActive = false
    /**
     * The LiveData is created on the first read of itemLiveData, not at construction.
     */
    val itemLiveDataLazy = lazy { MutableLiveData<OnairItem>() }

    val itemLiveData: MutableLiveData<OnairItem> get() = itemLiveDataLazy.value

    val titleLiveData = MutableLiveData("")
    val progressPercent = MutableLiveData(-1) // 0-100, -1 after a reset
    val isAdBreakActive = MutableLiveData(false)
    /**
     * Otherwise holds the ad position, in whole seconds, from which skipping is allowed; onBitrate
     * compares it with the ad time.
     */
    var skippableAfterSeconds = -1 // -1 means not skippable
    val skipAdLabel = MutableLiveData("")
    val skipAdVisible = MutableLiveData(false)
    val skipAdEnabled = MutableLiveData(false)
    val adControlsVisible = MutableLiveData(false)
    /**
     * While an ad break is active, an empty id makes adControlsVisible true in updateAdFlags.
     */
    var adMetaId = ""

    val readyState = MutableLiveData(0)
    val playEnabled = MutableLiveData(false)
    val castPlayingState = MutableLiveData(false)
    val stopEnabled = MutableLiveData(false)
    val fullscreen = MutableLiveData(false)
    val timeProgressPercent = MutableLiveData(-1)
    val orientationMode = MutableLiveData(0)
    val adRemainingSeconds = MutableLiveData(0.0)
    val isLive = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isPlaybackComplete = MutableLiveData(false)
    val isCastReady = MutableLiveData(false)
    val lazyPlaybackState = lazy { MutableLiveData<Unit>() }
    val isEnded = MutableLiveData(false)
    val lazyControlsVisible = lazy { MutableLiveData<Boolean>() }

    fun setControlsVisible(v: Boolean) {
        lazyControlsVisible.value.value = v
    }

    override fun onRequest(pauseEvent: PauseEvent) {
        updateControls()
    }

    /**
     * Clears ad state before publishing flags, so a ready event always starts with ad UI hidden
     * and buttons recomputed outside a break.
     */
    override fun onAnalytics(readyEvent: ReadyEvent) {
        resetAdState()
        updateAdFlags()
        updateControls()
        readyState.value = 0
    }

    /**
     * The flag is set before updateControls, so every button state it computes is false for the
     * duration of the break.
     */
    override fun onPlayerEvent(adBreakStartEvent: IndexEvent) {
        adBreakActive = true
        updateControls()
        updateAdFlags()
    }

    /**
     * Stores skip threshold and id only; nothing observable changes until the next ad time event
     * or updateAdFlags call.
     */
    override fun onSubtitle(adMetaEvent: CodeNameEvent) {
        skippableAfterSeconds = adMetaEvent.code
        adMetaId = adMetaEvent.name
    }

    override fun onAd(adBreakEndEvent: IntValueEvent) {
        resetAdState()
        updateAdFlags()
        updateControls()
    }

    /**
     * Example: threshold 5, lon 3.7, lat 15 gives progress 24%, pos 3 and remaining 2, so the
     * label reads "Skip ad in 2" and the button is disabled. At lon 5.2, remaining is 0 and the
     * button enables.
     */
    override fun onBitrate(adTimeEvent: PositionEvent) {
        updatePercent(adTimeEvent.lon, adTimeEvent.lat, progressPercent)
        // toInt truncates, so 4.9 seconds still counts as 4.
        val pos = adTimeEvent.lon.toInt()
        if (skippableAfterSeconds == -1) {
            skipAdVisible.value = false
            skipAdEnabled.value = false
            return
        }
        val remaining = skippableAfterSeconds - pos
        if (remaining <= 0) {
            skipAdVisible.value = true
            skipAdEnabled.value = true
            skipAdLabel.value = "Skip ad"
        } else {
            skipAdVisible.value = true
            skipAdEnabled.value = false
            skipAdLabel.value = "Skip ad in $remaining"
        }
    }

    /**
     * Content progress, kept separate from the ad progress in progressPercent.
     */
    override fun onCuePoints(timeEvent: TimeRangeEvent) {
        updatePercent(timeEvent.startTime, timeEvent.endTime, timeProgressPercent)
    }

    override fun onResume2(completeEvent: CompleteEvent) {
        updateControls()
    }

    override fun onAux(event: RatioEvent) {}
    override fun onMute(event: ConfigEvent) {}
    /**
     * A play event clears ad state in the same order as a ready event.
     */
    override fun onSeekable(playEvent: PlayEvent) { resetAdState(); updateAdFlags(); updateControls() }

    override fun onVolume(firstFrameEvent: FirstFrameEvent) {}

    override fun onManifest(fullscreenEvent: FullscreenEvent) {
        fullscreen.value = fullscreenEvent.enabled
        // Reads the value just assigned: fullscreen gives mode 2, otherwise 1.
        orientationMode.value = if (fullscreen.value == true) 2 else 1
    }

    /**
     * Returns early without a session or remote client. The callback is unregistered before
     * registering, so repeated calls keep it registered once.
     */
    fun loadMediaToCast() {
        val session = googleCastManager.client
        val callbackWrapper = googleCastManager.scope
        if (session == null || session.remoteMediaClient == null) return
        callbackWrapper?.let { wrapper ->
            session.remoteMediaClient?.unregisterCallback(wrapper)
            session.remoteMediaClient?.registerCallback(wrapper)
        }
        // Live streams are handled as a two-hour window.
        val resumePos = if (isLive.value == true) 7200000 else mPlayer.playerState.duration
        // Nothing is sent to the receiver when no item has been posted.
        itemLiveData.value?.let { item ->
            val localPath = if (isLive.value == true) titleLiveData.value!! else ""
            // Fails early when the player has not been attached yet.
            mPlayer
            val resumeSeconds = resumePos.toDouble()
            // Media type "radio" clears the second flag, and "bora" sets the fourth.
            val mediaType = KMediaInfoType.getMediaInfoType(true, item.media_type != "radio", false, item.media_type == "bora")
            val metadata = KMediaInfoType.getMediaInfoMediaMetadata(mediaType)
            val streamCategory = KMediaInfoType.getMediaInfoStreamType(true)
            val contentType = mediaType.contentType
            val title = item.title
            val subtitle = item.subtitle
            val thumb = item.thumbnail_url
            // A negative duration is clamped to 0 before it goes into the media info.
            val epoch = Math.max(resumeSeconds, 0.0)
            val customData = CastMediaHelper.buildCustomData(title, subtitle, thumb)
            // TV shows also reuse the subtitle as series title. Music tracks store the item title
            // as album title and the subtitle as track title.
            when (metadata.mediaType) {
                MediaMetadata.MEDIA_TYPE_TV_SHOW -> {
                    metadata.putString(MediaMetadata.KEY_TITLE, title)
                    metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
                    metadata.putString("com.google.android.gms.cast.metadata.SERIES_TITLE", subtitle)
                }

                MediaMetadata.MEDIA_TYPE_MUSIC_TRACK -> {
                    metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, title)
                    metadata.putString(MediaMetadata.KEY_TITLE, subtitle)
                }

                else -> {
                    metadata.putString(MediaMetadata.KEY_TITLE, title)
                    metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
                }
            }
            // The thumbnail is attached only when it parses as an http or https URL.
            if (URLUtil.isNetworkUrl(thumb)) {
                metadata.images.add(WebImage(Uri.parse(thumb), 0, 0))
                metadata.images.add(WebImage(Uri.parse(thumb), 0, 0))
            }
            // Audio always uses the matched channel URL. Other types prefer the live local path
            // when it is not blank.
            val mediaInfo = if (mediaType == KMediaInfoType.AUDIO) {
                // Matching compares media types case-insensitively under Locale.ROOT; a channel
                // with a null mediaType never matches, and no match yields an empty URL.
                val channelAac = item.channel_item.firstOrNull {
                    item.media_type.uppercase(Locale.ROOT) == it.mediaType?.uppercase(Locale.ROOT)
                }
                CastMediaHelper.buildMediaInfoAac(
                    if (channelAac != null) channelAac.serviceUrl.toString() else "",
                    arrayListOf(),
                    arrayListOf(),
                    streamCategory,
                    contentType,
                    metadata,
                    epoch,
                    customData
                )
            } else {
                val channel = item.channel_item.firstOrNull {
                    item.media_type.uppercase(Locale.ROOT) == it.mediaType?.uppercase(Locale.ROOT)
                }
                val streamUrl = if (channel != null) channel.serviceUrl.toString() else ""
                CastMediaHelper.buildMediaInfo(if (!localPath.isBlank()) localPath else streamUrl, arrayListOf(), arrayListOf(), streamCategory, contentType, metadata, epoch, customData)
            }
            // Live loads start at 7,200,000 ms; other content resumes at the local player's
            // current position.
            val request = if (isLive.value == true) CastMediaHelper.createLoadRequest(mediaInfo, 7200000L)
            else CastMediaHelper.createLoadRequest(mediaInfo, mPlayer.playerState.position.toLong())
            // isCastReady changes only on a successful load, and then reflects whether the session
            // is still connected; a failed load leaves it as it was.
            session.remoteMediaClient?.load(request)?.setResultCallback { result ->
                if (result.status.isSuccess) {
                    isCastReady.value = session.isConnected
                }
            }
        }
    }

    /**
     * With remote location, sends pause or play to the Cast remote client and updates
     * castPlayingState; otherwise acts on the local player.
     */
    fun togglePlayPause() {
        val remote = PlaybackLocation.REMOTE
        if (remote == googleCastManager.location) {
            val session = googleCastManager.client
            val player = castPlayingState
            val remoteClient = session?.remoteMediaClient
            // 2: the receiver is currently playing
            if (session != null && remoteClient?.playerState == 2) {
                val remoteClient2 = googleCastManager.client
                val session2 = remoteClient2?.remoteMediaClient
                session2?.pause()
                player.value = true
            } else {
                val remoteClient2 = googleCastManager.client
                val session2 = remoteClient2?.remoteMediaClient
                session2?.play()
                player.value = false
            }
        } else {
            val p = mPlayer.playerState
            // A local status of 3 resumes playback; any other status pauses.
            if (p.status != 3) mPlayer.pausePlayback()
            else mPlayer.resumePlayback()
        }
    }

    /**
     * Clears both the raw ad fields and their LiveData mirrors.
     */
    fun resetAdState() {
        adBreakActive = false
        adMetaId = ""
        skippableAfterSeconds = -1
        progressPercent.value = -1
        skipAdLabel.value = ""
        skipAdVisible.value = false
        isAdBreakActive.value = false
        adControlsVisible.value = false
    }

    /**
     * Example: active break, threshold 5, empty adMetaId gives isAdBreakActive, skipAdVisible and
     * adControlsVisible all true; with no break, all three are false.
     */
    fun updateAdFlags() {
        isAdBreakActive.value = adBreakActive
        skipAdVisible.value = adBreakActive && skippableAfterSeconds != -1
        adControlsVisible.value = adBreakActive && adMetaId == ""
    }

    /**
     * Acts only on live streams. Example: posPercent 75 gives remaining (100-75)*7200/100 = 1800
     * s, and length (7200-1800)*1000 = 5,400,000 ms. When always is false, only adRemainingSeconds
     * is updated.
     */
    fun seekToAdPercent(posPercent: Double, always: Boolean) {
        if (isLive.value == true) {
            val percentScale = 100.0
            val durationSeconds = 7200.0
            val remaining = (percentScale - posPercent) * durationSeconds / percentScale
            val length = ((durationSeconds - remaining) * 1000).toLong()
            adRemainingSeconds.value = remaining
            if (always) {
                if (googleCastManager.location != PlaybackLocation.REMOTE) {
                    if (remaining > 0.0) {
                        // Locally, the negated remaining seconds are passed to setPlaybackRate, or
                        // -1.0 when nothing remains.
                        mPlayer.setPlaybackRate(-remaining)
                    } else {
                        mPlayer.setPlaybackRate(-1.0)
                    }
                } else {
                    // On Cast, seeks to length when m5.v of remaining lies in 1..7200; otherwise
                    // seeks to 7,200,000 ms.
                    if (m5.v(remaining) in 1..7200) {
                        val session = googleCastManager.client
                        val remoteClient = session?.remoteMediaClient
                        remoteClient?.seek(MediaSeekOptions.Builder().setPosition(length).build())
                    } else {
                        val session = googleCastManager.client
                        val remoteClient = session?.remoteMediaClient
                        remoteClient?.seek(MediaSeekOptions.Builder().setPosition(7200000L).build())
                    }
                }
            }
        }
    }

    /**
     * Each flag depends on the player status list membership and is forced false while
     * adBreakActive is set.
     */
    fun updateControls() {
        val state = mPlayer.playerState
        val idle = state.status
        playEnabled.value = idle !in listOf(6, 2) && !adBreakActive
        val idleCast = mPlayer.playerState.status
        castPlayingState.value = idleCast !in listOf(3, 6, 2) && !adBreakActive
        val idleStop = mPlayer.playerState.status
        stopEnabled.value = idleStop in listOf(3, 4, 1, 2) && !adBreakActive
    }

    /**
     * Runs the repository call through AsyncRunner; only Success yields data, and Failure or
     * Loading both return null.
     */
    suspend fun fetchLiveStream(
        appId: String,
        channelId: String,
    ): OnairLiveStream? {
        val repository = liveStreamRepository
        val result = AsyncRunner.execute { repository.getOnairLiveStream(appId, channelId) }
        return when (result) {
            is Success -> result.data
            is Failure, is Loading -> null
        }
    }

    companion object {
        /**
         * Example: current 30, total 120 gives 25. The LiveData is assigned only when the value
         * changes, which avoids repeat notifications. It must already hold a non-null value, or
         * the !! throws. A total of 0 gives Int.MAX_VALUE for positive current, and 0 when current
         * is also 0.
         */
        fun updatePercent(current: Double, total: Double, live: MutableLiveData<Int>) {
            val perc = (current * 100 / total).toInt()
            if (perc != live.value!!) live.value = perc
        }

        /**
         * Builds a config with one ad meta taken from the item, using the URL chosen by
         * findServiceUrl.
         */
        fun buildQueueItem(item: OnairItem): PlaybackConfig {
            val serviceUrl = findServiceUrl(item)
            val meta = AdMetaBuilder().apply {
                this.serviceUrl = serviceUrl
                this.title = item.title
                this.subtitle = item.subtitle
                this.thumbnailUrl = item.thumbnail_url
            }.build()

            return ConfigBuilder().apply {
                controls = ControlsConfig(tj1.s())
                this.adMetas = arrayListOf(meta)
            }.build()
        }

        /**
         * Picks the first channel whose mediaType equals item.media_type ignoring case; returns an
         * empty string when none matches.
         */
        fun findServiceUrl(item: OnairItem): String {
            val channel = item.channel_item.firstOrNull { candidate: OnairItem.ChannelItem ->
                item.media_type.uppercase(Locale.ROOT) == candidate.mediaType?.uppercase(Locale.ROOT)
            }

            return if (channel != null) channel.serviceUrl.toString() else ""
        }
    }
}
