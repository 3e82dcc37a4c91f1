/*
 * Renders the simplified live-playback control panel. It inflates its layout into itself, exposes
 * the inflated child views as public properties, and wires them to a
 * SimpleOnairPlayerControlsViewModel once bind is called. Data flows one way from the view model's
 * channelType LiveData into the selected styling of the TV, NVOD and radio buttons. Clicks flow
 * back as view-model calls, analytics events and accessibility announcements. Public helpers let
 * callers fill a grade icon and a rerun badge from text values. The class also implements the JW
 * Player video, related-plugin and advertising listener interfaces, but every callback body is
 * empty, so events delivered to it change nothing.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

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

import kr.co.branetor.domain.enumeration.ChannelGroup
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel
import kr.co.branetor.utility.AccessibilityUtils

class SimpleOnairCallbackScreen : ConstraintLayout, VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnLevelsListener,
    VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnPlaylistCompleteListener,
    VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener,
    VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnVisualQualityListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnBufferChangeListener,
    RelatedPluginEvents.OnRelatedCloseListener, RelatedPluginEvents.OnRelatedOpenListener, RelatedPluginEvents.OnRelatedPlayListener, VideoPlayerEvents.OnControlBarVisibilityListener, AdvertisingEvents.OnAdTimeListener, AdvertisingEvents.OnAdScheduleListener,
    AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdErrorListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdSkippedListener,
    AdvertisingEvents.OnAdCompanionsListener, AdvertisingEvents.OnAdRequestListener, AdvertisingEvents.OnBeforeCompleteListener, AdvertisingEvents.OnBeforePlayListener, AdvertisingEvents.OnAdStartedListener
{
    // Runs as a property initializer, after the ConstraintLayout super constructor and before the
    // secondary constructor body, so the binding already exists when bindViews reads it. Passing
    // attachToParent true adds the inflated hierarchy as children of this view.
    private val mBinding = ViewSimpleOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    // Delegates to the two-argument constructor, so instances created in code also reach
    // bindViews.
    constructor(context: Context) : this(context, null)

    // Both constructors end here, so every lateinit view below is assigned before the constructor
    // returns; reading one earlier would throw UninitializedPropertyAccessException.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews()
    }

    // -------------------------- views
    lateinit var containerContentMeta: ConstraintLayout
    // These public lateinit references are plain aliases of binding fields, kept public so other
    // code can fill them. Within this class only the navigation, channel-group and volume views
    // are read.
    lateinit var channelLogo: ImageView
    lateinit var title: TextView
    lateinit var containerTimeMeta: LinearLayout
    lateinit var timeStart: TextView
    lateinit var timeDivider: TextView
    lateinit var timeEnd: TextView
    lateinit var deliberationGrade: ImageView
    lateinit var rerunClassification: ImageView
    lateinit var channelPrev: LinearLayout
    lateinit var channelNext: LinearLayout
    // channelTv, channelNvod and channelRadio behave as a radio-button group:
    // updateUiPortraitChannelType styles one as selected and the other two as deselected.
    lateinit var channelTv: TextView
    lateinit var channelNvod: TextView
    lateinit var channelRadio: TextView
    lateinit var volumeUp: LinearLayout
    lateinit var volumeDown: LinearLayout

    // Copies each binding field into its alias once, and the aliases keep pointing at the same
    // view objects for the life of this view.
    private fun bindViews() {
        containerContentMeta = mBinding.clSimpleOnairContentMeta
        channelLogo = mBinding.ivSimpleOnairChannelLogo
        title = mBinding.tvSimpleOnairTitle
        containerTimeMeta = mBinding.llSimpleOnairTimeMeta
        timeStart = mBinding.tvTimeStart
        timeDivider = mBinding.tvTimeDivider
        timeEnd = mBinding.tvTimeEnd
        deliberationGrade = mBinding.ivDeliberationGrade
        rerunClassification = mBinding.ivRerunClassification
        channelPrev = mBinding.llSimpleOnairPrev
        channelNext = mBinding.llSimpleOnairNext
        channelTv = mBinding.tvSimpleOnairTv
        channelNvod = mBinding.tvSimpleOnairNvod
        channelRadio = mBinding.tvSimpleOnairRadio
        volumeUp = mBinding.llSimpleOnairVolumeUp
        volumeDown = mBinding.llSimpleOnairVolumeDown
    }

    // -------------------------- bind
    fun bind(viewModel: SimpleOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // Call once after construction. Observing first means the current channelType value styles
        // the buttons as soon as the owner is active, and the click listeners are attached right
        // after. Calling again adds a second observer, while the click listeners are simply
        // replaced.
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindObserver(viewModel: SimpleOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        observeChannelType(viewModel, lifecycleOwner)
    }

    private fun observeChannelType(viewModel: SimpleOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        // The observer is tied to lifecycleOwner, so updates arrive only while the owner is
        // started or resumed and stop when it is destroyed.
        viewModel.channelType.observe(lifecycleOwner) { type ->
            updateUiPortraitChannelType(type)
        }
    }

    // Keeps exactly one of the three group buttons styled as selected. Example: NVOD gives
    // channelNvod the white circle with black text and resets channelTv and channelRadio to the
    // plain circle with white text. Any other type, such as UNDEFINED, leaves the previous styling
    // untouched.
    private fun updateUiPortraitChannelType(type: SimpleOnairChannelType) {
        when (type) {
            SimpleOnairChannelType.TV -> {
                selectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelNvod)
                deselectedUiCircleButton(channelRadio) }
            SimpleOnairChannelType.NVOD -> {
                selectedUiCircleButton(channelNvod)
                deselectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelRadio) }
            SimpleOnairChannelType.RADIO -> {
                selectedUiCircleButton(channelRadio)
                deselectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelNvod) }
            else -> { /* Nothing todo */ }
        }
    }

    // Selected look: a white filled circle background with black text. Both values are read again
    // from resources on each call.
    private fun selectedUiCircleButton(target: TextView) {
        target.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle_white)
        target.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    // Deselected look, the inverse of selectedUiCircleButton: a plain circle background with white
    // text.
    private fun deselectedUiCircleButton(target: TextView) {
        target.background = ContextCompat.getDrawable(context, R.drawable.simple_onair_rounded_circle)
        target.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    // Each listener captures viewModel, so rebinding with another view model replaces all seven
    // click handlers.
    private fun bindListener(viewModel: SimpleOnairPlayerControlsViewModel) {
        listenClickChannelPrev(viewModel)
        listenClickChannelNext(viewModel)
        listenClickTvGroup(viewModel)
        listenClickNvodGroup(viewModel)
        listenClickRadioGroup(viewModel)
        listenClickVolumeUp(viewModel)
        listenClickVolumeDown(viewModel)
    }

    private fun listenClickChannelPrev(viewModel: SimpleOnairPlayerControlsViewModel) {
        channelPrev.setOnClickListener {
            viewModel.onClickChannelPrev()
            // The announcement runs after the view-model call and speaks a fixed string, not the
            // name of the channel that results.
            AccessibilityUtils.viewAnnounceForAccessibility(it, context.getString(R.string.content_description_simple_onair_pre_channel))
        }
    }

    private fun listenClickChannelNext(viewModel: SimpleOnairPlayerControlsViewModel) {
        channelNext.setOnClickListener {
            viewModel.onClickChannelNext()
            AccessibilityUtils.viewAnnounceForAccessibility(it, context.getString(R.string.content_description_simple_onair_next_channel))
        }
    }

    private fun listenClickTvGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        channelTv.setOnClickListener {
            // Group clicks log an analytics event before notifying the view model and make no
            // accessibility announcement. The buttons restyle only when channelType next emits,
            // not in this handler.
            KBSPlusApplication.logEvent("easy_btn_tv")
            viewModel.onClickChannelType(SimpleOnairChannelType.TV)
        }
    }

    private fun listenClickNvodGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        channelNvod.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_nvod")
            viewModel.onClickChannelType(SimpleOnairChannelType.NVOD)
        }
    }

    private fun listenClickRadioGroup(viewModel: SimpleOnairPlayerControlsViewModel) {
        channelRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            viewModel.onClickChannelType(SimpleOnairChannelType.RADIO)
        }
    }

    private fun listenClickVolumeUp(viewModel: SimpleOnairPlayerControlsViewModel) {
        volumeUp.setOnClickListener {
            // volumeUp receives the clicked view itself. The announced text is the same fixed
            // string whatever volume level results.
            viewModel.volumeUp(it)
            AccessibilityUtils.viewAnnounceForAccessibility(it, context.getString(R.string.content_description_simple_onair_volume_up))
        }
    }

    private fun listenClickVolumeDown(viewModel: SimpleOnairPlayerControlsViewModel) {
        volumeDown.setOnClickListener {
            // Mirrors the volume-up handler, using the view model's down call and its own
            // announcement string.
            viewModel.volumeDown(it)
            AccessibilityUtils.viewAnnounceForAccessibility(it, context.getString(R.string.content_description_simple_onair_volume_down))
        }
    }

    // -------------------------- helpers
    fun updateUiDeliberationGrade(deliberationGrade: String, target: ImageView) {
        // Visibility is set before matching, so every recognized grade ends visible and only the
        // else branch hides the icon. Matching is exact string equality. An empty string, or any
        // spelling not listed, including different spacing, hides the icon and leaves its previous
        // image in place.
        target.visibility = View.VISIBLE
        when (deliberationGrade) {
            // 심의등급 [ 전연령, 7세이상, 12세이상, 15세이상, 19세이상 ]
            "19세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_19)
            }
            "15세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_15)
            }
            "12세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_12)
            }
            "전연령" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_a)
                target.visibility = View.VISIBLE
            }
            "7세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_7)
            }
            else -> { target.visibility = View.GONE }
        }
    }

    // Only "재방" shows the target. "본방" and any other value hide it.
    fun updateUiRerunClassification(rerunClassification: String, target: ImageView) {
        // 본방 일때는 '본방' 텍스트를 표시하지 않습니다.
        when (rerunClassification) {
            "본방" -> { target.visibility = View.GONE }
            "재방" -> {
                // Only this branch changes the image. The branches that hide the view keep
                // whatever drawable was set before.
                target.setImageResource(R.drawable.ic_rerun_classification_re)
                target.visibility = View.VISIBLE
            }
            else -> { target.visibility = View.GONE }
        }
    }

    // Maps the item's channel group to the portrait channel type
    private fun getPortraitChannelType(item: OnairItem)
            : SimpleOnairChannelType {
        // Upper-casing makes the lookup case-insensitive on the item side only. The enum values
        // are compared as they are, so they match only if they are themselves upper case.
        val group = item.channel_group.uppercase()
        return if (
            group == ChannelGroup.G01.value ||
            group == ChannelGroup.G02.value ||
            group == ChannelGroup.G04.value ||
            group == ChannelGroup.G03.value ||
            group == ChannelGroup.G09.value ||
            group == ChannelGroup.G10.value ||
            group == ChannelGroup.LOCAL.value
        ) {
            // Seven groups count as TV: G01 to G04, G09, G10 and LOCAL.
            SimpleOnairChannelType.TV
        } else {
            if (group == ChannelGroup.R01.value) {
                SimpleOnairChannelType.RADIO
            } else if ( group == ChannelGroup.N01.value ) {
                SimpleOnairChannelType.NVOD
            } else {
                // Any group outside these nine, including an empty one, yields UNDEFINED, which
                // updateUiPortraitChannelType ignores.
                SimpleOnairChannelType.UNDEFINED
            }
        }
    }

    // -------------------------- callback
    override fun onAdClick(adClickEvent: AdClickEvent) { }
    // This callback and every other player, related-plugin and ad callback in the class has an
    // empty body. Implementing them lets the view be passed where JW Player listener types are
    // expected, but no event reaches the UI.
    override fun onAdCompanions(adCompanionsEvent: AdCompanionsEvent) { }
    override fun onAdComplete(adCompleteEvent: AdCompleteEvent) { }
    override fun onAdError(adErrorEvent: AdErrorEvent) { }
    override fun onAdImpression(adImpressionEvent: AdImpressionEvent) { }
    override fun onAdPause(adPauseEvent: AdPauseEvent) { }
    override fun onAdPlay(adPlayEvent: AdPlayEvent) { }
    override fun onAdRequest(adRequestEvent: AdRequestEvent) { }
    override fun onAdSchedule(adScheduleEvent: AdScheduleEvent) { }
    override fun onAdSkipped(adSkippedEvent: AdSkippedEvent) { }
    override fun onAdStarted(adStartedEvent: AdStartedEvent) { }
    override fun onAdTime(adTimeEvent: AdTimeEvent) { }
    override fun onAudioTrackChanged(audioTrackChangedEvent: AudioTrackChangedEvent) { }
    override fun onAudioTracks(audioTracksEvent: AudioTracksEvent) { }
    override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent) { }
    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent) { }
    override fun onBuffer(bufferEvent: BufferEvent) { }
    override fun onBufferChange(bufferChangeEvent: BufferChangeEvent) { }
    override fun onCaptionsChanged(captionsChangedEvent: CaptionsChangedEvent) { }
    override fun onCaptionsList(captionsListEvent: CaptionsListEvent) { }
    override fun onComplete(completeEvent: CompleteEvent) { }
    override fun onControlBarVisibilityChanged(controlBarVisibilityEvent: ControlBarVisibilityEvent) { }
    override fun onControls(controlsEvent: ControlsEvent) { }
    override fun onDisplayClick(displayClickEvent: DisplayClickEvent) { }
    // Playback errors are dropped here, setup errors are dropped at onSetupError and ad errors at
    // onAdError. As a result, this view never draws an error state.
    override fun onError(errorEvent: ErrorEvent) { }
    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent) { }
    override fun onFullscreen(fullscreenEvent: FullscreenEvent) { }
    override fun onIdle(idleEvent: IdleEvent) { }
    override fun onLevels(levelsEvent: LevelsEvent) { }
    override fun onLevelsChanged(levelsChangedEvent: LevelsChangedEvent) { }
    override fun onMeta(metaEvent: MetaEvent) { }
    override fun onMute(muteEvent: MuteEvent) { }
    override fun onPause(pauseEvent: PauseEvent) { }
    override fun onPlay(playEvent: PlayEvent) { }
    override fun onPlaylist(playlistEvent: PlaylistEvent) { }
    override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent) { }
    override fun onPlaylistItem(playlistItemEvent: PlaylistItemEvent) { }
    override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent) { }
    override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent) { }
    override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent) { }
    override fun onSeek(seekEvent: SeekEvent) { }
    override fun onSeeked(seekedEvent: SeekedEvent) { }
    override fun onSetupError(setupErrorEvent: SetupErrorEvent) { }
    override fun onTime(timeEvent: TimeEvent) { }
    // None of the callbacks touch the binding or the view model, so they behave the same whether
    // or not bind has been called.
    override fun onVisualQuality(visualQualityEvent: VisualQualityEvent) { }

}
