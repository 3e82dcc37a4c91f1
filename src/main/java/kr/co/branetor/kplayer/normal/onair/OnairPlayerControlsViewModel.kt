/*
 * Turns the player and ad callbacks it overrides from BaseViewModel into LiveData flags that the
 * control overlay observes, and sends play/pause, seeking and media loading either to the local
 * player or to a Google Cast session, depending on the cast manager's playback location. Ad state
 * lives in three private fields (active flag, id, duration). resetState clears them and
 * updateAdFlags publishes them, and most callbacks run resetState, updateAdFlags and
 * updatePlaybackFlags in that order. mPlayer must be assigned before any of these callbacks run,
 * because they read its state.
 */
package kr.co.branetor.kplayer.normal.onair

import android.net.Uri
import android.webkit.URLUtil

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import cast.GoogleCastManager

import com.google.android.gms.internal.ads.qh1

import java.util.ArrayList
import java.util.Locale

import kd.d_2

import kr.co.branetor.domain.usecase.onair.GetOnairLiveStreamUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.data.newModel.KMediaInfoType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.OnairLiveStream
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation

import sc.c_2

import tc.f_2

import xc.c0_2
import xc.c1
import xc.g1_2
import xc.i_2
import xc.j1_2
import xc.k0_2
import xc.p_2
import xc.q0_2
import xc.t0_2
import xc.w0_2

