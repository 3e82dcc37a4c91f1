/*
 * Holds the observable state for the kids on-air player controls: on-air channel info loaded from
 * two repositories, the ad break overlay, and whether play, seek and pause are enabled. Player
 * callbacks drive it: onSubtitle stores ad metadata, onPlayerEvent starts an ad break, time events
 * update percentages and the skip message, and onAd, onSeekable and onAnalytics clear the ad
 * state. After each change, the ad flags and playback flags are recomputed from the stored fields
 * and the cast player state, so those fields must be set before the recompute calls. Fetch
 * failures set _loading to true and return null instead of throwing.
 */
package kr.co.branetor.kplayer.ui.kids.onair

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseStateHolderFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.event2.CodeNameEvent
import app.event2.ConfigEvent
import app.event2.EnabledEventB
import app.event2.IndexEvent
import app.event2.IntValueEvent
import app.event2.PositionEvent
import app.event2.RatioEvent
import app.event2.SimpleEventC
import app.event2.SimpleEventD
import app.event2.SimpleEventM
import app.event2.SimpleEventU
import app.event2.SimpleEventZ
import app.event2.TimeRangeEvent
import kr.co.branetor.kplayer.data.newModel.OnairChannelByChannelCode
import kr.co.branetor.kplayer.data.newModel.OnairNow
import kr.co.branetor.kplayer.data.newModel.OnairNvod
import app.util.PlayerController
import repository.ApiService
import repository.HistoryRepository
import app.playback.PlaybackSession
import ui.OnairItemFactory

