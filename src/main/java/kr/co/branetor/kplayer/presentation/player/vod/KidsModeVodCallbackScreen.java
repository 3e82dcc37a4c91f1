/*
 * Provides a ConstraintLayout that inflates the kids VOD callback layout into itself and exposes
 * its list view, its empty-state container, a URL string and a stored player reference through
 * getters and setters. It also implements the JW Player listener interfaces for playback,
 * advertising and related-content events. Every handler has an empty body, so an instance can be
 * handed to the player for any of those event types without reacting to them. The constructor
 * fills the view fields from the binding. Later setter calls only replace field values and never
 * change the view hierarchy. Apart from getters returning what the constructor or a setter stored,
 * no method depends on another having run first.
 */
package kr.co.branetor.kplayer.presentation.player.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.JWPlayer;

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
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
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
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdClickListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdCompanionsListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdCompleteListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdErrorListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdImpressionListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdPauseListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdPlayListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdRequestListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdScheduleListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdSkippedListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdStartedListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdTimeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAudioTrackChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnAudioTracksListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnBeforeCompleteListener;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnBeforePlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnBufferChangeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnBufferListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnCaptionsChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnCaptionsListListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnControlBarVisibilityListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnControlsListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnDisplayClickListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnErrorListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnFirstFrameListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnFullscreenListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnIdleListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnLevelsChangedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnLevelsListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnMetaListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnMuteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPauseListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistCompleteListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents.OnRelatedCloseListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents.OnRelatedOpenListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents.OnRelatedPlayListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSeekListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSeekedListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSetupErrorListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnTimeListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnVisualQualityListener;

import kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBinding;

/**
 * The imports show that the interfaces come from three JW Player groups: VideoPlayerEvents,
 * AdvertisingEvents (which also supplies the before-play and before-complete listeners) and
 * RelatedPluginEvents. Because the class is final, it cannot be subclassed to fill in the
 * handlers, so any behaviour has to be added here.
 */
public final class KidsModeVodCallbackScreen extends ConstraintLayout implements OnMetaListener, OnCompleteListener, OnPlaylistListener, OnPlaylistItemListener, OnTimeListener, OnDisplayClickListener, OnIdleListener, OnSeekListener, OnLevelsListener, OnCaptionsChangedListener, OnBufferListener, OnPauseListener, OnMuteListener, OnSeekedListener, OnLevelsChangedListener, OnFullscreenListener, OnRelatedCloseListener, OnPlayListener, OnControlBarVisibilityListener, OnControlsListener, OnRelatedOpenListener, OnRelatedPlayListener, OnSetupErrorListener, OnPlaylistCompleteListener, OnVisualQualityListener, OnFirstFrameListener, OnCaptionsListListener, OnBeforeCompleteListener, OnBeforePlayListener, OnBufferChangeListener, OnErrorListener, OnAdTimeListener, OnAdScheduleListener, OnAdPlayListener, OnAdPauseListener, OnAdImpressionListener, OnAdClickListener, OnAdErrorListener, OnAdCompleteListener, OnAdSkippedListener, OnAdCompanionsListener, OnAdRequestListener, OnAudioTrackChangedListener, OnAudioTracksListener, OnAdStartedListener {
    /**
     * Kept for the view's lifetime. Its children were attached to this layout in the constructor,
     * and nothing in this class detaches them, whatever the other fields later point to.
     */
    private final ViewKidsVodCallbackScreenBinding mBinding;
    /**
     * Starts as an empty string, so getUrl returns a non-null value unless setUrl is later passed
     * null.
     */
    private String url;
    /**
     * Holds the binding's rvKids after construction, and afterwards whatever setMKidsPlayList last
     * received.
     */
    private RecyclerView mKidsPlayList;
    /**
     * Holds the binding's clNoItem after construction; setMNoItemContainer can redirect it.
     */
    private ConstraintLayout mNoItemContainer;

    /**
     * Null until registerListeners runs, and null again if that method is passed null.
     */
    private JWPlayer mPlayer;

    // Only keeps a reference to the player; no listeners are attached here.
    public final void registerListeners(JWPlayer jwPlayer) {
        // Each call overwrites the earlier reference.
        mPlayer = jwPlayer;
    }

    /**
     * Only the field changes. The RecyclerView inflated in the constructor remains a child of this
     * layout, so after this call getMKidsPlayList returns the passed view rather than the inflated
     * one.
     */
    public final void setMKidsPlayList(RecyclerView recyclerView) {
        mKidsPlayList = recyclerView;
    }

    /**
     * Follows the same rule as setMKidsPlayList: the inflated clNoItem stays attached, and only
     * the getter's result changes.
     */
    public final void setMNoItemContainer(ConstraintLayout constraintLayout) {
        mNoItemContainer = constraintLayout;
    }

