package kr.co.branetor.kplayer.presentation.player.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.JWPlayer;

import playerevents.AdClickEvent;
import playerevents.AdCompanionsEvent;
import playerevents.AdCompleteEvent;
import playerevents.AdErrorEvent;
import playerevents.AdImpressionEvent;
import playerevents.AdPauseEvent;
import playerevents.AdPlayEvent;
import playerevents.AdRequestEvent;
import playerevents.AdScheduleEvent;
import playerevents.AdSkippedEvent;
import playerevents.AdStartedEvent;
import playerevents.AdTimeEvent;
import playerevents.AudioTrackChangedEvent;
import playerevents.AudioTracksEvent;
import playerevents.BeforeCompleteEvent;
import playerevents.BeforePlayEvent;
import playerevents.BufferChangeEvent;
import playerevents.BufferEvent;
import playerevents.CaptionsChangedEvent;
import playerevents.CaptionsListEvent;
import playerevents.CompleteEvent;
import playerevents.ControlBarVisibilityEvent;
import playerevents.ControlsEvent;
import playerevents.DisplayClickEvent;
import playerevents.ErrorEvent;
import playerevents.FirstFrameEvent;
import playerevents.FullscreenEvent;
import playerevents.IdleEvent;
import playerevents.LevelsChangedEvent;
import playerevents.LevelsEvent;
import playerevents.MetaEvent;
import playerevents.MuteEvent;
import playerevents.PauseEvent;
import playerevents.PlayEvent;
import playerevents.PlaylistCompleteEvent;
import playerevents.PlaylistEvent;
import playerevents.PlaylistItemEvent;
import playerevents.RelatedCloseEvent;
import playerevents.RelatedOpenEvent;
import playerevents.RelatedPlayEvent;
import playerevents.SeekEvent;
import playerevents.SeekedEvent;
import playerevents.SetupErrorEvent;
import playerevents.TimeEvent;
import playerevents.VisualQualityEvent;

import playerlisteners.OnAdClickListener;
import playerlisteners.OnAdCompanionsListener;
import playerlisteners.OnAdCompleteListener;
import playerlisteners.OnAdErrorListener;
import playerlisteners.OnAdImpressionListener;
import playerlisteners.OnAdPauseListener;
import playerlisteners.OnAdPlayListener;
import playerlisteners.OnAdRequestListener;
import playerlisteners.OnAdScheduleListener;
import playerlisteners.OnAdSkippedListener;
import playerlisteners.OnAdStartedListener;
import playerlisteners.OnAdTimeListener;
import playerlisteners.OnAudioTrackChangedListener;
import playerlisteners.OnAudioTracksListener;
import playerlisteners.OnBeforeCompleteListener;
import playerlisteners.OnBeforePlayListener;
import playerlisteners.OnBufferChangeListener;
import playerlisteners.OnBufferListener;
import playerlisteners.OnCaptionsChangedListener;
import playerlisteners.OnCaptionsListListener;
import playerlisteners.OnCompleteListener;
import playerlisteners.OnControlBarVisibilityListener;
import playerlisteners.OnControlsListener;
import playerlisteners.OnDisplayClickListener;
import playerlisteners.OnErrorListener;
import playerlisteners.OnFirstFrameListener;
import playerlisteners.OnFullscreenListener;
import playerlisteners.OnIdleListener;
import playerlisteners.OnLevelsChangedListener;
import playerlisteners.OnLevelsListener;
import playerlisteners.OnMetaListener;
import playerlisteners.OnMuteListener;
import playerlisteners.OnPauseListener;
import playerlisteners.OnPlayListener;
import playerlisteners.OnPlaylistCompleteListener;
import playerlisteners.OnPlaylistItemListener;
import playerlisteners.OnPlaylistListener;
import playerlisteners.OnRelatedCloseListener;
import playerlisteners.OnRelatedOpenListener;
import playerlisteners.OnRelatedPlayListener;
import playerlisteners.OnSeekListener;
import playerlisteners.OnSeekedListener;
import playerlisteners.OnSetupErrorListener;
import playerlisteners.OnTimeListener;
import playerlisteners.OnVisualQualityListener;

