/*
 * Turns player and ad events into LiveData state for the VOD playback controls. It also routes
 * seek and play/pause requests either to the local player held in PlaybackState2 or to the Google
 * Cast session. The overridden callbacks set flags such as isAdPlaying, fullscreen or error state,
 * or feed position and duration into updateProgress, and several of them finish by calling
 * updateControls. updateControls re-reads the local player's state code and derives button,
 * progress and ended visibility from it and from isAdPlaying. isAdPlaying is shared state:
 * ad-break start sets it, and ad-break end, play and ready clear it.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.MutableLiveData

import base.BasePlayerViewModel

import cast.GoogleCastManager

import com.google.android.gms.cast.framework.CastSession

import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.utility.KBSPlusUtil

import playback.PlaybackState2

import xc.a_2
import xc.c0_2
import xc.c1
import xc.c_2
import xc.g1_2
import xc.h0_2
import xc.i_2
import xc.j1_2
import xc.k0_2
import xc.p_2
import xc.q0_2
import xc.t0_2
import xc.w0_2

import yc.h_2
import yc.i0_2
import yc.l_2
import yc.n_2

class VodPlayerControlsViewModel(
    val googleCastManager: GoogleCastManager
) : BasePlayerViewModel(), n_2, h_2, l_2, i0_2, yc.g_2 {
    val isFullscreen = MutableLiveData(false)
    /**
     * Holds a percent from 0 to 100, written by Y through updateProgress. The start value of -1
     * guarantees that the first computed percent differs and is published.
     */
    val seekProgressData = MutableLiveData(-1)
    val fullscreenIconData = MutableLiveData(0)
    val isPlayingData = MutableLiveData(true)
    val isBufferingData = MutableLiveData(false)
    val isEndedData = MutableLiveData<kotlin.Boolean>()
    val castStateData = MutableLiveData<Int>()
    val castDeviceData = MutableLiveData<String?>()
    val hasErrorData = MutableLiveData<kotlin.Boolean?>()
    val isPlayButtonVisible = MutableLiveData(false)
    val isRemotePaused = MutableLiveData(false)
    val isProgressVisible = MutableLiveData(false)
    val isControlsVisible = MutableLiveData(false)
    val currentTimeText = MutableLiveData("00:00:00")
    val durationText = MutableLiveData("00:00:00")

    val isPendingPlay = MutableLiveData<Boolean?>()
    val isSeekEnabled = MutableLiveData(false)

    val isCastVisible = MutableLiveData(false)
    val isSubtitleVisible = MutableLiveData(false)
    val isQualityVisible = MutableLiveData(false)
    val isMuteVisible = MutableLiveData(false)

    val adProgressData = MutableLiveData<Int?>()

    /**
     * Together with pendingSeekData this forms a deferred seek. When the flag is true, the next
     * play event seeks the local player to this position and clears the flag.
     */
    val currentSeekPosition = MutableLiveData(0)
    val pendingSeekData = MutableLiveData<Boolean?>()


    val currentPositionData = MutableLiveData(0)
    val durationData = MutableLiveData<Int?>()
    val bufferData = MutableLiveData<Int?>()
    /**
     * Starts at -1 like seekProgressData. B writes ad-time progress here, so ad and content
     * percentages stay in separate LiveData.
     */
    val seekValueData = MutableLiveData(-1)
    val volumeData = MutableLiveData<Float?>()
    val captionData = MutableLiveData<Array<String?>?>()
    val speedData = MutableLiveData(0)
    val qualityData = MutableLiveData<Int?>()

    override fun B(adTimeEvent: p_2) {
        // Passes the event's d as the position and c as the duration. updateProgress also
        // overwrites the shared time text labels, so those labels follow the ad during a break.
        updateProgress(adTimeEvent.d, adTimeEvent.c, seekValueData)
    }

    override fun E(adBreakStartEvent: c_2) {
        // Marks an ad as running before updateControls, so isPlayButtonVisible and
        // isProgressVisible both come out false for the break.
        isAdPlaying = true
        updateControls()
    }

    override fun J(pauseEvent: t0_2) {
        LogManager.kbsPlusLog("onPause 함수 실행")
        updateControls()
    }

    override fun N(firstFrameEvent: k0_2) {
    }

    override fun Q(adBreakEndEvent: a_2) {
        isAdPlaying = false
        updateControls()
    }

    override fun U(event: g1_2?) {}

    override fun Y(timeEvent: j1_2) {
        updateProgress(timeEvent.b, timeEvent.c, seekProgressData)
        // The position is truncated to a whole Int, so 12.9 stores 12.
        currentPositionData.value = timeEvent.b.toInt()
    }

    override fun c0(playEvent: w0_2) {
        LogManager.kbsPlusLog("onPlay 함수 실행")
        // The deferred seek runs only once play starts. The !! assertion needs currentSeekPosition
        // to be non-null, which its initial value of 0 provides unless null is written later.
        if (pendingSeekData.value == true) {
            val player: sc.c_2? = PlaybackState2.player
            if (player != null) {
                (player as dc.c_2).i(currentSeekPosition.value!!.toDouble())
            }
            pendingSeekData.value = false
        }
        if (isPendingPlay.value == true) {
            // postValue delivers the update to observers asynchronously on the main thread, so
            // they see false shortly after this callback returns, unlike the direct writes
            // elsewhere in this method.
            isPendingPlay.postValue(false)
        }
        isAdPlaying = false
        updateControls()
    }

    override fun s(adMetaEvent: i_2) {
    }

    override fun w(event: xc.h_2?) {}
    override fun n(completeEvent: c0_2) {
        LogManager.kbsPlusLog("onComplete 함수 실행")
        updateControls()
    }

    override fun v(event: xc.n_2?) {}
    override fun X(fullscreenEvent: xc.l0_2) {
        LogManager.kbsPlusLog("onFullscreen 함수 실행")
        // True sets fullscreenIconData to 2, and false or null sets it to 1. The initial 0 is only
        // seen before the first fullscreen event.
        isFullscreen.value = fullscreenEvent.b
        if (isFullscreen.value == true) {
            fullscreenIconData.value = 2
        } else {
            fullscreenIconData.value = 1
        }
    }

    override fun H(event: xc.g_2?) {}
    override fun W(event: q0_2?) {}
    override fun d(event: h0_2?) {
        LogManager.kbsPlusLog("onError 함수 실행")
        // Only raises the error flag; nothing in this class sets it back to false.
        hasErrorData.value = true
    }

    override fun f(readyEvent: c1) {
        LogManager.kbsPlusLog("onReady 함수 실행")
        isAdPlaying = false
        updateControls()
    }

    /**
     * updateControls reads this shared ad flag, and the ad-break, play and ready callbacks write
     * it.
     */
    var isAdPlaying = false
    fun updateProgress(currentPosition: Double, duration: Double, data: MutableLiveData<Int>) {
        // Example: a position of 30.0 in a duration of 120.0 gives 25. A zero duration makes the
        // Double division Infinity or NaN, which toInt maps to Int.MAX_VALUE or 0.
        val seekProgress = (100 * currentPosition / duration).toInt()
        // Writing only on change avoids notifying observers on every time tick when the percent
        // has not moved. The !! requires the target LiveData to hold a start value.
        if (seekProgress != data.value!!) {
            data.value = seekProgress
        }
        currentTimeText.value = KBSPlusUtil.getFormattedTextOnSeekBar(currentPosition)
        durationText.value = KBSPlusUtil.getFormattedTextOnSeekBar(duration)
    }

    fun seekToProgress(progress: Int) {
        val player: sc.c_2? = PlaybackState2.player
        val duration =
            player?.let { (it as dc.c_2).f.j }
        // Example: a duration of 600.0 and a progress of 25 give 150. A null local player leaves
        // duration null, and the !! throws before any cast seek is sent.
        val seekPos = (duration!! * progress / 100).toInt() // in seconds
        val currentPlayer: sc.c_2? = PlaybackState2.player
        if (currentPlayer != null) {
            (currentPlayer as dc.c_2).i(seekPos.toDouble())
        }
        val playbackLocation: PlaybackLocation = googleCastManager.playbackLocation
        if (playbackLocation == PlaybackLocation.REMOTE) {
            val castSession = googleCastManager.castSession
            if (castSession != null) {
                // When casting, the same position is also sent to the cast session scaled by 1000,
                // so 150 becomes 150000.
                castSession.f()?.p(q7.p_2((seekPos * 1000).toLong()))
            }
        }
    }

    fun togglePlayPause() {
        val playbackLocation = PlaybackLocation.REMOTE
        if (playbackLocation == googleCastManager.playbackLocation) {
            val castSession: CastSession? = googleCastManager.castSession
            if (castSession != null) {
                // Remote path: a status of 2 calls m, records a remote pause and returns. Any
                // other status, or a null session, falls through to the null-safe n call and
                // clears isRemotePaused.
                if (castSession.f()?.d() == 2) {
                    googleCastManager.castSession?.f()?.m()
                    isRemotePaused.value = true
                    return
                }
            }
            googleCastManager.castSession?.f()?.n()
            isRemotePaused.value = false
        } else {
            val player: sc.c_2? = PlaybackState2.player
            // Local path: a missing player reads as state 0. State 3 calls d, every other state
            // calls f, and with no player neither call runs.
            val state = if (player != null) (player as dc.c_2).f.c else 0
            if (state != 3) {
                if (player != null) {
                    (player as dc.c_2).f()
                }
            } else if (player != null) {
                (player as dc.c_2).d()
            }
        }
    }

    fun updateControls() {
        val player: sc.c_2? = PlaybackState2.player
        // Each block below re-reads PlaybackState2.player, and a null player counts as state 0.
        // With state 0 and no ad, isPlayButtonVisible and isRemotePaused become true while
        // progress and ended become false.
        val state = if (player != null) (player as dc.c_2).f.c else 0
        // Example: state 3 with no ad gives isPlayButtonVisible true but isRemotePaused false,
        // while states 2 and 6 make isPlayButtonVisible false.
        val isPlaying = state != 6 && state != 2 && !isAdPlaying
        isPlayButtonVisible.value = isPlaying

        val pausedPlayer: sc.c_2? = PlaybackState2.player
        val pausedState = if (pausedPlayer != null) (pausedPlayer as dc.c_2).f.c else 0
        val isPaused = pausedState != 3 && pausedState != 6 && pausedState != 2 && !isAdPlaying
        isRemotePaused.value = isPaused

        val progressPlayer: sc.c_2? = PlaybackState2.player
        val progressState = if (progressPlayer != null) (progressPlayer as dc.c_2).f.c else 0
        val isProgress = (progressState == 3 || progressState == 4 || progressState == 1 || progressState == 2) &&
            !isAdPlaying
        isProgressVisible.value = isProgress

        val endedPlayer: sc.c_2? = PlaybackState2.player
        val endedState = if (endedPlayer != null) (endedPlayer as dc.c_2).f.c else 0
        // Only state 5 sets isEndedData to true.
        isEndedData.value = endedState == 5
    }
}
