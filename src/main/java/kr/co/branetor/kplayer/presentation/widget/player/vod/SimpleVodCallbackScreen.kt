/*
 * Provides a ConstraintLayout overlay for VOD playback that inflates its own layout, exposes the
 * inflated controls as public properties and connects two volume buttons to the system media
 * stream. Construction runs in a fixed order: the binding is inflated as a property initializer,
 * then init copies views into the lateinit fields, attaches the volume click handlers and sets
 * accessibility labels. Callers fill the title through setTitle, hand over a JWPlayer through
 * registerListeners and attach a view model and lifecycle owner through bind. The class implements
 * many JW Player video, related-content and advertising listener interfaces, and every one of
 * those callbacks writes its event to the log at warn level.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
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

import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContentDetail
import kr.co.branetor.kplayer.databinding.ViewSimpleVodCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel

import timber.log.Timber

/**
 * A custom view that is also the JW Player event listener for video, related-content and ad
 * events; the JvmOverloads constructor gives the (Context) and (Context, AttributeSet) overloads
 * used by code and XML inflation.
 */
class SimpleVodCallbackScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnTimeListener,
    VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnLevelsListener,
    VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnMetaListener,
    VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnMuteListener,
    VideoPlayerEvents.OnVisualQualityListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnBufferChangeListener, RelatedPluginEvents.OnRelatedCloseListener,
    RelatedPluginEvents.OnRelatedOpenListener, RelatedPluginEvents.OnRelatedPlayListener,
    VideoPlayerEvents.OnControlBarVisibilityListener, AdvertisingEvents.OnAdTimeListener, AdvertisingEvents.OnAdScheduleListener, AdvertisingEvents.OnAdPlayListener,
    AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdErrorListener,
    AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdCompanionsListener, AdvertisingEvents.OnAdRequestListener,
    AdvertisingEvents.OnBeforeCompleteListener, AdvertisingEvents.OnBeforePlayListener, AdvertisingEvents.OnAdStartedListener {

    // Public lateinit view handles filled by bindView from the binding; reading one before
    // bindView runs would throw UninitializedPropertyAccessException, but init calls bindView
    // before anything else touches them, so after construction they are all set.
    lateinit var llNextSequence: LinearLayout
    lateinit var llprevSequence: LinearLayout
    lateinit var llVolumeUp: LinearLayout
    lateinit var llVolumeDown: LinearLayout
    lateinit var nextSequence: ImageView
    lateinit var prevSequence: ImageView
    // selectSequence and clSelectSequence below are both assigned the same binding view, so
    // changes through either name affect one container.
    lateinit var selectSequence: ConstraintLayout
    lateinit var programTitle: TextView
    // programTitlePreview and tvThreeMin are both assigned the same binding TextView.
    lateinit var programTitlePreview: TextView
    lateinit var programLogo: ImageView
    lateinit var loadingLottie: LottieAnimationView
    lateinit var clSelectSequence: ConstraintLayout
    lateinit var clLottie: ConstraintLayout
    lateinit var backLayout: ConstraintLayout
    lateinit var tvThreeMin: TextView

    // Inflates the layout with this view as parent and attaches it (third argument true); because
    // Kotlin runs property initializers and init blocks in declaration order, this line runs
    // before the init block and bindView can read mBinding.
    private val mBinding = ViewSimpleVodCallbackScreenBinding.inflate(LayoutInflater.from(context),this,true)
    // Holds the player passed to registerListeners; it stays null until that call.
    private var mPlayer: JWPlayer? = null
    private var isFirst = true
    private var playList: List<String> = mutableListOf()

    private var mAudioManager: AudioManager? = null

    // Order matters: bindView must run first because setVolume reads llVolumeDown and llVolumeUp,
    // which are lateinit and only assigned there.
    init {
        bindView()
        setVolume()
        settingContentDescription()
    }

    companion object {

    }

    // Copies views from the generated binding into the public fields so outside code can reach
    // them without the binding class.
    private fun bindView(){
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

        // Same TextView as programTitlePreview, so text or visibility set through tvThreeMin also
        // changes programTitlePreview.
        tvThreeMin = mBinding.tvSimpleVodCallbackTitlePreview
    }

    // Picks the title text from three cases checked in order: no sequence number with a subtitle,
    // no sequence number with a title, and otherwise title plus sequence number with the 회 suffix;
    // the subtitle wins over the title only when the sequence number is null or empty.
    fun setTitle(contentDetail: KVodReplayContentDetail?) {
        if (contentDetail?.program_sequence_number.isNullOrEmpty() &&
                contentDetail?.program_subtitle.isNullOrEmpty().not()) {
            // Example: sequence number "" and subtitle "Special" gives "Special", even if
            // program_title is also set.
            programTitle.text = contentDetail?.program_subtitle.toString()
        } else if (contentDetail?.program_sequence_number.isNullOrEmpty() &&
                contentDetail?.program_title.isNullOrEmpty().not()) {
            // Reached only when there is no sequence number and the subtitle is null or empty;
            // e.g. title "News" with no sequence number gives "News".
            programTitle.text = contentDetail?.program_title.toString()
        } else {
            // Any non-empty sequence number lands here regardless of the subtitle; e.g. title
            // "News" and sequence number "12" give "News 12회".
            programTitle.text = "${contentDetail?.program_title} ${contentDetail?.program_sequence_number}회"
        }

    }

    // Reads the current STREAM_MUSIC level, asks AudioManager to set it one step lower with
    // FLAG_PLAY_SOUND so a feedback tone plays, logs the level and returns true on every call.
    fun volumeDown(): Boolean {
        // Looks up the system audio service on each call.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, AudioManager.FLAG_PLAY_SOUND)
        // The logged number is the level read before the change, not the new level.
        Timber.w("미디어 볼륨 : " + currentVolume)

        return true
    }

    // Mirror of volumeDown: reads the STREAM_MUSIC level, requests one step higher with
    // FLAG_PLAY_SOUND, logs the pre-change level and always returns true.
    fun volumeUp(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, AudioManager.FLAG_PLAY_SOUND)
        // As in volumeDown, this logs currentVolume from before the step, so a level of 5 raised
        // to 6 logs 5.
        Timber.w("미디어 볼륨 : " + currentVolume)

        return true
    }

    // Attaches click handlers to the two volume containers; the Boolean each volume method returns
    // is discarded here.
    private fun setVolume(){
        llVolumeDown.setOnClickListener {
            volumeDown()
        }
        llVolumeUp.setOnClickListener {
            volumeUp()
        }
    }

    // Calls bindObserver before bindListener with the same view model.
    fun bind(viewModel: VodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    // Stores the given player in mPlayer, replacing any player stored earlier.
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    //region : == VideoPlayerEvents Listener ==
    //재생 대기 상태
    override fun onIdle(idleEvent: IdleEvent?) {
        // Like every listener override in this class, this only writes the event with Timber at
        // warn level and changes no view or player state.
        Timber.w("onIdle idleEvent: $idleEvent")
    }

    //버퍼링 이벤트
    override fun onBuffer(bufferEvent: BufferEvent?) {
        Timber.w("onBuffer bufferEvent: $bufferEvent")
    }

    //재생 상태
    override fun onPlay(playEvent: PlayEvent?) {
        Timber.w("onPlay playEvent: $playEvent")
    }

    //일시 정지 상태
    override fun onPause(pauseEvent: PauseEvent?) {
        Timber.w("onPause pauseEvent: $pauseEvent")
    }

    //재생 시간 변경 상태
    override fun onTime(timeEvent: TimeEvent?) {
        Timber.w("onTime timeEvent: $timeEvent")
    }

    //콘텐츠 재생 완료 상태
    override fun onComplete(completeEvent: CompleteEvent?) {
        Timber.w("onComplete completeEvent: $completeEvent")
    }

    //오류 상태
    override fun onError(errorEvent: ErrorEvent?) {
        Timber.w("onError errorEvent: $errorEvent")
    }

    //탐색 상태
    override fun onSeek(seekEvent: SeekEvent?) {
        Timber.w("onSeek seekEvent: $seekEvent")
    }

    //전체 화면 여부
    override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
        Timber.w("onFullscreen fullscreenEvent: $fullscreenEvent")
    }

    // Audio track list callback; logs the event only.
    override fun onAudioTracks(audioTracksEvent: AudioTracksEvent?) {
        Timber.w("onAudioTracks audioTracksEvent: $audioTracksEvent")
    }

    // Audio track change callback; logs the event only.
    override fun onAudioTrackChanged(audioTrackChangedEvent: AudioTrackChangedEvent?) {
        Timber.w("onAudioTrackChanged audioTrackChangedEvent: $audioTrackChangedEvent")
    }

    // Quality level list callback; logs the event only.
    override fun onLevels(levelsEvent: LevelsEvent?) {
        Timber.w("onLevels levelsEvent: $levelsEvent")
    }

    // Quality level change callback; logs the event only.
    override fun onLevelsChanged(levelsChangedEvent: LevelsChangedEvent?) {
        Timber.w("onLevelsChanged levelsChangedEvent: $levelsChangedEvent")
    }

    //탐색 완료 상태
    override fun onSeeked(seekedEvent: SeekedEvent?) {
        Timber.w("onSeeked seekedEvent: $seekedEvent")
    }

    //첫번째 프레임 이벤트
    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
        Timber.w("onFirstFrame firstFrameEvent: $firstFrameEvent")
    }

    //디스플레이 클릭 이벤트
    override fun onDisplayClick(displayClickEvent: DisplayClickEvent?) {
        Timber.w("onDisplayClick displayClickEvent: $displayClickEvent")
    }

    //플레이 리스트 완료 이벤트
    override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent?) {
        Timber.w("onPlaylistComplete playlistCompleteEvent: $playlistCompleteEvent")
    }

    //메타 이벤트
    override fun onMeta(metaEvent: MetaEvent?) {
        Timber.w("onMeta metaEvent: $metaEvent")
    }

    //자막 변경 여부
    override fun onCaptionsChanged(captionsChangedEvent: CaptionsChangedEvent?) {
        Timber.w("onCaptionsChanged captionsChangedEvent: $captionsChangedEvent")
    }

    //자막 상태
    override fun onCaptionsList(captionsListEvent: CaptionsListEvent?) {
        Timber.w("onCaptionsList captionsListEvent: $captionsListEvent")
    }

    //플레이 리스트 선택 이벤트
    override fun onPlaylistItem(playlistItemEvent: PlaylistItemEvent?) {
        Timber.w("onPlaylistItem playlistItemEvent: $playlistItemEvent")
    }

    //플레이 리스트 이벤트
    override fun onPlaylist(playlistEvent: PlaylistEvent?) {
        Timber.w("onPlaylist playlistEvent: $playlistEvent")
    }

    //설치 오류 상태
    override fun onSetupError(setupErrorEvent: SetupErrorEvent?) {
        Timber.w("onSetupError setupErrorEvent: $setupErrorEvent")
    }

    //음소거 여부
    override fun onMute(muteEvent: MuteEvent?) {
        Timber.w("onMute muteEvent: $muteEvent")
    }

    //비디오 화질 여부
    override fun onVisualQuality(visualQualityEvent: VisualQualityEvent?) {
        Timber.w("onVisualQuality visualQualityEvent: $visualQualityEvent")
    }

    //플레이어 ON/OFF 및 노출 여부
    override fun onControls(controlsEvent: ControlsEvent?) {
        Timber.w("onControls controlsEvent: $controlsEvent")
    }

    //버퍼링 변경 이벤트
    override fun onBufferChange(bufferChangeEvent: BufferChangeEvent?) {
        Timber.w("onBufferChange bufferChangeEvent: $bufferChangeEvent")
    }

    //연관 동영상 종료 여부
    override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent?) {
        Timber.w("onRelatedClose relatedCloseEvent: $relatedCloseEvent")
    }

    //연관 동영상 열기 여부
    override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent?) {
        Timber.w("onRelatedOpen relatedOpenEvent: $relatedOpenEvent")
    }

    //연관 동영상 재생 여부
    override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent?) {
        Timber.w("onRelatedPlay relatedPlayEvent: $relatedPlayEvent")
    }

    //컨트롤 가시성 이벤트
    override fun onControlBarVisibilityChanged(controlBarVisibilityEvent: ControlBarVisibilityEvent?) {
        // Last video-player callback in this region; like the others it only logs the event.
        Timber.w("onControlBarVisibilityChanged controlBarVisibilityEvent: $controlBarVisibilityEvent")
    }
    //endregion : == VideoPlayerEvents Listener ==

    //region : == AdvertisingEvents Listener ==
    override fun onAdTime(adTimeEvent: AdTimeEvent?) {
        // Ad callbacks from here down follow the same rule as the video callbacks: each logs its
        // event at warn level and does nothing else.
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

    // onBeforeComplete and onBeforePlay come from the AdvertisingEvents interfaces implemented
    // above; here they only log.
    override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent?) {
        Timber.w("onBeforeComplete beforeCompleteEvent: $beforeCompleteEvent")
    }

    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent?) {
        Timber.w("onBeforePlay beforePlayEvent: $beforePlayEvent")
    }

    // Last ad callback; it logs the event only.
    override fun onAdStarted(adStartedEvent: AdStartedEvent?) {
        Timber.w("onAdStarted adStartedEvent: $adStartedEvent")
    }
    //endregion : == AdvertisingEvents Listener ==

    private fun settingContentDescription(){
        // Sets the Korean labels accessibility services read for the controls; it writes to the
        // binding views directly, which are the same objects held in the public lateinit fields.
        mBinding.llSimpleVodCallbackNext.contentDescription = "다음 회차"
        mBinding.llSimpleVodCallbackPrev.contentDescription = "이전 회차"
        mBinding.llSimpleVodCallbackVolumeUp.contentDescription = "소리 크게"
        mBinding.llSimpleVodCallbackVolumeDown.contentDescription = "소리 작게"
        // This container is the view exposed as both selectSequence and clSelectSequence, so this
        // label applies under either name.
        mBinding.clSimpleVodCallbackSelectSequence.contentDescription = "회차 선택"
    }

    private fun bindListener(viewModel: VodPlayerCallbackScreenViewModel) {}
    private fun bindObserver(viewModel: VodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {}
}
