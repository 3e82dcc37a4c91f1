/*
 * Drives an on-air kids player's control overlay from player and ad events, and loads the item to
 * play for a channel code. Ad events fill adBreakActive, adDuration and adClickUrl. Each event
 * handler then calls updateAdControls and updatePlaybackButtons, which turn that state and the
 * current player's state code into LiveData flags. The play and ready events and the end of an ad
 * break call resetAdState first, so the flags are computed from cleared ad values. loadPlayerItem
 * runs three repository fetches in turn and posts the built item to playerItem.
 */
package kr.co.branetor.kplayer.kids.onair

import androidx.lifecycle.MutableLiveData
import controller.DefaultPlayerController
import event.AdBreakEndEvent
import event.AdBreakStartEvent
import event.AdMetaEvent
import event.AdTimeEvent
import event.CastSessionListener
import event.CompleteEvent
import event.FirstFrameEvent
import event.FullscreenEvent
import event.MiscEvent
import event.PauseEvent
import event.PlayEvent
import event.ReadyEvent
import event.TimeEvent
import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.OnairItemHelper
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairNvod
import playback.PlaybackState2
import viewmodel.BasePlayerEventViewModel

class KidsOnairPlayerControlsViewModel(
    private val wwwApiRepository: WwwApiRepository,
    private val mfApiRepository: MfApiRepository
) : BasePlayerEventViewModel() {

    val playerItem = MutableLiveData<PlayerItem?>()

    /**
     * Holds -1 outside an ad break; resetAdState puts it back to -1.
     */
    private val adProgressPercent = MutableLiveData(-1)
    private var adBreakActive = false
    /**
     * Holds the ad's skip offset from onAdMeta, with -1 meaning none is known yet.
     */
    private var adDuration = -1
    /**
     * An empty string means the ad has no click URL, which updateAdControls reports through
     * adWithoutUrl.
     */
    private var adClickUrl = ""
    private val skipMessage = MutableLiveData("")
    private val skipEnabled = MutableLiveData(false)
    private val seekBarEnabled = MutableLiveData(false)
    private val playButtonVisible = MutableLiveData(false)
    private val pauseButtonVisible = MutableLiveData(false)
    private val skipVisible = MutableLiveData(false)
    private val adBreakVisible = MutableLiveData(false)
    private val adWithoutUrl = MutableLiveData(false)

    val isFullscreen = MutableLiveData(false)
    val playbackPercent = MutableLiveData(-1)
    val screenOrientation = MutableLiveData(0)
    val controlsVisible = MutableLiveData(false)
    val bannerVisible = MutableLiveData(false)
    val playerState = MutableLiveData<PlayerItem?>()

    /**
     * The percentage is truncated, so progress 30 of duration 120 gives 25. The new value is
     * passed to fragment only when it differs from the one fragment already holds.
     */
    private fun updatePercent(progress: Double, duration: Double, fragment: MutableLiveData<Int>) {
        val percent = (progress * 100 / duration).toInt()
        if (percent != fragment.d()!!)
            fragment.i(percent)
    }

    /**
     * The flag is set before both updates so that they hide the playback controls and show the ad
     * controls.
     */
    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
        adBreakActive = true
        updatePlaybackButtons()
        updateAdControls()
    }

    /**
     * Position is truncated to whole units before it is compared with the skip offset. For
     * example, offset 5 at position 2.7 gives 2 and the message "Skip ad in 3". At position 5.0
     * the difference is 0, and the skip control becomes visible with "Skip ad".
     */
    override fun onAdTime(adTimeEvent: AdTimeEvent) {
        updatePercent(adTimeEvent.position, adTimeEvent.duration, adProgressPercent)
        val skip = adTimeEvent.position.toInt()
        when {
            adDuration == -1 -> {
                skipEnabled.i(false)
                skipVisible.i(false)
            }

            (adDuration - skip <= 0) -> {
                skipEnabled.i(true)
                skipVisible.i(true)
                skipMessage.i("Skip ad")
            }

            else -> {
                skipEnabled.i(true)
                skipVisible.i(false)
                skipMessage.i("Skip ad in ${adDuration - skip}")
            }
        }
    }

    /**
     * Runs outside the update methods, so the new offset and URL reach the flags only at the next
     * onAdTime or updateAdControls call.
     */
    override fun onAdMeta(adMetaEvent: AdMetaEvent) {
        adDuration = adMetaEvent.skipOffset
        adClickUrl = adMetaEvent.clickUrl
    }

    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent) {
        resetAdState()
        updateAdControls()
        updatePlaybackButtons()
    }

    override fun onPause(pauseEvent: PauseEvent) {
        updatePlaybackButtons()
    }

    override fun onPlay(playEvent: PlayEvent) {
        resetAdState()
        updateAdControls()
        updatePlaybackButtons()
    }

    override fun onReady(readyEvent: ReadyEvent) {
        resetAdState()
        updateAdControls()
        updatePlaybackButtons()
    }

    override fun onComplete(completeEvent: CompleteEvent) {
        updatePlaybackButtons()
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent) {
        // not used
    }

    /**
     * Orientation is derived from the fullscreen flag just set: 2 when it is true, 1 otherwise.
     */
    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        LogManager.kbsPlusLog("onFullscreen 감지 : ${fullscreenEvent.fullscreen}")
        isFullscreen.i(fullscreenEvent.fullscreen)
        screenOrientation.i(
            if (isFullscreen.d() == true)
                2
            else
                1
        )
    }

    override fun onTime(timeEvent: TimeEvent) {
        updatePercent(timeEvent.position, timeEvent.duration, playbackPercent)
    }

    override fun onCastSession(event: CastSessionListener?) {
        // not used
    }

    override fun onMisc(event: MiscEvent?) {
        // not used
    }

    /**
     * Every flag here is false when no ad break is active, whatever the offset and URL hold.
     */
    private fun updateAdControls() {
        adBreakVisible.i(adBreakActive)
        skipEnabled.i(adBreakActive && (adDuration != -1))
        adWithoutUrl.i(adBreakActive && (adClickUrl == ""))
    }

    private fun updatePlaybackButtons() {
        // state code reported by the current player controller, 0 when there is no player
        var player = PlaybackState2.currentPlayer as DefaultPlayerController?
        var state = if (player != null) player.playerState.state else 0
        // Play is shown unless the state code is 6 or 2 or an ad break is active.
        playButtonVisible.i(
            state != 6
                    && state != 2
                    && !adBreakActive
        )
        player = PlaybackState2.currentPlayer as DefaultPlayerController?
        state = if (player != null) player.playerState.state else 0
        // Pause adds state code 3 to the codes that hide play.
        pauseButtonVisible.i(
            state != 3
                    && state != 6
                    && state != 2
                    && !adBreakActive
        )
        player = PlaybackState2.currentPlayer as DefaultPlayerController?
        state = if (player != null) player.playerState.state else 0
        // The seek bar is enabled only for state codes 1 to 4 and outside an ad break.
        seekBarEnabled.i(
            (state == 3
                    || state == 4
                    || state == 1
                    || state == 2) && !adBreakActive
        )
    }

    /**
     * Clears the ad fields to their sentinels. It does not touch skipVisible, which onAdTime alone
     * sets.
     */
    private fun resetAdState() {
        adBreakActive = false
        adClickUrl = ""
        adDuration = -1
        adProgressPercent.i(-1)
        skipMessage.i("")
        skipEnabled.i(false)
        adBreakVisible.i(false)
        adWithoutUrl.i(false)
    }

    /**
     * State code 3 pauses and any other code plays. With no current player, the state is 0 and the
     * safe calls do nothing.
     */
    fun togglePlayPause() {
        val player = PlaybackState2.currentPlayer as DefaultPlayerController?
        val state = if (player != null) player.playerState.state else 0
        when (state) {
            3 -> player?.pause()
            else -> player?.play()
        }
    }

    companion object {
        /**
         * Each fetch returns null on failure, so a single failed request still lets an item be
         * built from the others. The catch sets isError for exceptions raised while the item is
         * built or posted.
         */
        suspend fun loadPlayerItem(viewModel: KidsOnairPlayerControlsViewModel, channelCode: String) {
            try {
                val onairChannel = viewModel.fetchChannelByCode(channelCode)
                val onairNow = viewModel.fetchOnairNow(channelCode)
                val onairNvod = viewModel.fetchNvodChannels()

                val channelGroup = onairChannel?.channelMaster?.channelGroup ?: ""

                // For this group, the NVOD entry with the same channel code is matched, along with
                // the now entry for local station "00".
                if (channelGroup == "N01") {
                    val nvod = onairNvod?.find { it.channelCode == channelCode }
                    val now = onairNow?.find { it.channel_code == channelCode && it.local_station_code == "00" }
                    val playerItem = OnairItemHelper.buildPlayerItem(now, onairChannel, nvod)
                    viewModel.playerItem.i(playerItem)
                    return
                } else if (channelGroup == "LOCAL") {
                    // A local code is read as station and channel joined by "_": "AB_12" gives
                    // linkCode "AB" and realCode "12". A code without "_" posts nothing and still
                    // returns.
                    if (channelCode.contains("_")) {
                        val split = channelCode.split("_")
                        if (split.size > 1) {
                            val linkCode = split[0]
                            val realCode = split[1]

                            val now = onairNow?.find { it.channel_code == realCode && it.local_station_code == linkCode }
                            val playerItem = OnairItemHelper.buildPlayerItem(now, onairChannel, null)
                            viewModel.playerItem.i(playerItem)
                        }
                    }
                    return
                }

                // Any other group uses the same "00" lookup as the first branch, but passes no
                // NVOD entry.
                val now = onairNow?.find { it.channel_code == channelCode && it.local_station_code == "00" }
                val playerItem = OnairItemHelper.buildPlayerItem(now, onairChannel, null)
                viewModel.playerItem.i(playerItem)
            } catch (e: Exception) {
                viewModel.isError.i(true)
            }
        }
    }

    /**
     * Returns the response's b cast to a list when its a.r check holds, and null otherwise.
     * Exceptions set isError and return null. The two fetches below follow the same pattern.
     */
    private suspend fun fetchOnairNow(channelCode: String?): MutableList<OnairNow>? {
        try {
            val response = mfApiRepository.requestOnairNow("json", channelCode)
            if (response.a.r) {
                return response.b as MutableList<OnairNow>?
            }
            return null
        } catch (exception: Exception) {
            isError.i(true)
            return null
        }
    }

    private suspend fun fetchChannelByCode(channelCode: String): OnairChannelByChannelCode? {
        try {
            val response = wwwApiRepository.requestOnairChannelByChannelCode(channelCode)
            if (response.a.r) {
                return response.b as OnairChannelByChannelCode?
            }
            return null
        } catch (exception: Exception) {
            isError.i(true)
            return null
        }
    }

    private suspend fun fetchNvodChannels(): MutableList<OnairNvod>? {
        try {
            val response = wwwApiRepository.requestOnairNvodChannel()
            if (response.a.r) {
                return response.b as MutableList<OnairNvod>?
            }
            return null
        } catch (exception: Exception) {
            isError.i(true)
            return null
        }
    }

}