class KidsOnairPlayerControlsViewModel(
	private val wwwApiRepository: ApiService,
	private val mfApiRepository: HistoryRepository
) : BaseStateHolderFragment() {

	/**
	 * True between onPlayerEvent and the next reset; while true, play, seek and pause are all
	 * disabled.
	 */
	private var adBreakActive = false
	/**
	 * Receives the item built by loadOnairState; it is left unchanged when a LOCAL code has no
	 * underscore.
	 */
	val onairInfo = MutableLiveData<Any?>()

	/**
	 * Starts at -1 so the first updateProgress call always differs from it and is published;
	 * resetAdState puts it back to -1.
	 */
	val progressPercent = MutableLiveData(-1)
	val adBreakLiveData = MutableLiveData(false)
	/**
	 * -1 means no ad duration has arrived from onSubtitle yet; onBitrate and updateAdFlags then
	 * hide the skip button.
	 */
	private var adDuration = -1
	val adMessage = MutableLiveData("")
	val skipAdVisible = MutableLiveData(false)
	val adCountdownVisible = MutableLiveData(false)
	val adDetailVisible = MutableLiveData(false)
	private var adTitle = ""
	val playEnabled = MutableLiveData(false)
	val seekEnabled = MutableLiveData(false)
	val pauseEnabled = MutableLiveData(false)
	val fullscreen = MutableLiveData(false)
	val playbackTime = MutableLiveData(-1)
	val screenMode = MutableLiveData(0)
	val loadingVisible = MutableLiveData(false)
	val errorVisible = MutableLiveData(false)

	val messageLiveData = MutableLiveData<Any?>()

	companion object {
		// Picks the on-air entry for the channel: N01 channels also carry NVOD info, LOCAL codes are "station_channel"
		@JvmStatic
		suspend fun loadOnairState(model: KidsOnairPlayerControlsViewModel, channelCode: String) {
			try {
				// The three fetches run one after another, and each catches its own errors, so a
				// failed call leaves null and the matching stays empty.
				val channelItem = model.fetchChannelByCode(channelCode)
				val channelList = model.fetchChannelList(channelCode)
				val nvodList = model.fetchNvodList()
				val channelGroup = channelItem?.channelMaster?.channelGroup.orEmpty()

				when {
					channelGroup == "N01" -> {
						val nvodItem = nvodList?.firstOrNull { it.channelCode == channelCode }
						val onAirNow = channelList?.firstOrNull {
							it.channel_code == channelCode && it.local_station_code == "00"
						}
						model.onairInfo.value = OnairItemFactory.buildOnairItemWithoutChannel(onAirNow, channelItem, nvodItem)
					}

					channelGroup == "LOCAL" -> {
						if (channelCode.contains("_")) {
							// For example "A_B" gives station "A" and local channel "B"; any parts
							// past the second are ignored.
							val parts = channelCode.split("_")
							if (parts.size > 1) {
								val stationCode = parts[0]
								val localCode = parts[1]
								val onAirNow = channelList?.firstOrNull {
									it.channel_code == localCode && it.local_station_code == stationCode
								}
								model.onairInfo.value = OnairItemFactory.buildOnairItemWithoutChannel(onAirNow, channelItem, null)
							}
						}
					}

					else -> {
						val onAirNow = channelList?.firstOrNull {
							it.channel_code == channelCode && it.local_station_code == "00"
						}
						model.onairInfo.value = OnairItemFactory.buildOnairItemWithoutChannel(onAirNow, channelItem, null)
					}
				}
			} catch (e: Exception) {
				// Only errors that the fetch methods do not catch reach here, such as failures
				// while building the item.
				model._loading.value = true
			}
		}

		@JvmStatic
		fun updateProgress(
			position: Double,
			duration: Double,
			progressLiveData: MutableLiveData<Int>
		) {
			// Integer percent with the fraction cut off: position 30 of duration 120 gives 25.
			// With duration 0 the division gives Infinity or NaN, which toInt turns into
			// Int.MAX_VALUE or 0.
			val progress = (position * 100 / duration).toInt()
			// Requires a non-null current value, since the !! throws otherwise. Skipping equal
			// values avoids repeat observer notifications.
			if (progress != progressLiveData.value!!) {
				progressLiveData.value = progress
			}
		}
	}

	override fun onBitrate(adTimeEvent: PositionEvent) {
		updateProgress(adTimeEvent.lon, adTimeEvent.lat, progressPercent)
		val adTimeSec = adTimeEvent.lon.toInt()

		if (adDuration == -1) {
			skipAdVisible.value = false
			adCountdownVisible.value = false
			return
		}

		// With adDuration 5 and lon 3.7, adTimeSec is 3, so remainingTime is 2 and the message
		// reads "Skip ad in 2"; from lon 5 onward it reads "Skip ad".
		val remainingTime = adDuration - adTimeSec
		if (remainingTime <= 0) {
			skipAdVisible.value = true
			adCountdownVisible.value = true
			adMessage.value = "Skip ad"
			return
		}

		skipAdVisible.value = true
		adCountdownVisible.value = false
		adMessage.value = "Skip ad in $remainingTime"
	}

	fun updateAdFlags() {
		adBreakLiveData.value = adBreakActive
		// The skip button appears only during a break whose duration is known.
		skipAdVisible.value = adBreakActive && adDuration != -1
		adDetailVisible.value = adBreakActive && adTitle == ""
	}

	override fun onPlayerEvent(adBreakStartEvent: IndexEvent) {
		// Set before the recompute calls so that both see the break as active and disable the
		// controls.
		adBreakActive = true
		updatePlaybackFlags()
		updateAdFlags()
	}

	override fun onRequest(pauseEvent: SimpleEventU) {
		updatePlaybackFlags()
	}

	override fun onVolume(firstFrameEvent: SimpleEventM) {
	}

	override fun onAd(adBreakEndEvent: IntValueEvent) {
		// Resetting first lets the two updates see the cleared fields; the reverse order would
		// keep the ad flags set.
		resetAdState()
		updateAdFlags()
		updatePlaybackFlags()
	}

	override fun onAux(ratioEvent: RatioEvent) {
	}

	override fun onMute(configEvent: ConfigEvent) {
	}

	override fun onManifest(fullscreenEvent: EnabledEventB) {
		val isFullscreen = fullscreenEvent.enabled
		val msg = "onFullscreen 감지 : $isFullscreen"
		FirebaseCrashlytics.getInstance().log(msg)

		fullscreen.value = isFullscreen
		// 2 means fullscreen and 1 means not; 0 stays only until the first onManifest call.
		screenMode.value = if (fullscreen.value == true) {
			2
		} else {
			1
		}
	}

	override fun onCuePoints(timeEvent: TimeRangeEvent) {
		updateProgress(timeEvent.startTime, timeEvent.endTime, playbackTime)
	}

	override fun onSeekable(playEvent: SimpleEventZ) {
		resetAdState()
		updateAdFlags()
		updatePlaybackFlags()
	}

	fun updatePlaybackFlags() {
		// With no player the state falls back to 0: play and seek are enabled and pause is not. A
		// non-null player of another type makes the cast throw.
		val player = PlaybackSession.castPlayer as PlayerController?
		val state = player?.playerState?.state ?: 0
		// At state 3 play and pause are enabled and seek is not.
		playEnabled.value = (state != 6) && (state != 2) && !adBreakActive
		seekEnabled.value = (state != 3) && (state != 6) && (state != 2) && !adBreakActive
		pauseEnabled.value = ((state == 3) || (state == 4) || (state == 1) || (state == 2)) && !adBreakActive
	}

	override fun onAnalytics(readyEvent: SimpleEventD) {
		resetAdState()
		updateAdFlags()
		updatePlaybackFlags()
	}

	suspend fun fetchChannelByCode(channelCode: String): OnairChannelByChannelCode? {
		return try {
			val onairChannel = wwwApiRepository.getOnairChannel(channelCode)
			// An unsuccessful header gives null, the same result as an exception but without
			// setting _loading.
			if (onairChannel.header.success) onairChannel.body else null
		} catch (e: Exception) {
			_loading.value = true
			null
		}
	}

	suspend fun fetchChannelList(channelCode: String): List<OnairNow>? {
		return try {
			val channelList = mfApiRepository.api.getChannelList("json", channelCode)
			if (channelList.header.success) channelList.body else null
		} catch (e: Exception) {
			_loading.value = true
			null
		}
	}

	override fun onResume2(completeEvent: SimpleEventC) {
		updatePlaybackFlags()
	}

	suspend fun fetchNvodList(): List<OnairNvod>? {
		return try {
			val nvodList = wwwApiRepository.getNvodList()
			if (nvodList.header.success) nvodList.body else null
		} catch (e: Exception) {
			_loading.value = true
			null
		}
	}

	override fun onSubtitle(adMetaEvent: CodeNameEvent) {
		// This only stores the values; they take effect at the next updateAdFlags or onBitrate
		// call.
		adDuration = adMetaEvent.code
		adTitle = adMetaEvent.name
	}

	fun resetAdState() {
		adBreakActive = false
		adTitle = ""
		adDuration = -1
		progressPercent.value = -1
		adMessage.value = ""
		skipAdVisible.value = false
		adBreakLiveData.value = false
		adDetailVisible.value = false
	}

	fun togglePlayback() {
		val player = PlaybackSession.castPlayer as PlayerController?
		val state = player?.playerState?.state ?: 0

		// State 3 resumes and every other state pauses; with no player nothing happens.
		if (state != 3) {
			player?.pausePlayback()
		} else {
			player?.resumePlayback()
		}
	}
}