class OnairPlayerControlsViewModel(
    private val getOnairLiveStreamUseCase: GetOnairLiveStreamUseCase,
    private val googleCastManager: GoogleCastManager
) : BaseViewModel() {

    companion object {
        /**
         * Calls the use case with the channel id, a literal token string and the hospital id.
         * Success yields the body, while Error and Exception both become null, so callers cannot
         * tell the two failure kinds apart.
         */
        suspend fun fetchOnairLiveStream(
            viewModel: OnairPlayerControlsViewModel,
            channelId: String,
            encHospitalId: String
        ): OnairLiveStream? {
            val model = viewModel.getOnairLiveStreamUseCase.execute(
                channelId,
                "YOUR_ONAIR_API_TOKEN",
                encHospitalId
            )
            return when (model) {
                is ResponseWrapper.Success -> model.body
                is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
            }
        }

        /**
         * Puts the matching service URL, title, subtitle and thumbnail into an item builder and
         * wraps the built item in a one-element list. It gives that list, with a config made from
         * qh1.s(), to the outer builder and returns that builder's a() result. If no channel
         * matches, the URL is the empty string.
         */
        fun buildMediaItem(onairItem: OnairItem): tc.c_2 {
            val serviceUrl = findServiceUrl(onairItem)
            val itemBuilder = kd.c_2()
            itemBuilder.c = serviceUrl
            itemBuilder.a = onairItem.title
            itemBuilder.b = onairItem.subtitle
            itemBuilder.d = onairItem.thumbnail_url
            val item = d_2(itemBuilder)
            val items = ArrayList<d_2>()
            items.add(item)
            val configBuilder = tc.b_2()
            val baseConfig = qh1.s()
            configBuilder.p = f_2(baseConfig)
            configBuilder.k = items
            return configBuilder.a()
        }

        /**
         * Returns the serviceUrl of the first channel_item whose mediaType equals the item's
         * media_type, ignoring case under Locale.ROOT; for example, "radio" matches "RADIO". A
         * null mediaType never matches, and if nothing matches the result is "".
         */
        fun findServiceUrl(onairItem: OnairItem): String {
            for (channelItem in onairItem.channel_item) {
                val upperCase = onairItem.media_type.uppercase(Locale.ROOT)
                if (upperCase == channelItem.mediaType?.uppercase(Locale.ROOT)) {
                    return channelItem.serviceUrl.toString()
                }
            }
            return ""
        }

        /**
         * Truncates the percentage to an Int and publishes it only when it differs, so observers
         * are not told about repeated values. For example, 30.5 s of 120 s gives 25. status.value
         * must be non-null; every field passed here starts at -1. A duration of 0 makes the Double
         * division Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
         */
        fun updateProgress(
            currentTime: Double,
            duration: Double,
            status: MutableLiveData<Int>
        ) {
            val percent = (currentTime * 100 / duration).toInt()
            if (percent != status.value!!.toInt()) {
                status.setValue(percent)
            }
        }
    }

    /**
     * Must be set before updatePlaybackFlags, togglePlayPause, seekWithinAdBreak or
     * loadRemoteMedia run; each of them reads it as dc.c_2.
     */
    lateinit var mPlayer: c_2

    /**
     * Created on first access and starts as null. loadRemoteMedia does nothing while it holds
     * null.
     */
    private val itemLazy = lazy { MutableLiveData<OnairItem?>(null) }
    val itemLiveData: MutableLiveData<OnairItem?> get() = itemLazy.value

    /**
     * When isLiveStream is true, loadRemoteMedia reads this as the live URL, so it must not be
     * null then.
     */
    val contentDescription = MutableLiveData("")
    /**
     * -1 means no ad progress yet; resetState puts it back to -1.
     */
    val adProgressPercent = MutableLiveData(-1)
    val adBreakVisible = MutableLiveData(false)
    /**
     * -1 means the ad duration is unknown, and while it is -1 the skip button stays hidden in both
     * B and updateAdFlags.
     */
    private var adDuration = -1
    val adMessage = MutableLiveData("")
    val skipButtonVisible = MutableLiveData(false)
    val skipButtonEnabled = MutableLiveData(false)
    val adPreparing = MutableLiveData(false)
    /**
     * Set only by E and cleared only by resetState; while true it forces playEnabled, playing and
     * seekEnabled to false.
     */
    private var adBreakActive = false
    private var adId = ""
    val seekPosition = MutableLiveData(0)
    val playEnabled = MutableLiveData(false)
    val playing = MutableLiveData(false)
    val seekEnabled = MutableLiveData(false)
    val isFullscreen = MutableLiveData(false)
    val playbackPercent = MutableLiveData(-1)
    val screenOrientation = MutableLiveData(0)
    val remainingTime = MutableLiveData(0.0)
    val isLiveStream = MutableLiveData(false)
    val isMuted = MutableLiveData(false)
    val isControlsLocked = MutableLiveData(false)
    val isAdPlaying = MutableLiveData(false)

    private val settingsLazy = lazy { MutableLiveData<Any?>(null) }
    val settings: MutableLiveData<Any?> get() = settingsLazy.value

    val toggleState = MutableLiveData(false)

    private val visibilityLazy = lazy { MutableLiveData(false) }
    val isHidden: MutableLiveData<Boolean> get() = visibilityLazy.value

    override fun W(event: q0_2) {
    }

    /**
     * Passes the event's b and c as current time and duration, so playbackPercent only changes
     * when the whole percent changes.
     */
    override fun Y(timeEvent: j1_2) {
        updateProgress(timeEvent.b, timeEvent.c, playbackPercent)
    }

    override fun f(readyEvent: c1) {
        resetState()
        updateAdFlags()
        updatePlaybackFlags()
        seekPosition.setValue(0)
    }

    /**
     * The flag is raised before both updates so that they see the break: playback controls are
     * disabled and the ad overlay is shown.
     */
    override fun E(adBreakStartEvent: xc.c_2) {
        adBreakActive = true
        updatePlaybackFlags()
        updateAdFlags()
    }

    override fun n(completeEvent: c0_2) {
        updatePlaybackFlags()
    }

    override fun N(firstFrameEvent: k0_2) {
    }

    /**
     * Orientation becomes 2 in fullscreen and 1 otherwise; the initial 0 remains until the first
     * event arrives.
     */
    override fun X(fullscreenEvent: xc.l0_2) {
        isFullscreen.setValue(fullscreenEvent.b)
        screenOrientation.setValue(if (isFullscreen.value == true) 2 else 1)
    }

    override fun c0(playEvent: w0_2) {
        resetState()
        updateAdFlags()
        updatePlaybackFlags()
    }

    override fun J(pauseEvent: t0_2) {
        updatePlaybackFlags()
    }

    override fun s(adMetaEvent: i_2) {
        // This stores the values and refreshes the preparing flag; the skip button is updated on
        // the next ad time event.
        adDuration = adMetaEvent.b
        adId = adMetaEvent.c
        adPreparing.setValue(adBreakActive && adId == "")
    }

    /**
     * The current time is truncated before it is subtracted. For example, with adDuration 5 and
     * time 2.7, remaining is 3, so the button shows "Skip ad in 3" and stays disabled. From time
     * 5.0 on, remaining is at most 0 and the button is enabled.
     */
    override fun B(adTimeEvent: p_2) {
        val currentTime = adTimeEvent.d.toInt()
        updateProgress(adTimeEvent.d, adTimeEvent.c, adProgressPercent)
        if (adDuration == -1) {
            skipButtonVisible.setValue(false)
            skipButtonEnabled.setValue(false)
            return
        }
        val remaining = adDuration - currentTime
        if (remaining > 0) {
            skipButtonVisible.setValue(true)
            skipButtonEnabled.setValue(false)
            adMessage.setValue("Skip ad in $remaining")
        } else {
            skipButtonVisible.setValue(true)
            skipButtonEnabled.setValue(true)
            adMessage.setValue("Skip ad")
        }
    }

    /**
     * Clears the ad state, so the next ad tick starts with the skip button hidden until new
     * metadata arrives.
     */
    override fun Q(adBreakEndEvent: xc.a_2) {
        resetState()
        updateAdFlags()
        updatePlaybackFlags()
    }

    override fun U(event: g1_2) {
    }

    /**
     * Acts only for live streams and maps progress 0–100 onto a 7200-second window. For example,
     * progress 75 gives remainingSeconds 1800 and seekMillis 5,400,000. Calls that are not final
     * only update remainingTime, so a drag shows a preview without seeking.
     */
    fun seekWithinAdBreak(progress: Double, isFinal: Boolean) {
        if (isLiveStream.value == true) {
            val maxVodSeconds = 7200.0
            val remainingSeconds = (100.0 - progress) * maxVodSeconds / 100.0
            val seekMillis: Long = ((maxVodSeconds - remainingSeconds) * 1000).toLong()

            remainingTime.setValue(remainingSeconds)
            if (!isFinal) {
                return
            }

            if (googleCastManager.playbackLocation == PlaybackLocation.REMOTE) {
                // Seeks the remote client to seekMillis only when e8.b_2.y of the remaining
                // seconds lies between 1 and 7200 inclusive; otherwise it seeks to 7,200,000 ms.
                if (1 <= e8.b_2.y(remainingSeconds) && e8.b_2.y(remainingSeconds) < 7201) {
                    googleCastManager.castSession?.f()?.p(q7.p_2(seekMillis))
                } else {
                    googleCastManager.castSession?.f()?.p(q7.p_2(7200000L))
                }
            } else if (remainingSeconds > 0.0) {
                (mPlayer as dc.c_2).i(-remainingSeconds)
            } else {
                (mPlayer as dc.c_2).i(-1.0)
            }
        }
    }

    /**
     * 재생/일시정지 전환 (Cast 연결 시 원격 재생 제어)
     */
    fun togglePlayPause() {
        // On Cast, when the client reports state 2 it calls m() and sets playing to true. In every
        // other case, including a null session or client, it calls n() and sets playing to false.
        if (PlaybackLocation.REMOTE == googleCastManager.playbackLocation) {
            val session = googleCastManager.castSession
            if (session != null) {
                val client = session.f()
                // 2: remote player is currently playing
                if (client != null && 2 == client.d()) {
                    googleCastManager.castSession?.f()?.m()
                    playing.setValue(true)
                    return
                }
            }
            googleCastManager.castSession?.f()?.n()
            playing.setValue(false)
            return
        }
        // Locally, any player state other than 3 leads to f(), and state 3 leads to d().
        val player = mPlayer as dc.c_2
        if (player.f.c != 3) {
            player.f()
            return
        }
        player.d()
    }

    /**
     * 광고 여부에 따른 플래그 설정
     */
    private fun updateAdFlags() {
        // The skip button is shown only during an active break whose duration is known.
        adBreakVisible.setValue(adBreakActive)
        skipButtonVisible.setValue(adBreakActive && adDuration != -1)
        adPreparing.setValue(adBreakActive && adId == "")
    }

    /**
     * skipButtonEnabled is not touched here and keeps whatever value B last set.
     */
    private fun resetState() {
        adBreakActive = false
        adId = ""
        adDuration = -1
        adProgressPercent.setValue(-1)
        adMessage.setValue("")
        skipButtonVisible.setValue(false)
        adBreakVisible.setValue(false)
        adPreparing.setValue(false)
    }

    /**
     * 플레이어 상태에 따른 플래그 설정
     */
    private fun updatePlaybackFlags() {
        // Any active ad break disables all three flags. Without a break, state 3 gives playEnabled
        // true, playing false and seekEnabled true, and state 2 gives false, false and true.
        val state = (mPlayer as dc.c_2).f.c

        playEnabled.setValue(state != 6 && state != 2 && !adBreakActive)
        playing.setValue(!(state == 3 || state == 6 || state == 2) && !adBreakActive)
        seekEnabled.setValue((state == 3 || state == 4 || state == 1 || state == 2) && !adBreakActive)
    }

    /**
     * 컨트롤 표시/비표시 상태 설정
     */
    fun setControlsVisible(visible: Boolean) {
        // Writes the argument straight into the LiveData exposed as isHidden.
        visibilityLazy.value.setValue(visible)
    }

    /**
     * Google Cast 미디어 로드
     */
    fun loadRemoteMedia() {
        // Returns early unless there is a session and its client is non-null.
        val session = googleCastManager.castSession
        val callback = googleCastManager.remoteMediaClientCallback

        if (!(session != null && session.f() != null)) {
            return
        }

        // Removes the callback from the client's h collection before handing it to o again.
        if (callback != null) {
            val client = session.f()
            if (client != null) {
                com.google.android.gms.common.internal.c0_2.d("Must be called from the main thread.")
                client.h.remove(callback)
            }
            session.f()?.o(callback)
        }

        // Live streams use a fixed 7,200,000; otherwise the local player's f.j is used.
        val duration: Double = if (isLiveStream.value == true) {
            7200000.0
        } else {
            (mPlayer as dc.c_2).f.j.toDouble()
        }

        // Runs only when an item is set. liveUrl stays "" for streams that are not live.
        itemLiveData.value?.let { onairItem ->
            val liveUrl =
                if (isLiveStream.value == true) contentDescription.value!! as String else ""

            val player = mPlayer
            val isVideo: Boolean
            val isBora: Boolean
            // Matches media_type exactly, so case matters here, unlike in findServiceUrl. "bora"
            // counts as video plus bora, "radio" as audio, and anything else as plain video.
            when (onairItem.media_type) {
                "bora" -> {
                    isVideo = true
                    isBora = true
                }

                "radio" -> {
                    isVideo = false
                    isBora = false
                }

                else -> {
                    isVideo = true
                    isBora = false
                }
            }

            val mediaInfoType = KMediaInfoType.getMediaInfoType(true, isVideo, false, isBora)
            val mediaMetadata = KMediaInfoType.getMediaInfoMediaMetadata(mediaInfoType)
            val streamType = KMediaInfoType.getMediaInfoStreamType(true)
            val contentType = mediaInfoType.contentType
            val title = onairItem.title
            val subtitle = onairItem.subtitle
            val thumbnailUrl = onairItem.thumbnail_url
            // Clamps a negative duration to 0 before it goes into the Cast media info.
            val castMetaDuration = Math.max(duration, 0.0)
            val castMetaData = GoogleCastManager.buildCustomData(title, subtitle, thumbnailUrl)

            when (mediaMetadata.f) {
                3 -> {
                    // If using MUSIC_TRACK, album title information is requested by the
                    // Google Cast SDK. Updating the title makes it less confusing to fill
                    // in this field.
                    mediaMetadata.g("com.google.android.gms.cast.metadata.ALBUM_TITLE", title)
                    mediaMetadata.g("com.google.android.gms.cast.metadata.TITLE", subtitle)
                }

                2 -> {
                    // If using TV_SHOW, series title information is requested by the
                    // Google Cast SDK. Updating the title makes it less confusing to fill
                    // in this field.
                    mediaMetadata.g("com.google.android.gms.cast.metadata.TITLE", title)
                    mediaMetadata.g("com.google.android.gms.cast.metadata.SUBTITLE", subtitle)
                    mediaMetadata.g(
                        "com.google.android.gms.cast.metadata.SERIES_TITLE",
                        subtitle
                    )
                }

                else -> {
                    // There isn't super important metadata info like series title for
                    // other modes.
                    mediaMetadata.g("com.google.android.gms.cast.metadata.TITLE", title)
                    mediaMetadata.g("com.google.android.gms.cast.metadata.SUBTITLE", subtitle)
                }
            }

            // Adds the thumbnail only when URLUtil accepts it as a network URL. The same image is
            // added twice with width and height 0.
            if (URLUtil.isNetworkUrl(thumbnailUrl)) {
                mediaMetadata.d.add(
                    z7.a_2(
                        0, 0,
                        Uri.parse(thumbnailUrl)
                    )
                )
                mediaMetadata.d.add(
                    z7.a_2(
                        0, 0,
                        Uri.parse(thumbnailUrl)
                    )
                )
            }

            // Audio always uses the service URL. Video uses liveUrl instead whenever lh.l_2.T does
            // not reject it.
            val mediaInfo = if (mediaInfoType == KMediaInfoType.AUDIO) {
                GoogleCastManager.buildAudioMediaInfo(
                    findServiceUrl(onairItem),
                    ArrayList(),
                    ArrayList(),
                    streamType,
                    contentType,
                    mediaMetadata,
                    castMetaDuration,
                    castMetaData
                )
            } else {
                val serviceUrl = findServiceUrl(onairItem)
                GoogleCastManager.buildVideoMediaInfo(
                    if (!lh.l_2.T(liveUrl)) liveUrl else serviceUrl,
                    ArrayList(),
                    ArrayList(),
                    streamType,
                    contentType,
                    mediaMetadata,
                    castMetaDuration,
                    castMetaData
                )
            }

            // Live streams pass 7,200,000 as the track value; otherwise the local player's f.i is
            // used.
            val requestData = if (isLiveStream.value == true) {
                GoogleCastManager.addMediaTracks(mediaInfo, 7200000L)
            } else {
                GoogleCastManager.addMediaTracks(
                    mediaInfo,
                    (player as dc.c_2).f.i.toLong()
                )
            }

            // Once k(requestData) reports a result, playing is set to true unless the client's
            // state is 2.
            session.f()?.k(requestData)?.S {
                playing.setValue(session.f()?.d() != 2)
            }
        }
    }
}
