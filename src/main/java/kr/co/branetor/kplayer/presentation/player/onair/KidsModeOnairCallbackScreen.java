/*
 * Lays out the kids-mode live callback screen from its view binding and declares handlers for the
 * player's playback, advertising and related-content events, each with an empty body. Callers wire
 * it in two steps: bind hands over a view model and lifecycle owner to two private helpers whose
 * bodies are empty, and registerListeners stores the player. A url string is kept alongside with
 * plain get and set access. Nothing in this class adds the screen to the player, so its handlers
 * run only once a caller registers it for those events.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;



import kr.co.branetor.kplayer.databinding.ViewKidsOnairCallbackScreenBinding;
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel;

/**
 * Implements one listener interface per event type, so a single instance can serve as the listener
 * for each of these event types.
 */
public final class KidsModeOnairCallbackScreen extends ConstraintLayout implements VideoPlayerEvents.OnMetaListener,
        VideoPlayerEvents.OnMuteListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnTimeListener,
        VideoPlayerEvents.OnBufferChangeListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener,
        AdvertisingEvents.OnBeforeCompleteListener,
        AdvertisingEvents.OnBeforePlayListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnFirstFrameListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnDisplayClickListener,
        VideoPlayerEvents.OnVisualQualityListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnAudioTracksListener,
        VideoPlayerEvents.OnAudioTrackChangedListener,
        VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnControlsListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdSkippedListener,
        VideoPlayerEvents.OnControlBarVisibilityListener,
        AdvertisingEvents.OnAdClickListener,
        VideoPlayerEvents.OnLevelsChangedListener,
        AdvertisingEvents.OnAdTimeListener,
        AdvertisingEvents.OnAdCompleteListener,
        VideoPlayerEvents.OnLevelsListener,
        AdvertisingEvents.OnAdCompanionsListener,
        AdvertisingEvents.OnAdScheduleListener,
        AdvertisingEvents.OnAdRequestListener,
        AdvertisingEvents.OnAdImpressionListener,
        AdvertisingEvents.OnAdErrorListener,
        AdvertisingEvents.OnAdStartedListener,
        RelatedPluginEvents.OnRelatedOpenListener,
        RelatedPluginEvents.OnRelatedCloseListener,
        RelatedPluginEvents.OnRelatedPlayListener {

    // Binding for the inflated layout, created once in the constructor and not read by any method
    // in this class.
    private final ViewKidsOnairCallbackScreenBinding mBinding;
    // Set by registerListeners and null until then; no other method here reads it.
    private JWPlayer mPlayer;
    // Starts as an empty string in the constructor, so getUrl returns a non-null value unless
    // setUrl is given null.
    private String url;

    public KidsModeOnairCallbackScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent and attach set to true adds the layout's root as a
        // child of this screen, so no separate addView is needed.
        mBinding = ViewKidsOnairCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true);
        url = "";
    }

    // Delegates with null attributes, so a screen built in code gets no XML attribute values.
    public KidsModeOnairCallbackScreen(Context context) {
        this(context, null);
    }

    // Empty body: the view model and owner are accepted, but nothing is observed.
    private void bindObserver(KidsOnairPlayerControlsViewModel viewModel, LifecycleOwner owner) {
    }

    // Empty body as well; no listeners are attached to the view model.
    private void bindListener(KidsOnairPlayerControlsViewModel viewModel) {
    }

    // Runs the observer helper before the listener helper, but both have empty bodies, so bind
    // leaves the screen's state unchanged.
    public void bind(KidsOnairPlayerControlsViewModel viewModel, LifecycleOwner owner) {
        bindObserver(viewModel, owner);
        bindListener(viewModel);
    }

    // Only keeps the reference in mPlayer; the screen is not added to the player's event listeners
    // here, and a second call replaces the stored player.
    public void registerListeners(JWPlayer jwPlayer) {
        mPlayer = jwPlayer;
    }

    // The playback-state handlers from here through onSeeked (metadata, mute, playlist,
    // fullscreen, time, buffering, idle, seeking) each ignore their event.
    @Override
    public void onMeta(MetaEvent event) {}

    @Override
    public void onMute(MuteEvent event) {}

    @Override
    public void onPlaylist(PlaylistEvent event) {}

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {}

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent event) {}

    @Override
    public void onFullscreen(FullscreenEvent event) {}

    @Override
    public void onTime(TimeEvent event) {}

    @Override
    public void onBufferChange(BufferChangeEvent event) {}

    @Override
    public void onBuffer(BufferEvent event) {}

    @Override
    public void onIdle(IdleEvent event) {}

    @Override
    public void onSeek(SeekEvent event) {}

    @Override
    public void onSeeked(SeekedEvent event) {}

    // Before-complete and before-play come from the advertising listener set; like the playback
    // handlers above, they take no action.
    @Override
    public void onBeforeComplete(BeforeCompleteEvent event) {}

    @Override
    public void onBeforePlay(BeforePlayEvent event) {}

    // Play, first-frame, pause, complete and display-click events are ignored, so this screen does
    // not react to taps on the video or to changes in play state.
    @Override
    public void onPlay(PlayEvent event) {}

    @Override
    public void onFirstFrame(FirstFrameEvent event) {}

    @Override
    public void onPause(PauseEvent event) {}

    @Override
    public void onComplete(CompleteEvent event) {}

    @Override
    public void onDisplayClick(DisplayClickEvent event) {}

    // Quality, error and setup-error events delivered to this screen are neither shown nor logged.
    @Override
    public void onVisualQuality(VisualQualityEvent event) {}

    @Override
    public void onError(ErrorEvent event) {}

    @Override
    public void onSetupError(SetupErrorEvent event) {}

    // Audio track events and caption list or change events leave the screen untouched.
    @Override
    public void onAudioTracks(AudioTracksEvent event) {}

    @Override
    public void onAudioTrackChanged(AudioTrackChangedEvent event) {}

    @Override
    public void onCaptionsList(CaptionsListEvent event) {}

    @Override
    public void onCaptionsChanged(CaptionsChangedEvent event) {}

    // Controls, control-bar visibility and level events are ignored, and the ad pause, play, skip
    // and click handlers mixed in among them are empty too.
    @Override
    public void onControls(ControlsEvent event) {}

    @Override
    public void onAdPause(AdPauseEvent event) {}

    @Override
    public void onAdPlay(AdPlayEvent event) {}

    @Override
    public void onAdSkipped(AdSkippedEvent event) {}

    @Override
    public void onControlBarVisibilityChanged(ControlBarVisibilityEvent event) {}

    @Override
    public void onAdClick(AdClickEvent event) {}

    @Override
    public void onLevelsChanged(LevelsChangedEvent event) {}

    // Ad time, complete, companion, schedule, request, impression, error and started events are
    // all ignored, so ad progress never changes this view.
    @Override
    public void onAdTime(AdTimeEvent event) {}

    @Override
    public void onAdComplete(AdCompleteEvent event) {}

    @Override
    public void onLevels(LevelsEvent event) {}

    @Override
    public void onAdCompanions(AdCompanionsEvent event) {}

    @Override
    public void onAdSchedule(AdScheduleEvent event) {}

    @Override
    public void onAdRequest(AdRequestEvent event) {}

    @Override
    public void onAdImpression(AdImpressionEvent event) {}

    @Override
    public void onAdError(AdErrorEvent event) {}

    @Override
    public void onAdStarted(AdStartedEvent event) {}

    // Open, close and play events from the related-content listener set are ignored as well.
    @Override
    public void onRelatedOpen(RelatedOpenEvent event) {}

    @Override
    public void onRelatedClose(RelatedCloseEvent event) {}

    @Override
    public void onRelatedPlay(RelatedPlayEvent event) {}

    // Returns the stored url, which is an empty string unless setUrl has changed it.
    public String getUrl() {
        return url;
    }

    // Stores the value as given, with no checks; null is accepted and getUrl later returns it.
    public void setUrl(String url) {
        this.url = url;
    }
}
