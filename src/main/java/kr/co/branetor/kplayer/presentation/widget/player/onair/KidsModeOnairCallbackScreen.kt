/*
 * Acts as one receiver for JW Player playback, related-content and advertising events by
 * implementing all of those listener interfaces on a ConstraintLayout that inflates its own layout
 * when constructed. Setup takes two calls: bind passes a view model and lifecycle owner to
 * bindObserver and then bindListener, and registerListeners stores the player. Storing the player
 * does not subscribe this view to it, so the callbacks run only once a caller adds this object to
 * the player as a listener. Every callback returns without changing the view or any field.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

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

import kr.co.branetor.kplayer.databinding.ViewKidsOnairCallbackScreenBinding
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel

class KidsModeOnairCallbackScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs)
        , VideoPlayerEvents.OnIdleListener
        , VideoPlayerEvents.OnBufferListener
        , VideoPlayerEvents.OnPlayListener
        , VideoPlayerEvents.OnPauseListener
        , VideoPlayerEvents.OnTimeListener
        , VideoPlayerEvents.OnCompleteListener
        , VideoPlayerEvents.OnErrorListener
        , VideoPlayerEvents.OnSeekListener
        , VideoPlayerEvents.OnFullscreenListener
        , VideoPlayerEvents.OnAudioTracksListener
        , VideoPlayerEvents.OnAudioTrackChangedListener
        , VideoPlayerEvents.OnLevelsListener
        , VideoPlayerEvents.OnLevelsChangedListener
        , VideoPlayerEvents.OnSeekedListener
        , VideoPlayerEvents.OnFirstFrameListener
        , VideoPlayerEvents.OnDisplayClickListener
        , VideoPlayerEvents.OnPlaylistCompleteListener
        , VideoPlayerEvents.OnMetaListener
        , VideoPlayerEvents.OnCaptionsChangedListener
        , VideoPlayerEvents.OnCaptionsListListener
        , VideoPlayerEvents.OnPlaylistItemListener
        , VideoPlayerEvents.OnPlaylistListener
        , VideoPlayerEvents.OnSetupErrorListener
        , VideoPlayerEvents.OnMuteListener
        , VideoPlayerEvents.OnVisualQualityListener
        , VideoPlayerEvents.OnControlsListener
        , VideoPlayerEvents.OnBufferChangeListener
        , RelatedPluginEvents.OnRelatedCloseListener
        , RelatedPluginEvents.OnRelatedOpenListener
        , RelatedPluginEvents.OnRelatedPlayListener
        , VideoPlayerEvents.OnControlBarVisibilityListener
        , AdvertisingEvents.OnAdTimeListener
        , AdvertisingEvents.OnAdScheduleListener
        , AdvertisingEvents.OnAdPlayListener
        , AdvertisingEvents.OnAdPauseListener
        , AdvertisingEvents.OnAdImpressionListener
        , AdvertisingEvents.OnAdClickListener
        , AdvertisingEvents.OnAdErrorListener
        , AdvertisingEvents.OnAdCompleteListener
        , AdvertisingEvents.OnAdSkippedListener
        , AdvertisingEvents.OnAdCompanionsListener
        , AdvertisingEvents.OnAdRequestListener
        , AdvertisingEvents.OnBeforeCompleteListener
        , AdvertisingEvents.OnBeforePlayListener
        , AdvertisingEvents.OnAdStartedListener {

    // Inflated with this view as parent and attached at once, so the layout's views are children
    // of this layout as soon as the constructor finishes, before bind or registerListeners can
    // run.
    private val mBinding = ViewKidsOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true)

    // Set only by registerListeners and null before that call, so any code that reads it must
    // handle null; a second call replaces the stored player.
    private var mPlayer: JWPlayer? = null

    var url: String = ""

    // Observer setup runs before listener setup, and only the observer step receives the lifecycle
    // owner; both steps get the same view model.
    fun bind(viewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {
        bindObserver(viewModel, lifecycleOwner)
        bindListener(viewModel)
    }

    // Only keeps the reference: it neither adds this view to the player's listener lists nor
    // removes it, so the caller must subscribe this object for any callback below to fire.
    fun registerListeners(jwPlayer: JWPlayer) {
        mPlayer = jwPlayer
    }

    // Called second from bind; it does not touch the view model, so it leaves the view unchanged.
    private fun bindListener(viewModel: KidsOnairPlayerControlsViewModel) {

    }

    // Called first from bind with the lifecycle owner; it subscribes to nothing on the view model.
    private fun bindObserver(viewModel: KidsOnairPlayerControlsViewModel, lifecycleOwner: LifecycleOwner) {

    }

    // Every event parameter here is declared nullable, so code added to any callback must check
    // the event for null before reading it; each body returns at once and touches no state.
    override fun onBuffer(bufferEvent: BufferEvent?) {
    }

    override fun onPlay(playEvent: PlayEvent?) {
    }

    override fun onPause(pauseEvent: PauseEvent?) {
    }

    // Time events arrive over and over during playback, so any work placed here runs often and
    // should stay light.
    override fun onTime(timeEvent: TimeEvent?) {
    }

    override fun onComplete(completeEvent: CompleteEvent?) {
    }

    // Playback errors arrive here, while setup failures and ad failures have their own callbacks,
    // onSetupError and onAdError.
    override fun onError(errorEvent: ErrorEvent?) {
    }

    // onSeek and onSeeked are separate callbacks: one fires when a seek is requested and the other
    // once it has finished.
    override fun onSeek(seekEvent: SeekEvent?) {
    }

    override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
    }

    override fun onAudioTracks(audioTracksEvent: AudioTracksEvent?) {
    }

    override fun onAudioTrackChanged(audioTracksChangedEvent: AudioTrackChangedEvent?) {
    }

    override fun onLevels(levelsEvent: LevelsEvent?) {
    }

    override fun onLevelsChanged(levelsChangedEvent: LevelsChangedEvent?) {
    }

    override fun onIdle(idleEvent: IdleEvent?) {
    }

    override fun onSeeked(seekedEvent: SeekedEvent?) {
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
    }

    override fun onDisplayClick(events: DisplayClickEvent?) {
    }

    override fun onPlaylistComplete(playlistCompleteEvent: PlaylistCompleteEvent?) {
    }

    override fun onMeta(metaEvent: MetaEvent?) {
    }

    override fun onCaptionsChanged(captionsChangedEvent: CaptionsChangedEvent?) {
    }

    override fun onCaptionsList(captionsListEvent: CaptionsListEvent?) {
    }

    override fun onPlaylistItem(playlistItemEvent: PlaylistItemEvent?) {
    }

    override fun onPlaylist(playlistEvent: PlaylistEvent?) {
    }

    override fun onSetupError(setupErrorEvent: SetupErrorEvent?) {
    }

    override fun onMute(muteEvent: MuteEvent?) {
    }

    override fun onVisualQuality(visualQualityEvent: VisualQualityEvent?) {
    }

    override fun onControls(controlsEvent: ControlsEvent?) {
    }

    override fun onBufferChange(bufferChangeEvent: BufferChangeEvent?) {
    }

    // The three related-content callbacks come from RelatedPluginEvents, not VideoPlayerEvents,
    // and carry their own event types.
    override fun onRelatedClose(relatedCloseEvent: RelatedCloseEvent?) {
    }

    override fun onRelatedOpen(relatedOpenEvent: RelatedOpenEvent?) {
    }

    override fun onRelatedPlay(relatedPlayEvent: RelatedPlayEvent?) {
    }

    // Declared after the related-content handlers, but it belongs to VideoPlayerEvents, as the
    // interface list shows.
    override fun onControlBarVisibilityChanged(event: ControlBarVisibilityEvent?) {
    }

    // Every callback from here to the end implements an AdvertisingEvents interface, including
    // onBeforeComplete and onBeforePlay, so those two belong to the advertising group even though
    // their names do not mention ads.
    override fun onAdTime(event: AdTimeEvent?) {
    }

    override fun onAdSchedule(event: AdScheduleEvent?) {
    }

    override fun onAdPlay(event: AdPlayEvent?) {
    }

    override fun onAdPause(event: AdPauseEvent?) {
    }

    override fun onAdImpression(event: AdImpressionEvent?) {
    }

    override fun onAdClick(event: AdClickEvent?) {
    }

    override fun onAdError(event: AdErrorEvent?) {
    }

    override fun onAdComplete(event: AdCompleteEvent?) {
    }

    override fun onAdSkipped(event: AdSkippedEvent?) {
    }

    override fun onAdCompanions(event: AdCompanionsEvent?) {
    }

    override fun onAdRequest(event: AdRequestEvent?) {
    }

    override fun onBeforeComplete(event: BeforeCompleteEvent?) {
    }

    override fun onBeforePlay(event: BeforePlayEvent?) {
    }

    override fun onAdStarted(event: AdStartedEvent?) {
    }
}
