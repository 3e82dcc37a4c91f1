/*
 * Builds a compact VOD overlay from an inflated binding, exposing its title, logo, preview text,
 * loading animation, episode-navigation and volume views as public fields and wiring the volume
 * rows to step the device music-stream volume. Construction runs three setup steps in a fixed
 * order, binding fields first because the next step reads them. setTitle chooses the title text
 * from a content detail, and registerListeners keeps a player reference. The class also implements
 * the player's ad, video and related-content listener interfaces, and every one of those callbacks
 * has an empty body.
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

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.jwplayer.pub.api.JWPlayer



import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.databinding.ViewSimpleVodCallbackScreenBinding

class SimpleVodCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs),
    AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdCompanionsListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdErrorListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdRequestListener, AdvertisingEvents.OnAdScheduleListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdStartedListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, AdvertisingEvents.OnBeforeCompleteListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnControlBarVisibilityListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, RelatedPluginEvents.OnRelatedCloseListener, RelatedPluginEvents.OnRelatedOpenListener, RelatedPluginEvents.OnRelatedPlayListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnVisualQualityListener {

    // Set only in registerListeners; being lateinit, it throws
    // UninitializedPropertyAccessException if read before that call.
    private lateinit var mPlayer: JWPlayer
    // Inflated with attachToRoot true, so the layout becomes this view's child during
    // construction; it is declared above the init block, so it already exists when bindView reads
    // it.
    private val mBinding = ViewSimpleVodCallbackScreenBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    // Bound to the binding's clTest view; like the other public lateinit fields below, it is
    // assigned by bindView during init, so outside code can read it as soon as the constructor
    // returns.
    lateinit var backLayout: ConstraintLayout

    lateinit var prevSequence: ImageView
    lateinit var nextSequence: ImageView

    // Same view as clSelectSequence: both names are bound to clSimpleVodCallbackSelectSequence.
    lateinit var selectSequence: ConstraintLayout

    lateinit var llNextSequence: LinearLayout

    lateinit var llprevSequence: LinearLayout

    lateinit var programTitle: TextView
    // Same TextView as tvThreeMin: both are bound to tvSimpleVodCallbackTitlePreview, so text set
    // through either name shows in one place.
    lateinit var programTitlePreview: TextView
    lateinit var programLogo: ImageView

    lateinit var loadingLottie: LottieAnimationView

    lateinit var clSelectSequence: ConstraintLayout

    lateinit var clLottie: ConstraintLayout

    lateinit var llVolumeUp: LinearLayout
    lateinit var llVolumeDown: LinearLayout

    lateinit var tvThreeMin: TextView

    // Order matters: setVolume dereferences the lateinit volume fields, so running it before
    // bindView would throw during construction.
    init {
        // view binding
        bindView()

        // 볼륨 이벤트 세팅
        setVolume()

        // screenReader setting
        settingContentDescription()
    }

    // Copies views from mBinding into the public fields; a new field must be assigned here before
    // any later init step reads it.
    private fun bindView() {
        llNextSequence = mBinding.llSimpleVodCallbackNext
        llprevSequence = mBinding.llSimpleVodCallbackPrev
        llVolumeUp = mBinding.llSimpleVodCallbackVolumeUp
        llVolumeDown = mBinding.llSimpleVodCallbackVolumeDown
        nextSequence = mBinding.ivSimpleVodCallbackNext
        prevSequence = mBinding.ivSimpleVodCallbackPrev
        selectSequence = mBinding.clSimpleVodCallbackSelectSequence
        programTitle = mBinding.tvSimpleVodCallbackTitle
        programTitlePreview = mBinding.tvSimpleVodCallbackTitlePreview
        programLogo = mBinding.ivSimpleVodCallbackLogo
        loadingLottie = mBinding.lottieLoading
        clSelectSequence = mBinding.clSimpleVodCallbackSelectSequence
        clLottie = mBinding.clSimpleVodCallbackLoading
        backLayout = mBinding.clTest
        tvThreeMin = mBinding.tvSimpleVodCallbackTitlePreview
    }

    // Each tap on a volume row moves the stream by exactly one step; the Boolean that volumeUp and
    // volumeDown return is discarded here.
    private fun setVolume() {
        llVolumeDown.setOnClickListener {
            volumeDown()
        }

        llVolumeUp.setOnClickListener {
            volumeUp()
        }
    }

    /**
     * screenReader setting 처리
     */
    private fun settingContentDescription() {
        // Korean labels meaning next episode, previous episode, volume up, volume down and episode
        // select; set through the binding, they land on the same views as llNextSequence,
        // llprevSequence, llVolumeUp, llVolumeDown and selectSequence.
        mBinding.llSimpleVodCallbackNext.contentDescription = "다음 회차"
        mBinding.llSimpleVodCallbackPrev.contentDescription = "이전 회차"
        mBinding.llSimpleVodCallbackVolumeUp.contentDescription = "소리 크게"
        mBinding.llSimpleVodCallbackVolumeDown.contentDescription = "소리 작게"
        mBinding.clSimpleVodCallbackSelectSequence.contentDescription = "회차 선택"
    }

    // Only stores the given player; calling it again replaces the earlier reference.
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    fun setTitle(contentDetail: KVodReplayContentDetail?) {
        // Priority rule: without a sequence number the subtitle wins over the title, and once a
        // sequence number exists the subtitle is ignored. Examples: sequence null and subtitle
        // "Part 2" gives "Part 2"; sequence "" with empty subtitle and title "News" gives "News";
        // sequence "12" and title "News" gives "News 12회". The else branch also runs when
        // contentDetail is null or all three fields are empty, and the string template then writes
        // each null field as the text "null".
        if (contentDetail?.program_sequence_number.isNullOrEmpty() && contentDetail?.program_subtitle.isNullOrEmpty().not()) {
            //sequence 없고 subtitle 있을때
            programTitle.text = contentDetail?.program_subtitle
        } else if (contentDetail?.program_sequence_number.isNullOrEmpty() && contentDetail?.program_title.isNullOrEmpty().not()) {
            //sequence 없고 title있을때
            programTitle.text = contentDetail?.program_title
        } else {
            //sequence 있거나 title, subtitle 모두 없을때
            programTitle.text =
                "${contentDetail?.program_title} ${contentDetail?.program_sequence_number}회"
        }
    }

    //volume UP Click Event
    fun volumeUp(): Boolean {
        // Reads the current STREAM_MUSIC index and writes it back one higher, e.g. 7 becomes 8;
        // FLAG_PLAY_SOUND asks the system to play its feedback sound, and the service is looked up
        // on every call rather than cached.
        val am: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            am.getStreamVolume(AudioManager.STREAM_MUSIC) + 1,
            AudioManager.FLAG_PLAY_SOUND
        )
        // Returns true regardless of the resulting volume.
        return true
    }

    //volume Down Click Event
    fun volumeDown(): Boolean {
        // Mirror of volumeUp: the index is written back one lower, e.g. 7 becomes 6, and the
        // result is likewise always true.
        val am: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            am.getStreamVolume(AudioManager.STREAM_MUSIC) - 1,
            AudioManager.FLAG_PLAY_SOUND
        )
        return true
    }

    // Every listener override from here to the end has an empty body, so player events reach this
    // view without changing any field or view; each event parameter is nullable, so code added to
    // a body has to handle null.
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

    // Empty, so the end of an item neither shows the loading animation nor changes the title.
    override fun onComplete(event: CompleteEvent?) {

    }

    override fun onControlBarVisibilityChanged(event: ControlBarVisibilityEvent?) {

    }

    override fun onControls(event: ControlsEvent?) {

    }

    override fun onDisplayClick(event: DisplayClickEvent?) {

    }

    // Empty, so an ErrorEvent leaves the overlay unchanged.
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

    // Empty, so moving to a new playlist item keeps the title text that setTitle last set.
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

    // Empty, so playback-position updates leave every view as it is.
    override fun onTime(event: TimeEvent?) {

    }

    override fun onVisualQuality(event: VisualQualityEvent?) {
    }
}