import kr.co.branetor.kplayer.databinding.ViewKidsVodCallbackScreenBinding;

/**
 * Receives every player event type through the implemented listener interfaces, and every callback
 * body is empty. Registering this view with a player changes nothing on screen; it only carries
 * the playlist list, the no-item container and a url.
 */
public final class KidsModeVodCallbackScreen extends ConstraintLayout implements OnMetaListener, OnCompleteListener, OnPlaylistListener, OnPlaylistItemListener, OnTimeListener, OnDisplayClickListener, OnIdleListener, OnSeekListener, OnLevelsListener, OnCaptionsChangedListener, OnBufferListener, OnPauseListener, OnMuteListener, OnSeekedListener, OnLevelsChangedListener, OnFullscreenListener, OnRelatedCloseListener, OnPlayListener, OnControlBarVisibilityListener, OnControlsListener, OnRelatedOpenListener, OnRelatedPlayListener, OnSetupErrorListener, OnPlaylistCompleteListener, OnVisualQualityListener, OnFirstFrameListener, OnCaptionsListListener, OnBeforeCompleteListener, OnBeforePlayListener, OnBufferChangeListener, OnErrorListener, OnAdTimeListener, OnAdScheduleListener, OnAdPlayListener, OnAdPauseListener, OnAdImpressionListener, OnAdClickListener, OnAdErrorListener, OnAdCompleteListener, OnAdSkippedListener, OnAdCompanionsListener, OnAdRequestListener, OnAudioTrackChangedListener, OnAudioTracksListener, OnAdStartedListener {
    private final ViewKidsVodCallbackScreenBinding mBinding;
    /**
     * The constructor starts this as an empty string. setUrl stores any value unchanged, null
     * included, so getUrl can return null after such a call.
     */
    private String url;
    /**
     * Defaults to the inflated rvKids. setMKidsPlayList can point it at a different RecyclerView;
     * the inflated one stays in the layout, and the getter returns the replacement from then on.
     */
    private RecyclerView mKidsPlayList;
    /**
     * Defaults to the inflated clNoItem, and follows the same replacement rule as mKidsPlayList.
     */
    private ConstraintLayout mNoItemContainer;

    /**
     * Stays null until registerListeners runs, and nothing in this class reads it.
     */
    private JWPlayer mPlayer;

    // Only keeps a reference to the player; no listeners are attached here.
    public final void registerListeners(JWPlayer jwPlayer) {
        mPlayer = jwPlayer;
    }

    public final void setMKidsPlayList(RecyclerView recyclerView) {
        mKidsPlayList = recyclerView;
    }

    public final void setMNoItemContainer(ConstraintLayout constraintLayout) {
        mNoItemContainer = constraintLayout;
    }

    public final void setUrl(String str) {
        url = str;
    }

    public KidsModeVodCallbackScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToParent true adds the layout's children directly into this
        // ConstraintLayout. It must happen before rvKids and clNoItem are read below, because they
        // come from this binding.
        ViewKidsVodCallbackScreenBinding inflate = ViewKidsVodCallbackScreenBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding = inflate;
        url = "";
        RecyclerView recyclerView = mBinding.rvKids;
        mKidsPlayList = recyclerView;
        ConstraintLayout constraintLayout = mBinding.clNoItem;
        mNoItemContainer = constraintLayout;
    }

    /**
     * Passes null attributes, so any XML styling is skipped and only the inflated layout defines
     * the view.
     */
    public KidsModeVodCallbackScreen(Context context) {
        this(context, (AttributeSet) null);
    }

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
     * Setup errors are consumed here without any visible effect from this view.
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

    @Override
    public void onComplete(CompleteEvent completedEvent) {
    }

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
     * Playback errors are likewise ignored here, so any reaction to them has to be handled by
     * another listener on the player.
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
     * Time updates arrive repeatedly during playback; the empty body keeps each one free of work.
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
     * The ad callbacks below follow the same rule as the playback ones: each event is accepted and
     * dropped.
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
