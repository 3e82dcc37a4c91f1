/*
 * Provides a simplified on-air control panel as a custom ConstraintLayout that inflates its own
 * layout, exposes each child view as a property and wires them to a
 * SimpleOnairPlayerControlsViewModel. Construction inflates the layout and fills the view
 * properties; the owner must then call bind once a view model and lifecycle owner exist. bind
 * observes the model's channel type to restyle the three group buttons and forwards channel, group
 * and volume clicks to the model, announcing some of them for accessibility. Two public helpers
 * map program metadata strings to icons. The class also implements many player event listener
 * interfaces with empty bodies.
 */
package kr.co.branetor.kplayer.presentation.player.onair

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
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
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
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.LevelsChangedEvent
import com.jwplayer.pub.api.events.MetaEvent
import com.jwplayer.pub.api.events.MuteEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.PlaylistEvent
import com.jwplayer.pub.api.events.PlaylistCompleteEvent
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
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer



import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewSimpleOnairCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel
import kr.co.branetor.utility.AccessibilityUtils

/**
 * Because it implements every listed player listener interface, an instance can be handed to the
 * player wherever one of those listener types is expected, but its callbacks are empty, so
 * registering it changes nothing on screen.
 */
class SimpleOnairCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    AdvertisingEvents.OnAdClickListener,
    AdvertisingEvents.OnAdCompanionsListener,
    AdvertisingEvents.OnAdCompleteListener,
    AdvertisingEvents.OnAdErrorListener,
    AdvertisingEvents.OnAdImpressionListener,
    AdvertisingEvents.OnAdPauseListener,
    AdvertisingEvents.OnAdPlayListener,
    AdvertisingEvents.OnAdRequestListener,
    AdvertisingEvents.OnAdScheduleListener,
    AdvertisingEvents.OnAdSkippedListener,
    AdvertisingEvents.OnAdStartedListener,
    AdvertisingEvents.OnAdTimeListener,
    VideoPlayerEvents.OnAudioTrackChangedListener,
    VideoPlayerEvents.OnAudioTracksListener,
    AdvertisingEvents.OnBeforeCompleteListener,
    AdvertisingEvents.OnBeforePlayListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnBufferChangeListener,
    VideoPlayerEvents.OnCaptionsChangedListener,
    VideoPlayerEvents.OnCaptionsListListener,
    VideoPlayerEvents.OnCompleteListener,
    VideoPlayerEvents.OnControlBarVisibilityListener,
    VideoPlayerEvents.OnControlsListener,
    VideoPlayerEvents.OnDisplayClickListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnLevelsListener,
    VideoPlayerEvents.OnLevelsChangedListener,
    VideoPlayerEvents.OnMetaListener,
    VideoPlayerEvents.OnMuteListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPlaylistListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    RelatedPluginEvents.OnRelatedCloseListener,
    RelatedPluginEvents.OnRelatedOpenListener,
    RelatedPluginEvents.OnRelatedPlayListener,
    VideoPlayerEvents.OnSeekListener,
    VideoPlayerEvents.OnSeekedListener,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnTimeListener,
    VideoPlayerEvents.OnVisualQualityListener {

    // Inflated with attachToParent true, so the layout's root children become children of this
    // view. It is declared above the init block, so it exists before bindViews runs, since Kotlin
    // runs property initializers and init blocks in declaration order.
    private val mBinding = ViewSimpleOnairCallbackScreenBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Each of these is assigned exactly once, in bindViews during construction, so reading them
    // from any method after the constructor cannot hit an uninitialized lateinit. They are public
    // vars, so outside code can read or replace them.
    lateinit var containerContentMeta: ConstraintLayout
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
    lateinit var channelTv: TextView
    lateinit var channelNvod: TextView
    lateinit var channelRadio: TextView
    lateinit var volumeUp: LinearLayout
    lateinit var volumeDown: LinearLayout

    // Runs during construction, before any caller can reach bind, so the click and observer wiring
    // always finds the view properties set.
    init {
        bindViews()
    }

    // Sets up the observer before the click listeners. Calling it again replaces the click
    // listeners, since a View keeps a single OnClickListener, but it registers a further observer
    // object on channelType.
    fun bind(viewModel: SimpleOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    // The parameter shadows the deliberationGrade property, so inside this method that name is the
    // incoming label string and the view to change is always target, which may or may not be that
    // property.
    fun updateUiDeliberationGrade(deliberationGrade: String, target: ImageView) {
        // Showing the view first undoes an earlier GONE from the else branch, so a view hidden for
        // an unknown label reappears when a known label arrives later.
        target.visibility = VISIBLE
        // Matching is exact string equality against the five labels; for example "15세이상" without
        // the space matches none of them and falls through to the else branch.
        when (deliberationGrade) {
            "전연령" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_a)
                target.visibility = VISIBLE
            }

            "7세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_7)
            }

            "12세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_12)
            }

            "15세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_15)
            }

            "19세 이상" -> {
                target.setImageResource(R.drawable.ic_deliberation_grade_19)
            }

            else -> {
                // An unrecognized or empty label hides the icon instead of keeping whatever image
                // was set before.
                target.visibility = GONE
            }
        }
    }

    /**
     * "재방" sets the rerun icon and shows it. "본방" and any other string hide the view.
     */
    fun updateUiRerunClassification(rerunClassification: String, target: ImageView) {
        // As in the method above, the parameter shadows the property of the same name, so the
        // string is rerunClassification and the view is target.
        when (rerunClassification) {
            "본방" -> {
                target.visibility = GONE
            }

            "재방" -> {
                target.setImageResource(R.drawable.ic_rerun_classification_re)
                target.visibility = VISIBLE
            }

            else -> target.visibility = GONE
        }
    }

    // Only the channel type is observed; the title, times, logo and metadata views are not updated
    // here and are left to callers through the public properties.
    private fun bindObserver(
        model: SimpleOnairPlayerControlsViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        observeChannelType(model, viewLifecycleOwner)
    }

    private fun observeChannelType(
        model: SimpleOnairPlayerControlsViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // The observer is registered with the supplied lifecycle owner, so its callbacks are tied
        // to that owner's lifecycle rather than to this view's attachment state.
        model.channelType.observe(
            viewLifecycleOwner,
            object : Observer<SimpleOnairChannelType> {
                // Button styling follows the model's channelType and nothing else, so a group
                // click has a visible effect only if the model publishes a new value.
                override fun onChanged(value: SimpleOnairChannelType) {
                    updateUiPortraitChannelType(value)
                }
            }
        )
    }

    // Each call attaches a listener to a different view, so their order does not matter; every
    // listener captures the same model instance.
    private fun bindListener(model: SimpleOnairPlayerControlsViewModel) {
        listenClickChannelPrev(model)
        listenClickChannelNext(model)
        listenClickTvGroup(model)
        listenClickNvodGroup(model)
        listenClickRadioGroup(model)
        listenClickVolumeUp(model)
        listenClickVolumeDown(model)
    }

    // Copies the generated binding's references into the public properties, giving outside code
    // stable names that do not depend on the layout's view IDs.
    private fun bindViews() {
        mBinding.apply {
            containerContentMeta = clSimpleOnairContentMeta
            channelLogo = ivSimpleOnairChannelLogo
            title = tvSimpleOnairTitle
            containerTimeMeta = llSimpleOnairTimeMeta
            timeStart = tvTimeStart
            timeDivider = tvTimeDivider
            timeEnd = tvTimeEnd
            deliberationGrade = ivDeliberationGrade
            rerunClassification = ivRerunClassification
            channelPrev = llSimpleOnairPrev
            channelNext = llSimpleOnairNext
            channelTv = tvSimpleOnairTv
            channelNvod = tvSimpleOnairNvod
            channelRadio = tvSimpleOnairRadio
            volumeUp = llSimpleOnairVolumeUp
            volumeDown = llSimpleOnairVolumeDown
        }
    }

    private fun listenClickChannelNext(model: SimpleOnairPlayerControlsViewModel) {
        // The model is told first and the announcement follows, using the tapped view as the
        // source so accessibility services speak the string tied to it.
        channelNext.setOnClickListener {
            model.onClickChannelNext()
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_next_channel)
            )
        }
    }

    private fun listenClickChannelPrev(model: SimpleOnairPlayerControlsViewModel) {
        // Same shape as the next-channel handler: the model moves to the previous channel, then
        // the tapped view announces the matching content description.
        channelPrev.setOnClickListener {
            model.onClickChannelPrev()
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_pre_channel)
            )
        }
    }

    private fun listenClickNvodGroup(model: SimpleOnairPlayerControlsViewModel) {
        channelNvod.setOnClickListener {
            // The analytics event is logged before the model call. The handler does not restyle
            // the buttons itself; the observer on channelType does that once the model changes.
            KBSPlusApplication.logEvent("easy_btn_nvod")
            model.onClickChannelType(SimpleOnairChannelType.NVOD)
        }
    }

    private fun listenClickRadioGroup(model: SimpleOnairPlayerControlsViewModel) {
        channelRadio.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_radio")
            model.onClickChannelType(SimpleOnairChannelType.RADIO)
        }
    }

    private fun listenClickTvGroup(model: SimpleOnairPlayerControlsViewModel) {
        channelTv.setOnClickListener {
            KBSPlusApplication.logEvent("easy_btn_tv")
            model.onClickChannelType(SimpleOnairChannelType.TV)
        }
    }

    private fun listenClickVolumeDown(model: SimpleOnairPlayerControlsViewModel) {
        volumeDown.setOnClickListener {
            // The clicked view is passed to the model, unlike the channel handlers, so the model's
            // volume logic can use that view; the announcement runs after the call returns.
            model.volumeDown(it)
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_volume_down)
            )
        }
    }

    private fun listenClickVolumeUp(model: SimpleOnairPlayerControlsViewModel) {
        volumeUp.setOnClickListener {
            model.volumeUp(it)
            AccessibilityUtils.viewAnnounceForAccessibility(
                it,
                context.getString(R.string.content_description_simple_onair_volume_up)
            )
        }
    }

    // Each handled case styles exactly one group button as selected and the other two as
    // deselected, so the three buttons act as a single-choice group.
    private fun updateUiPortraitChannelType(type: SimpleOnairChannelType) {
        // Any other enum value reaches the empty else branch and leaves all three buttons styled
        // as they were before.
        when (type) {
            SimpleOnairChannelType.NVOD -> {
                selectedUiCircleButton(channelNvod)
                deselectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelRadio)
            }

            SimpleOnairChannelType.TV -> {
                selectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelNvod)
                deselectedUiCircleButton(channelRadio)
            }

            SimpleOnairChannelType.RADIO -> {
                selectedUiCircleButton(channelRadio)
                deselectedUiCircleButton(channelTv)
                deselectedUiCircleButton(channelNvod)
            }

            else -> {}
        }
    }

    // Background and text color are changed together; the selected pair and the deselected pair
    // use different drawables and colors, so the text stays readable on the matching background.
    private fun selectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(
            context,
            R.drawable.simple_onair_rounded_circle_white
        )
        view.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    // The exact counterpart of selectedUiCircleButton; calling it on a button that is already
    // deselected reapplies the same drawable and color with no other effect.
    private fun deselectedUiCircleButton(view: TextView) {
        view.background = ContextCompat.getDrawable(
            context,
            R.drawable.simple_onair_rounded_circle
        )
        view.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    // Player event callbacks are not handled by this screen.

    override fun onAdClick(event: AdClickEvent) {}

    override fun onAdCompanions(event: AdCompanionsEvent) {}

    override fun onAdComplete(event: AdCompleteEvent) {}

    override fun onAdError(event: AdErrorEvent) {}

    override fun onAdImpression(event: AdImpressionEvent) {}

    override fun onAdPause(event: AdPauseEvent) {}

    override fun onAdPlay(event: AdPlayEvent) {}

    override fun onAdRequest(event: AdRequestEvent) {}

    override fun onAdSchedule(event: AdScheduleEvent) {}

    override fun onAdSkipped(event: AdSkippedEvent) {}

    override fun onAdStarted(event: AdStartedEvent) {}

    override fun onAdTime(event: AdTimeEvent) {}

    override fun onAudioTrackChanged(event: AudioTrackChangedEvent) {}

    override fun onAudioTracks(event: AudioTracksEvent) {}

    override fun onBeforeComplete(event: BeforeCompleteEvent) {}

    override fun onBeforePlay(event: BeforePlayEvent) {}

    override fun onBuffer(event: BufferEvent) {}

    override fun onBufferChange(event: BufferChangeEvent) {}

    override fun onCaptionsChanged(event: CaptionsChangedEvent) {}

    override fun onCaptionsList(event: CaptionsListEvent) {}

    override fun onComplete(event: CompleteEvent) {}

    override fun onControlBarVisibilityChanged(event: ControlBarVisibilityEvent) {}

    override fun onControls(event: ControlsEvent) {}

    override fun onDisplayClick(event: DisplayClickEvent) {}

    override fun onError(event: ErrorEvent) {}

    override fun onFirstFrame(event: FirstFrameEvent) {}

    override fun onFullscreen(event: FullscreenEvent) {}

    override fun onIdle(event: IdleEvent) {}

    override fun onLevels(event: LevelsEvent) {}

    override fun onLevelsChanged(event: LevelsChangedEvent) {}

    override fun onMeta(event: MetaEvent) {}

    override fun onMute(event: MuteEvent) {}

    override fun onPause(event: PauseEvent) {}

    override fun onPlay(event: PlayEvent) {}

    override fun onPlaylist(event: PlaylistEvent) {}

    override fun onPlaylistComplete(event: PlaylistCompleteEvent) {}

    override fun onPlaylistItem(event: PlaylistItemEvent) {}

    override fun onRelatedClose(event: RelatedCloseEvent) {}

    override fun onRelatedOpen(event: RelatedOpenEvent) {}

    override fun onRelatedPlay(event: RelatedPlayEvent) {}

    override fun onSeek(event: SeekEvent) {}

    override fun onSeeked(event: SeekedEvent) {}

    override fun onSetupError(event: SetupErrorEvent) {}

    override fun onTime(event: TimeEvent) {}

    // None of these overrides reads its event, touches mBinding or uses the view model, so they
    // can run whether or not bind has been called.
    override fun onVisualQuality(event: VisualQualityEvent) {}
}
