/*
 * A ConstraintLayout for casting-mode VOD playback that inflates its own layout, caches the
 * control views, and drives them from LiveData in VodPlayerControlsViewModel. Construction binds
 * the views at once, and bind() must then be called with a lifecycle owner. bind() installs
 * observers for the time labels, the play/pause/return icon, seekbar progress and button
 * visibility by content type, and it wires the caption toggle. User drags on the seekbar go back
 * into the controls view model through seek and setIsTouch, and the cast and caption buttons log
 * analytics events.
 */
package kr.co.branetor.kplayer.presentation.player.vod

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

import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer



import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewVodCastingCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel

class VodCastingCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdCompanionsListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdErrorListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdRequestListener, AdvertisingEvents.OnAdScheduleListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdStartedListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, AdvertisingEvents.OnBeforeCompleteListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, RelatedPluginEvents.OnRelatedCloseListener, RelatedPluginEvents.OnRelatedOpenListener, RelatedPluginEvents.OnRelatedPlayListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnVisualQualityListener {

    // Inflated with attachToParent true, so the layout's views become children of this
    // ConstraintLayout during construction. This initializer sits above the init block and
    // therefore runs before it, so bindViews finds the binding ready.
    private val mBinding: ViewVodCastingCallbackScreenBinding =
        ViewVodCastingCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)
    private var mPlayer: JWPlayer? = null

    // Stays null until bind() stores the controls view model there.
    private var mControlViewModel: VodPlayerControlsViewModel? = null

    // These public lateinit views are assigned in bindViews during construction, so outside code
    // can attach handlers to them as soon as the view exists.
    lateinit var mPrevBtn: ImageView
    lateinit var mPrevTime: ImageView
    lateinit var mPlayToggleBtn: ImageView
    lateinit var mNextBtn: ImageView
    lateinit var mNextTime: ImageView

    // The time labels are private and are changed only by the observers and styling helpers below.
    private lateinit var mPlayTime: TextView
    private lateinit var mTimeDivider: TextView
    private lateinit var mEndTime: TextView

    lateinit var mCastingBtn: ImageView
    lateinit var mSelectSequenceBtn: ImageView
    private lateinit var mCaptionBtn: ImageView
    lateinit var mSettingBtn: ImageView
    private lateinit var mSeekBar: SeekBar

    // Runs after the mBinding initializer because Kotlin runs property initializers and init
    // blocks in textual order.
    init {
        bindViews()
    }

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

        // This listener only logs the analytics event. Because setOnClickListener replaces the
        // previous listener, outside code that sets its own click handler on mCastingBtn also
        // drops this log call.
        mCastingBtn.setOnClickListener {
            KBSPlusApplication.logEvent("btn_cast")
        }
    }

    // 시크바의 구분자/종료 시간 텍스트를 회색으로 표시한다.
    private fun setEndTimeText(view: TextView?, text: String) {
        // A null view is silently ignored, and the text is left unchanged.
        if (view != null) {
            view.text = text
            // A grey tone, which sets the divider and end time apart from the white start time.
            view.setTextColor(Color.parseColor("#B4B4B4"))
            setSeekBarTextStyleBase(view)
        }
    }

    // Shared styling for all three time labels: 11 sp text, centered, no padding. It also forces
    // VISIBLE, and that is how the labels come back after isSeekBarTimeVisible has hidden them.
    private fun setSeekBarTextStyleBase(view: TextView) {
        view.textSize = 11f
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        view.gravity = Gravity.CENTER
        view.setPadding(0, 0, 0, 0)
        view.visibility = View.VISIBLE
    }

    // 시크바의 시작 시간 텍스트를 흰색으로 표시한다.
    private fun setStartTimeText(view: TextView?, text: String) {
        if (view != null) {
            view.text = text
            // White for the start time, against grey for the divider and the end time.
            view.setTextColor(Color.parseColor("#FFFFFF"))
            setSeekBarTextStyleBase(view)
        }
    }

    // Every observer is tied to lifecycleOwner and stops when it is destroyed. Calling this a
    // second time adds a second set of observers and replaces the seekbar listener.
    private fun bindObserver(
        viewModel: VodPlayerCallbackScreenViewModel,
        controlsViewModel: VodPlayerControlsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        controlsViewModel.run {
            // The startTime and endTime observers only set text and never touch visibility, so
            // labels hidden by isSeekBarTimeVisible keep updating while they stay invisible.
            startTime.observe(lifecycleOwner) { startTime ->
                mPlayTime.text = startTime
            }
            endTime.observe(lifecycleOwner) { endTime ->
                mEndTime.text = endTime
            }

            // 시간 표시 여부에 따라 시작/구분자/종료 시간을 보이거나 숨긴다.
            controlsViewModel.isSeekBarTimeVisible.observe(lifecycleOwner) { isVisible ->
                if (isVisible) {
                    // Re-applies whatever text startTime and endTime last delivered, and restyles
                    // the label through the helper, which also makes it visible again. The cast
                    // requires the current text to be a String instance.
                    setStartTimeText(mPlayTime, mPlayTime.text as String)
                    // The divider text always comes from the string resource and is not observed,
                    // so it is reset here each time the times are shown.
                    setEndTimeText(mTimeDivider, mTimeDivider.context.getString(R.string.seekbar_time_divider))
                    setEndTimeText(mEndTime, mEndTime.text as String)
                } else {
                    // INVISIBLE rather than GONE keeps the labels' layout space, so the
                    // constraints around the seekbar do not move when the times toggle.
                    mPlayTime.visibility = View.INVISIBLE
                    mTimeDivider.visibility = View.INVISIBLE
                    mEndTime.visibility = View.INVISIBLE
                }
            }

            // Only true has an effect: it shows the return-to-casting icon. A false value restores
            // nothing; the icon changes again only on the next isPlayIcon emission.
            isPlayComplete.observe(lifecycleOwner) { isPlayComplete ->
                if (isPlayComplete) {
                    mPlayToggleBtn.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_btn_return_casting_mode
                        )
                    )
                }
            }
            // true shows ic_casting_play and false shows ic_casting_pause. This replaces the
            // return icon that isPlayComplete may have set.
            isPlayIcon.observe(lifecycleOwner) { isPlay ->
                mPlayToggleBtn.setImageDrawable(if (isPlay) { AppCompatResources.getDrawable(context, R.drawable.ic_casting_play) } else { AppCompatResources.getDrawable(context, R.drawable.ic_casting_pause) })
            }

            // Each bind replaces this listener, and only one seekbar change listener exists at a
            // time.
            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Programmatic progress updates from the contentProgressPercentage observer
                    // also arrive here, with fromUser false. Without this check every playback
                    // progress tick would trigger a seek. During a drag each intermediate step
                    // calls seek, so sliding from 10 to 40 can issue many seeks.
                    if (fromUser) {
                        seek(progress)
                        // Reports that the user is touching the seekbar. It is set to true on each
                        // user step, and this listener never resets it to false.
                        setIsTouch(true)
                    }
                }

                // Touch start and stop are ignored, so seeking relies entirely on
                // onProgressChanged.
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // The value is used directly as progress, so it is read in the seekbar's own 0..max
            // range. SeekBar clamps values outside that range, and a null emission throws at the
            // !! assertion.
            contentProgressPercentage.observe(lifecycleOwner) { percent ->
                mSeekBar.progress = percent!!
            }

            // uppercase() makes the match case-insensitive, so "vod" and "Vod" both select the VOD
            // branch. Any value other than the three listed leaves both buttons as they were.
            isVodType.observe(lifecycleOwner) { type ->
                when (type.uppercase()) {
                    "NON" -> {
                        // "NON" hides only the sequence button, so the setting button keeps
                        // whatever visibility it already had.
                        mSelectSequenceBtn.visibility = View.GONE
                    }

                    "VOD" -> {
                        mSelectSequenceBtn.visibility = View.VISIBLE
                        mSettingBtn.visibility = View.GONE
                    }

                    "CLIP" -> {
                        mSelectSequenceBtn.visibility = View.GONE
                        mSettingBtn.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // The view model is stored first, then the observers are installed and the caption listener is
    // wired. The views used by both were already assigned in init, so this can run any time after
    // construction.
    fun bind(
        controlsViewModel: VodPlayerControlsViewModel,
        viewModel: VodPlayerCallbackScreenViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        mControlViewModel = controlsViewModel

        bindObserver(viewModel, controlsViewModel, lifecycleOwner)
        bindListener(viewModel, controlsViewModel)
    }

    fun registerListeners(jwPlayer: JWPlayer) {
        // Stores the player reference passed in.
        mPlayer = jwPlayer
    }

    // The view model parameter is accepted but not read here; only the controls view model is
    // used.
    private fun bindListener(viewModel: VodPlayerCallbackScreenViewModel, controlsViewModel: VodPlayerControlsViewModel) {
        // 캡션 버튼을 누르면 선택 상태를 반전하고 자막 표시 여부에 반영한다.
        mCaptionBtn.setOnClickListener {
            KBSPlusApplication.logEvent("btn_vodcc")
            // The selected state flips first and its new value is sent. For example, the first tap
            // on an unselected button sets isSelected to true and calls setClosedCaption(true);
            // the next tap sends false.
            it.isSelected = !it.isSelected
            controlsViewModel.setClosedCaption(it.isSelected)
        }
    }

    override fun onAdClick(event: AdClickEvent?) {
    }

    override fun onAdCompanions(event: AdCompanionsEvent?) {
    }

    override fun onAdComplete(event: AdCompleteEvent?) {
    }

    override fun onAdError(event: AdErrorEvent?) {
    }

    override fun onAdImpression(event: AdImpressionEvent?) {
    }

    override fun onAdPause(event: AdPauseEvent?) {
    }

    override fun onAdPlay(event: AdPlayEvent?) {
    }

    override fun onAdRequest(event: AdRequestEvent?) {
    }

    override fun onAdSchedule(event: AdScheduleEvent?) {
    }

    override fun onAdSkipped(event: AdSkippedEvent?) {
    }

    override fun onAdStarted(event: AdStartedEvent?) {
    }

    override fun onAdTime(event: AdTimeEvent?) {
    }

    override fun onAudioTrackChanged(event: AudioTrackChangedEvent?) {
    }

    override fun onAudioTracks(event: AudioTracksEvent?) {
    }

    override fun onBeforeComplete(event: BeforeCompleteEvent?) {
    }

    override fun onBeforePlay(event: BeforePlayEvent?) {
    }

    override fun onBuffer(event: BufferEvent?) {
    }

    override fun onBufferChange(event: BufferChangeEvent?) {
    }

    override fun onCaptionsChanged(event: CaptionsChangedEvent?) {
    }

    override fun onCaptionsList(event: CaptionsListEvent?) {
    }

    override fun onComplete(event: CompleteEvent?) {
    }

    override fun onControlBarVisibilityChanged(event: ControlBarVisibilityEvent?) {
    }

    override fun onControls(event: ControlsEvent?) {
    }

    override fun onDisplayClick(event: DisplayClickEvent?) {
    }

    override fun onError(event: ErrorEvent?) {
    }

    override fun onFirstFrame(event: FirstFrameEvent?) {
    }

    override fun onFullscreen(event: FullscreenEvent?) {
    }

    override fun onIdle(event: IdleEvent?) {
    }

    override fun onLevels(event: LevelsEvent?) {
    }

    override fun onLevelsChanged(event: LevelsChangedEvent?) {
    }

    override fun onMeta(event: MetaEvent?) {
    }

    override fun onMute(event: MuteEvent?) {
    }

    override fun onPause(event: PauseEvent?) {
    }

    override fun onPlay(event: PlayEvent?) {
    }

    override fun onPlaylist(event: PlaylistEvent?) {
    }

    override fun onPlaylistComplete(event: PlaylistCompleteEvent?) {
    }

    override fun onPlaylistItem(event: PlaylistItemEvent?) {
    }

    override fun onRelatedClose(event: RelatedCloseEvent?) {
    }

    override fun onRelatedOpen(event: RelatedOpenEvent?) {
    }

    override fun onRelatedPlay(event: RelatedPlayEvent?) {
    }

    override fun onSeek(event: SeekEvent?) {
    }

    override fun onSeeked(event: SeekedEvent?) {
    }

    override fun onSetupError(event: SetupErrorEvent?) {
    }

    override fun onTime(event: TimeEvent?) {
    }

    override fun onVisualQuality(event: VisualQualityEvent?) {
    }
}
