/*
 * Draws the playback controls shown while a VOD is being cast: a play toggle, a seek bar with time
 * labels, and caption, casting, episode-list and setting buttons. Views are taken from the
 * inflated binding at construction. After that, bind() connects them to
 * VodPlayerControlsViewModel, whose LiveData drives text, icons and visibility. User seeks and
 * caption taps go back into that view model. The class also implements many JW Player listener
 * interfaces, but every callback only logs its event, so all visible state comes from the view
 * model.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.AdClickEvent
import com.jwplayer.pub.api.events.AdCompanionsEvent
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdErrorEvent
import com.jwplayer.pub.api.events.AdImpressionEvent
import com.jwplayer.pub.api.events.AdPauseEvent
import com.jwplayer.pub.api.events.AdPlayEvent
import com.jwplayer.pub.api.events.AdRequestEvent
import com.jwplayer.pub.api.events.AdScheduleEvent
import com.jwplayer.pub.api.events.AdSkippedEvent
import com.jwplayer.pub.api.events.AdStartedEvent
import com.jwplayer.pub.api.events.AdTimeEvent
import com.jwplayer.pub.api.events.AudioTrackChangedEvent
import com.jwplayer.pub.api.events.AudioTracksEvent
import com.jwplayer.pub.api.events.BeforeCompleteEvent
import com.jwplayer.pub.api.events.BeforePlayEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.CaptionsChangedEvent
import com.jwplayer.pub.api.events.CaptionsListEvent
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent
import com.jwplayer.pub.api.events.ControlsEvent
import com.jwplayer.pub.api.events.DisplayClickEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.IdleEvent
import com.jwplayer.pub.api.events.LevelsChangedEvent
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.MetaEvent
import com.jwplayer.pub.api.events.MuteEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.PlaylistCompleteEvent
import com.jwplayer.pub.api.events.PlaylistEvent
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.events.RelatedCloseEvent
import com.jwplayer.pub.api.events.RelatedOpenEvent
import com.jwplayer.pub.api.events.RelatedPlayEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.SeekedEvent
import com.jwplayer.pub.api.events.SetupErrorEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.VisualQualityEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewVodCastingCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

import timber.log.Timber

/**
 * Any caller that takes these JW Player listener types can accept this view, but none of its
 * callbacks change a view. To alter what the screen shows, change the observers in bindObserver
 * instead.
 */
class VodCastingCallbackScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
	VideoPlayerEvents.OnIdleListener,
	VideoPlayerEvents.OnBufferListener,
	VideoPlayerEvents.OnPlayListener,
	VideoPlayerEvents.OnPauseListener,
	VideoPlayerEvents.OnTimeListener,
	VideoPlayerEvents.OnCompleteListener,
	VideoPlayerEvents.OnErrorListener,
	VideoPlayerEvents.OnSeekListener,
	VideoPlayerEvents.OnFullscreenListener,
	VideoPlayerEvents.OnAudioTracksListener,
	VideoPlayerEvents.OnAudioTrackChangedListener,
	VideoPlayerEvents.OnLevelsListener,
	VideoPlayerEvents.OnLevelsChangedListener,
	VideoPlayerEvents.OnSeekedListener,
	VideoPlayerEvents.OnFirstFrameListener,
	VideoPlayerEvents.OnDisplayClickListener,
	VideoPlayerEvents.OnPlaylistCompleteListener,
	VideoPlayerEvents.OnMetaListener,
	VideoPlayerEvents.OnCaptionsChangedListener,
	VideoPlayerEvents.OnCaptionsListListener,
	VideoPlayerEvents.OnPlaylistItemListener,
	VideoPlayerEvents.OnPlaylistListener,
	VideoPlayerEvents.OnSetupErrorListener,
	VideoPlayerEvents.OnMuteListener,
	VideoPlayerEvents.OnVisualQualityListener,
	VideoPlayerEvents.OnControlsListener,
	VideoPlayerEvents.OnBufferChangeListener,
	RelatedPluginEvents.OnRelatedCloseListener,
	RelatedPluginEvents.OnRelatedOpenListener,
	RelatedPluginEvents.OnRelatedPlayListener,
	VideoPlayerEvents.OnControlBarVisibilityListener,
	AdvertisingEvents.OnAdTimeListener,
	AdvertisingEvents.OnAdScheduleListener,
	AdvertisingEvents.OnAdPlayListener,
	AdvertisingEvents.OnAdPauseListener,
	AdvertisingEvents.OnAdImpressionListener,
	AdvertisingEvents.OnAdClickListener,
	AdvertisingEvents.OnAdErrorListener,
	AdvertisingEvents.OnAdCompleteListener,
	AdvertisingEvents.OnAdSkippedListener,
	AdvertisingEvents.OnAdCompanionsListener,
	AdvertisingEvents.OnAdRequestListener,
	AdvertisingEvents.OnBeforeCompleteListener,
	AdvertisingEvents.OnBeforePlayListener,
	AdvertisingEvents.OnAdStartedListener {
	// Passing this as parent with attachToParent true makes the layout's views children of this
	// ConstraintLayout. This property initializer is declared above the init block, so it runs
	// first, and bindViews can read mBinding.
	private val mBinding = ViewVodCastingCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

	// The lateinit view fields are all assigned in bindViews, which init calls. Reading one
	// earlier would throw UninitializedPropertyAccessException.
	private lateinit var mPlayTime: TextView
	private lateinit var mTimeDivider: TextView
	private lateinit var mEndTime: TextView
	// The public fields from here to mSettingBtn can be read or reassigned by outside code.
	// bindListener and bindObserver use the current field value at the time they are called.
	lateinit var mPrevTime: ImageView
	lateinit var mNextTime: ImageView

	lateinit var mPrevBtn: ImageView
	lateinit var mNextBtn: ImageView
	lateinit var mPlayToggleBtn: ImageView
	lateinit var mCastingBtn: ImageView
	lateinit var mSelectSequenceBtn: ImageView
	lateinit var mSettingBtn: ImageView
	private lateinit var mCaptionBtn: ImageView

	private lateinit var mSeekBar: SeekBar

	private var mTitle: TextView? = null
	private var mBroadDate: TextView? = null

	// Stays null until bind() is called.
	private var mControlViewModel: VodPlayerControlsViewModel? = null
	// Stays null until registerListeners() is called.
	private var mPlayer : JWPlayer? = null

	// The public property and the setter below both write this same field, so whichever runs last
	// wins.
	var mOnVodScreenCallbackScreenClickListener: OnVodScreenCallbackScreenClickListener? = null
	fun setOnVodScreenCallbackScreenClickListener(listener: OnVodScreenCallbackScreenClickListener?) {
		mOnVodScreenCallbackScreenClickListener = listener // 리스너를 직접 설정하는 메서드 제공
	}

	interface OnVodScreenCallbackScreenClickListener {
		fun onClickSettingSharing()
	}

	// Runs after the mBinding initializer, so bindViews finds the inflated views.
	init {
		bindViews()
		initView()
	}

	// Copies the view references out of the binding. The casting button is wired here rather than
	// in bind(), so its tap is logged even if bind() is never called.
	private fun bindViews() {
		mPrevBtn = mBinding.ivControllerPrev
		mPrevTime = mBinding.ivControllerPrevTime
		mPlayToggleBtn = mBinding.ivControllerPlayToggle
		mNextBtn = mBinding.ivControllerNext
		mNextTime = mBinding.ivControllerNextTime
		mPlayTime = mBinding.timeStart
		mTimeDivider = mBinding.timeDivider
		mEndTime = mBinding.timeEnd
		mCastingBtn = mBinding.ivSettingCasting
		mSelectSequenceBtn = mBinding.ivSettingSelectSequence
		mCaptionBtn = mBinding.ivSettingCaption
		mSeekBar = mBinding.seekbar
		mSettingBtn = mBinding.ivSettingSetting

		// Records an analytics event only. The tap itself is not handled anywhere in this class.
		mCastingBtn.setOnClickListener {
			KBSPlusApplication.logEvent("btn_cast")
		}
	}

	// Only keeps the player reference. It does not attach this view to the player's events.
	fun registerListeners(jwPlayer: JWPlayer) {
		mPlayer = jwPlayer
	}

	// Observers are registered before the caption listener. Each call adds a new set of LiveData
	// observers to the same view model without removing the old ones. If bind() runs twice for one
	// lifecycle owner, every update is applied twice.
	fun bind(controlsViewModel: VodPlayerControlsViewModel, viewModel: VodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
		mControlViewModel = controlsViewModel
		bindObserver(viewModel, controlsViewModel, lifecycleOwner)
		bindListener(viewModel, controlsViewModel)
	}

	// Flips the button's selected state first, then sends the new state. For example, a tap on an
	// unselected button sets isSelected to true and calls setClosedCaption(true). A second tap
	// sends false.
	private fun bindListener(viewModel: VodPlayerCallbackScreenViewModel, controlsViewModel: VodPlayerControlsViewModel) {
		mCaptionBtn.setOnClickListener {
			KBSPlusApplication.logEvent("btn_vodcc")
			it.isSelected = !it.isSelected
			controlsViewModel.setClosedCaption(it.isSelected)
		}
	}

	// All observers are tied to lifecycleOwner, so LiveData delivers updates only while that owner
	// is at least started, and drops them once it is destroyed.
	private fun bindObserver(viewModel: VodPlayerCallbackScreenViewModel, controlsViewModel: VodPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
		// Changes only the text, not the visibility. Hidden labels therefore keep updating in the
		// background and show the latest time when made visible.
		controlsViewModel.getStartTime().observe(lifecycleOwner) { text ->
			mPlayTime.text = text
		}
		controlsViewModel.getEndTime().observe(lifecycleOwner) { text ->
			mEndTime.text = text
		}
		// The visible branch re-applies each label's current text through the styling helpers,
		// which also set VISIBLE. The start label is white, while the divider and end label use
		// the gray end style. The hidden branch uses INVISIBLE rather than GONE, so the labels
		// keep their space and the layout does not shift.
		controlsViewModel.getIsSeekBarTimeVisible().observe(lifecycleOwner) { visible ->
			if (visible) {
				setStartTimeText(mPlayTime, mPlayTime.text as String)
				setEndTimeText(mTimeDivider, mTimeDivider.context.getString(R.string.seekbar_time_divider))
				setEndTimeText(mEndTime, mEndTime.text as String)
			} else {
				mPlayTime.visibility = INVISIBLE
				mTimeDivider.visibility = INVISIBLE
				mEndTime.visibility = INVISIBLE
			}
		}

		// Only a true value changes the icon. A false value leaves whatever icon is showing, so
		// the return icon stays until getIsPlayIcon next emits and replaces it.
		controlsViewModel.getIsPlayComplete().observe(lifecycleOwner) { isComplete ->
			if(isComplete){
				mPlayToggleBtn.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_btn_return_casting_mode))
			}
		}

		// true shows the play icon and false shows the pause icon. This observer and the
		// completion one both set the same ImageView, so whichever emits last decides the icon.
		controlsViewModel.getIsPlayIcon().observe(lifecycleOwner) { visible ->
			Timber.w("viewModel.getIsPlayComplete() : ${controlsViewModel.getIsPlayComplete().value == true}")
			mPlayToggleBtn.setImageDrawable(
				if (visible)
					AppCompatResources.getDrawable(context, R.drawable.ic_casting_play)
				else
					AppCompatResources.getDrawable(context, R.drawable.ic_casting_pause))
		}

		// Only changes made by the user reach the view model. The progress set by the percentage
		// observer below arrives with fromUser false, so it does not feed back into seek and start
		// a loop. Every drag step calls seek, not just the final position.
		mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean) {
				if(fromUser) {
					controlsViewModel.seek(position);
					controlsViewModel.setIsTouch(true);
				}
			}
			override fun onStartTrackingTouch(seekBar: SeekBar) {}
			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		});

		// The value is used directly as progress and is measured against the seek bar's max from
		// the layout. ProgressBar clamps out-of-range values, so a value above max shows as full.
		controlsViewModel.getContentProgressPercentage().observe(lifecycleOwner) { percentage ->
			mSeekBar.progress = percentage
		}

		// The type is upper-cased before matching, so "vod" and "Vod" both take the VOD branch.
		// "NON" hides only the episode-list button and leaves the setting button as it was. Any
		// other value changes nothing.
		controlsViewModel.getIsVodType().observe(lifecycleOwner) { vodType ->
			when (vodType.uppercase()) {
				"VOD" -> {
					mSelectSequenceBtn.visibility = VISIBLE
					mSettingBtn.visibility = GONE
				}
				"CLIP" -> {
					mSelectSequenceBtn.visibility = GONE
					mSettingBtn.visibility = VISIBLE
				}
				"NON" -> {
					mSelectSequenceBtn.visibility = GONE
				}
			}
		}
	}

	private fun initView() {
	}

	// A null view is skipped. Otherwise it gets the text, a white color and the shared seek-bar
	// style, which also makes it visible.
	private fun setStartTimeText(textView: TextView?, text: String) {
		textView?.let {
			it.text = text
			it.setTextColor(Color.parseColor("#FFFFFF"))
			setSeekBarTextStyleBase(it)
		}
	}

	// Same as setStartTimeText, but with a gray color. The divider also uses this, so it matches
	// the end time.
	private fun setEndTimeText(textView: TextView?, text: String) {
		textView?.let {
			it.text = text
			it.setTextColor(Color.parseColor("#B4B4B4"))
			setSeekBarTextStyleBase(it)
		}
	}

	// The textSize property is in scaled pixels, so 11 follows the user's font-size setting.
	// Setting VISIBLE here is how the visible branch undoes the INVISIBLE set by the hidden
	// branch.
	private fun setSeekBarTextStyleBase(textView: TextView) {
		with(textView) {
			textSize = 11f
			textAlignment = View.TEXT_ALIGNMENT_CENTER
			gravity = Gravity.CENTER
			setPadding(0, 0, 0, 0)
			visibility = View.VISIBLE
		}
	}

	// This callback and every one below only log the event at warn level. They read no fields and
	// change no view.
	override fun onIdle(idleEvent: IdleEvent?) {
		Timber.w("onIdle idleEvent: $idleEvent")
	}

	override fun onBuffer(bufferEvent: BufferEvent?) {
		Timber.w("onBuffer bufferEvent: $bufferEvent")
	}

	override fun onPlay(playEvent: PlayEvent?) {
		Timber.w("onPlay playEvent: $playEvent")
	}

	override fun onPause(pauseEvent: PauseEvent?) {
		Timber.w("onPause pauseEvent: $pauseEvent")
	}

	// Time events are only logged, so playback position reaches the seek bar and labels through
	// getContentProgressPercentage and the time LiveData, not through this callback.
	override fun onTime(timeEvent: TimeEvent?) {
		Timber.w("onTime timeEvent: $timeEvent")
	}

	override fun onComplete(completeEvent: CompleteEvent?) {
		Timber.w("onComplete completeEvent: $completeEvent")
	}

	// Playback errors are logged only. Nothing on this screen shows them to the user.
	override fun onError(errorEvent: ErrorEvent?) {
		Timber.w("onError errorEvent: $errorEvent")
	}

	override fun onSeek(seekEvent: SeekEvent?) {
		Timber.w("onSeek seekEvent: $seekEvent")
	}

	override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
		Timber.w("onFullscreen fullscreenEvent: $fullscreenEvent")
	}

	override fun onAudioTracks(audioTracksEvent: AudioTracksEvent?) {
		Timber.w("onAudioTracks audioTracksEvent: $audioTracksEvent")
	}

	override fun onAudioTrackChanged(audioTrackChangedEvent: AudioTrackChangedEvent?) {
		Timber.w("onAudioTrackChanged audioTrackChangedEvent: $audioTrackChangedEvent")
	}

	override fun onLevels(levelsEvent: LevelsEvent?) {
		Timber.w("onLevels levelsEvent: $levelsEvent")
	}

	override fun onLevelsChanged(levelsChangedEvent: LevelsChangedEvent?) {
		Timber.w("onLevelsChanged levelsChangedEvent: $levelsChangedEvent")
	}

	// Seek completion is not tracked here. The seek bar keeps the position set by the user until
	// the next percentage update.
	override fun onSeeked(seekedEvent: SeekedEvent?) {
		Timber.w("onSeeked seekedEvent: $seekedEvent")
	}

	override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
		Timber.w("onFirstFrame firstFrameEvent: $firstFrameEvent")
	}

	override fun onDisplayClick(displayClickEvent: DisplayClickEvent?) {
		Timber.w("onDisplayClick displayClickEvent: $displayClickEvent")
	}

	override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent?) {
		Timber.w("onPlaylistComplete playlistCompleteEvent: $playlistCompleteEvent")
	}

	override fun onMeta(metaEvent: MetaEvent?) {
		Timber.w("onMeta metaEvent: $metaEvent")
	}

	// Caption change events do not update the selected state of the caption button. That state
	// changes only on a tap.
	override fun onCaptionsChanged(captionsChangedEvent: CaptionsChangedEvent?) {
		Timber.w("onCaptionsChanged captionsChangedEvent: $captionsChangedEvent")
	}

	override fun onCaptionsList(captionsListEvent: CaptionsListEvent?) {
		Timber.w("onCaptionsList captionsListEvent: $captionsListEvent")
	}

	override fun onPlaylistItem(playlistItemEvent: PlaylistItemEvent?) {
		Timber.w("onPlaylistItem playlistItemEvent: $playlistItemEvent")
	}

	override fun onPlaylist(playlistEvent: PlaylistEvent?) {
		Timber.w("onPlaylist playlistEvent: $playlistEvent")
	}

	// Setup errors are logged the same way as playback errors and leave the controls as they are.
	override fun onSetupError(setupErrorEvent: SetupErrorEvent?) {
		Timber.w("onSetupError setupErrorEvent: $setupErrorEvent")
	}

	override fun onMute(muteEvent: MuteEvent?) {
		Timber.w("onMute muteEvent: $muteEvent")
	}

	override fun onVisualQuality(visualQualityEvent: VisualQualityEvent?) {
		Timber.w("onVisualQuality visualQualityEvent: $visualQualityEvent")
	}

	override fun onControls(controlsEvent: ControlsEvent?) {
		Timber.w("onControls controlsEvent: $controlsEvent")
	}

	override fun onBufferChange(bufferChangeEvent: BufferChangeEvent?) {
		Timber.w("onBufferChange bufferChangeEvent: $bufferChangeEvent")
	}

	override fun onControlBarVisibilityChanged(controlBarVisibilityEvent: ControlBarVisibilityEvent?) {
		Timber.w("onControlBarVisibilityChanged controlBarVisibilityEvent: $controlBarVisibilityEvent")
	}

	override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent?) {
		Timber.w("onRelatedClose relatedCloseEvent: $relatedCloseEvent")
	}

	override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent?) {
		Timber.w("onRelatedOpen relatedOpenEvent: $relatedOpenEvent")
	}

	override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent?) {
		Timber.w("onRelatedPlay relatedPlayEvent: $relatedPlayEvent")
	}

	// The ad callbacks from here down are also log-only. During ads the controls keep showing the
	// last content state from the view model.
	override fun onAdTime(adTimeEvent: AdTimeEvent?) {
		Timber.w("onAdTime adTimeEvent: $adTimeEvent")
	}

	override fun onAdSchedule(adScheduleEvent: AdScheduleEvent?) {
		Timber.w("onAdSchedule adScheduleEvent: $adScheduleEvent")
	}

	override fun onAdPlay(adPlayEvent: AdPlayEvent?) {
		Timber.w("onAdPlay adPlayEvent: $adPlayEvent")
	}

	override fun onAdPause(adPauseEvent: AdPauseEvent?) {
		Timber.w("onAdPause adPauseEvent: $adPauseEvent")
	}

	override fun onAdImpression(adImpressionEvent: AdImpressionEvent?) {
		Timber.w("onAdImpression adImpressionEvent: $adImpressionEvent")
	}

	override fun onAdClick(adClickEvent: AdClickEvent?) {
		Timber.w("onAdClick adClickEvent: $adClickEvent")
	}

	override fun onAdError(adErrorEvent: AdErrorEvent?) {
		Timber.w("onAdError adErrorEvent: $adErrorEvent")
	}

	override fun onAdComplete(adCompleteEvent: AdCompleteEvent?) {
		Timber.w("onAdComplete adCompleteEvent: $adCompleteEvent")
	}

	override fun onAdSkipped(adSkippedEvent: AdSkippedEvent?) {
		Timber.w("onAdSkipped adSkippedEvent: $adSkippedEvent")
	}

	override fun onAdCompanions(adCompanionsEvent: AdCompanionsEvent?) {
		Timber.w("onAdCompanions adCompanionsEvent: $adCompanionsEvent")
	}

	override fun onAdRequest(adRequestEvent: AdRequestEvent?) {
		Timber.w("onAdRequest adRequestEvent: $adRequestEvent")
	}

	override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent?) {
		Timber.w("onBeforeComplete beforeCompleteEvent: $beforeCompleteEvent")
	}

	override fun onBeforePlay(beforePlayEvent: BeforePlayEvent?) {
		Timber.w("onBeforePlay beforePlayEvent: $beforePlayEvent")
	}

	// This is the last callback. It likewise only logs and leaves the view state unchanged.
	override fun onAdStarted(adStartedEvent: AdStartedEvent?) {
		Timber.w("onAdStarted adStartedEvent: $adStartedEvent")
	}
}
