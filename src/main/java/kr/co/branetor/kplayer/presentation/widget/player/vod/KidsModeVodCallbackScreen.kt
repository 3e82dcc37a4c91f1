/*
 * Hosts a layout holding a list and a no-item container, and also listens for JW Player video,
 * related-content and advertising events. The class implements every listener interface itself, so
 * one instance can be passed wherever any of those listener types is expected. Every handler does
 * the same thing: it writes the received event to the Timber log at warn level. Construction
 * inflates the layout and sets the two public view fields. bind then takes a view model and a
 * lifecycle owner, and registerListeners keeps the player it receives. The handlers share no state
 * with each other or with the view fields.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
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
import kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel
import timber.log.Timber

class KidsModeVodCallbackScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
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

    companion object {
    }

    // Inflate view
    private val mBinding = ViewKidsVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    // RecyclerView
    lateinit var mKidsPlayList: RecyclerView

    // ConstraintLayout
    lateinit var mNoItemContainer: ConstraintLayout

    // Holds the player passed to registerListeners. It is null until that call, and each later
    // call replaces it.
    private var mPlayer: JWPlayer? = null

    // Runs after the mBinding initializer above because Kotlin executes property initializers and
    // init blocks in declaration order. The binding, already attached to this layout, therefore
    // exists here. Both lateinit view fields are assigned before the constructor returns, so
    // reading them afterwards cannot hit an uninitialized lateinit.
    init {
        // init view here...
        mKidsPlayList = mBinding.rvKids
        mNoItemContainer = mBinding.clNoItem
    }

    // Observers are bound before listeners. The lifecycle owner goes only to the observer step,
    // while both steps receive the same view model.
    fun bind(viewModel: KidsVodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    private fun bindListener(viewModel: KidsVodPlayerCallbackScreenViewModel) {
    }

    private fun bindObserver(viewModel: KidsVodPlayerCallbackScreenViewModel, lifecycleOwner: LifecycleOwner) {
    }

    var url: String = ""
    private var programCode: String? = null

    // Stores jwPlayer in mPlayer, replacing any earlier reference, so calling this again with
    // another player drops the old one.
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    // Like every handler from here to the end of the class, this only calls Timber.w with the
    // event. The parameter is nullable, and string interpolation prints a null event as the word
    // null instead of throwing.
    override fun onIdle(idleEvent: IdleEvent?) {
        Timber.w("onIdle idleEvent: $idleEvent")
    }

    // Comes from OnBufferListener, which is a separate interface from OnBufferChangeListener; that
    // one is handled by onBufferChange further down.
    override fun onBuffer(bufferEvent: BufferEvent?) {
        Timber.w("onBuffer bufferEvent: $bufferEvent")

    }

    override fun onPlay(playEvent: PlayEvent?) {
        Timber.w("onPlay playEvent: $playEvent")
    }

    override fun onPause(pauseEvent: PauseEvent?) {
        Timber.w("onPause pauseEvent: $pauseEvent")
    }

    // Logs on every time update the player delivers, so the log volume follows the player's update
    // rate.
    override fun onTime(timeEvent: TimeEvent?) {
        Timber.w("onTime timeEvent: $timeEvent")
    }

    override fun onComplete(completeEvent: CompleteEvent?) {
        Timber.w("onComplete completeEvent: $completeEvent")
    }

    // A playback error is only logged. Neither mKidsPlayList nor mNoItemContainer changes in
    // response.
    override fun onError(errorEvent: ErrorEvent?) {
        Timber.w("onError errorEvent: $errorEvent")
    }

    // Logged separately from onSeeked below, so one seek produces two entries when the player
    // reports both events.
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

    override fun onSeeked(seekedEvent: SeekedEvent?) {
        Timber.w("onSeeked seekedEvent: $seekedEvent")
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
        Timber.w("onFirstFrame firstFrameEvent: $firstFrameEvent")
    }

    // A tap on the player display reaches only the log and starts no action in this view.
    override fun onDisplayClick(displayClickEvent: DisplayClickEvent?) {
        Timber.w("onDisplayClick displayClickEvent: $displayClickEvent")
    }

    override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent?) {
        Timber.w("onPlaylistComplete playlistCompleteEvent: $playlistCompleteEvent")
    }

    override fun onMeta(metaEvent: MetaEvent?) {
        Timber.w("onMeta metaEvent: $metaEvent")
    }

    override fun onCaptionsChanged(captionsChangedEvent: CaptionsChangedEvent?) {
        Timber.w("onCaptionsChanged captionsChangedEvent: $captionsChangedEvent")
    }

    override fun onCaptionsList(captionsListEvent: CaptionsListEvent?) {
        Timber.w("onCaptionsList captionsListEvent: $captionsListEvent")
    }

    // Item-level playlist event, distinct from onPlaylist below, which receives the whole-playlist
    // event.
    override fun onPlaylistItem(playlistItemEvent: PlaylistItemEvent?) {
        Timber.w("onPlaylistItem playlistItemEvent: $playlistItemEvent")
    }

    override fun onPlaylist(playlistEvent: PlaylistEvent?) {
        Timber.w("onPlaylist playlistEvent: $playlistEvent")
    }

    // Setup failures arrive here instead of onError above, and they are logged the same way.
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

    // The three related-content handlers that follow implement RelatedPluginEvents interfaces
    // rather than VideoPlayerEvents, but they log in the same way.
    override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent?) {
        Timber.w("onRelatedClose relatedCloseEvent: $relatedCloseEvent")
    }

    override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent?) {
        Timber.w("onRelatedOpen relatedOpenEvent: $relatedOpenEvent")
    }

    override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent?) {
        Timber.w("onRelatedPlay relatedPlayEvent: $relatedPlayEvent")
    }

    // The method is named onControlBarVisibilityChanged, although its interface is
    // OnControlBarVisibilityListener.
    override fun onControlBarVisibilityChanged(controlBarVisibilityEvent: ControlBarVisibilityEvent?) {
        Timber.w("onControlBarVisibilityChanged controlBarVisibilityEvent: $controlBarVisibilityEvent")
    }

    // The advertising handlers start here. They implement AdvertisingEvents listener interfaces
    // and, like the rest, only log.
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

    // Ad errors come through this handler rather than onError, so they appear under the onAdError
    // prefix in the log.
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

    // onBeforeComplete and onBeforePlay are declared in this class's supertype list through
    // AdvertisingEvents, not VideoPlayerEvents.
    override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent?) {
        Timber.w("onBeforeComplete beforeCompleteEvent: $beforeCompleteEvent")
    }

    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent?) {
        Timber.w("onBeforePlay beforePlayEvent: $beforePlayEvent")
    }

    // The last handler, covering AdvertisingEvents.OnAdStartedListener, which completes the full
    // set of interfaces the class declares.
    override fun onAdStarted(adStartedEvent: AdStartedEvent?) {
        Timber.w("onAdStarted adStartedEvent: $adStartedEvent")
    }
}