    /**
     * No check is made, so null or blank values are stored and returned exactly as given.
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android's LayoutInflater calls this two-argument form for views declared in XML. super must
     * run before inflation, because inflating with this as the parent needs an initialised view.
     */
    public KidsModeVodCallbackScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the layout's contents are added as children of this
        // ConstraintLayout instead of being returned detached.
        ViewKidsVodCallbackScreenBinding inflate = ViewKidsVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding = inflate;
        url = "";
        RecyclerView recyclerView = mBinding.rvKids;
        mKidsPlayList = recyclerView;
        ConstraintLayout constraintLayout = mBinding.clNoItem;
        mNoItemContainer = constraintLayout;
    }

    /**
     * Passes a null AttributeSet, so instances created in code take the same inflation path as
     * instances created from XML.
     */
    public KidsModeVodCallbackScreen(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Returns the current field value, which may differ from mBinding.rvKids after
     * setMKidsPlayList has been called.
     */
    public final RecyclerView getMKidsPlayList() {
        return this.mKidsPlayList;
    }

    public final ConstraintLayout getMNoItemContainer() {
        return this.mNoItemContainer;
    }

    public final String getUrl() {
        return this.url;
    }

    // All player callbacks are intentionally no-ops.

    @Override
    public void onBeforePlay(BeforePlayEvent beforePlayEvent) {
    }

    /**
     * A SetupErrorEvent is dropped here, so this object on its own neither shows nor records a
     * player setup failure.
     */
    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
    }

    @Override
    public void onIdle(IdleEvent idleEvent) {
    }

    @Override
    public void onBuffer(BufferEvent bufferEvent) {
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
    }

    @Override
    public void onPause(PauseEvent pauseEvent) {
    }

    @Override
    public void onFirstFrame(FirstFrameEvent firstFrameEvent) {
    }

    @Override
    public void onVisualQuality(VisualQualityEvent visualQualityEvent) {
    }

    @Override
    public void onBeforeComplete(BeforeCompleteEvent beforeCompleteEvent) {
    }

    /**
     * The end of an item triggers no update of the list or empty-state views held in the fields
     * above.
     */
    @Override
    public void onComplete(CompleteEvent completedEvent) {
    }

    /**
     * Nothing here uses the PlaylistEvent to fill mKidsPlayList or to toggle mNoItemContainer.
     */
    @Override
    public void onPlaylist(PlaylistEvent playlistEvent) {
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
    }

    /**
     * Playback errors are discarded the same way as setup errors, so nothing in this class reacts
     * to them.
     */
    @Override
    public void onError(ErrorEvent errorEvent) {
    }

    @Override
    public void onControls(ControlsEvent controlsEvent) {
    }

    @Override
    public void onFullscreen(FullscreenEvent fullScreenEvent) {
    }

    @Override
    public void onCaptionsList(CaptionsListEvent captionsListEvent) {
    }

    @Override
    public void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
    }

    @Override
    public void onLevels(LevelsEvent levelsEvent) {
    }

    @Override
    public void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
    }

    @Override
    public void onSeeked(SeekedEvent seekedEvent) {
    }

    @Override
    public void onSeek(SeekEvent seekEvent) {
    }

    /**
     * Position updates are ignored, so nothing here depends on how often the player sends them.
     */
    @Override
    public void onTime(TimeEvent time) {
    }

    @Override
    public void onDisplayClick(DisplayClickEvent displayClickEvent) {
    }

    @Override
    public void onMute(MuteEvent muteEvent) {
    }

    @Override
    public void onBufferChange(BufferChangeEvent bufferChangeEvent) {
    }

    @Override
    public void onMeta(MetaEvent metaEvent) {
    }

    @Override
    public void onAudioTracks(AudioTracksEvent audioTracksEvent) {
    }

    @Override
    public void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangeEvent) {
    }

    @Override
    public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityChangedEvent) {
    }

    /**
     * These three related-content handlers belong to RelatedPluginEvents, and like the rest they
     * leave the view untouched.
     */
    @Override
    public void onRelatedClose(RelatedCloseEvent eventRelated) {
    }

    @Override
    public void onRelatedOpen(RelatedOpenEvent eventRelated) {
    }

    @Override
    public void onRelatedPlay(RelatedPlayEvent eventRelated) {
    }

    /**
     * From here to the end, the handlers serve the AdvertisingEvents interfaces. None of them
     * reads its event, so ad requests, scheduling and ad playback leave this view's fields
     * unchanged.
     */
    @Override
    public void onAdRequest(AdRequestEvent offeredEvent) {
    }

    @Override
    public void onAdSchedule(AdScheduleEvent availableEvent) {
    }

    @Override
    public void onAdImpression(AdImpressionEvent impressionEvent) {
    }

    @Override
    public void onAdStarted(AdStartedEvent startedEvent) {
    }

    @Override
    public void onAdTime(AdTimeEvent adTimeEvent) {
    }

    @Override
    public void onAdComplete(AdCompleteEvent completedEvent) {
    }

    @Override
    public void onAdSkipped(AdSkippedEvent skippedEvent) {
    }

    /**
     * An ad error is dropped like the other ad events, and the stored mPlayer is not consulted.
     */
    @Override
    public void onAdError(AdErrorEvent errorEvent) {
    }

    @Override
    public void onAdCompanions(AdCompanionsEvent eventCompanions) {
    }

    @Override
    public void onAdPlay(AdPlayEvent clientAdPlayEvent) {
    }

    @Override
    public void onAdPause(AdPauseEvent clientAdPauseEvent) {
    }

    @Override
    public void onAdClick(AdClickEvent clientAdClickEvent) {
    }
}
