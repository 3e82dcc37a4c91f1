// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;

public interface VideoPlayerEvents {
    interface OnReadyListener extends EventListener { void onReady(ReadyEvent event); }
    interface OnIdleListener extends EventListener { void onIdle(IdleEvent event); }
    interface OnBufferListener extends EventListener { void onBuffer(BufferEvent event); }
    interface OnBufferChangeListener extends EventListener { void onBufferChange(BufferChangeEvent event); }
    interface OnPlayListener extends EventListener { void onPlay(PlayEvent event); }
    interface OnPauseListener extends EventListener { void onPause(PauseEvent event); }
    interface OnFirstFrameListener extends EventListener { void onFirstFrame(FirstFrameEvent event); }
    interface OnTimeListener extends EventListener { void onTime(TimeEvent event); }
    interface OnSeekListener extends EventListener { void onSeek(SeekEvent event); }
    interface OnSeekedListener extends EventListener { void onSeeked(SeekedEvent event); }
    interface OnCompleteListener extends EventListener { void onComplete(CompleteEvent event); }
    interface OnPlaylistCompleteListener extends EventListener { void onPlaylistComplete(PlaylistCompleteEvent event); }
    interface OnPlaylistListener extends EventListener { void onPlaylist(PlaylistEvent event); }
    interface OnPlaylistItemListener extends EventListener { void onPlaylistItem(PlaylistItemEvent event); }
    interface OnErrorListener extends EventListener { void onError(ErrorEvent event); }
    interface OnSetupErrorListener extends EventListener { void onSetupError(SetupErrorEvent event); }
    interface OnFullscreenListener extends EventListener { void onFullscreen(FullscreenEvent event); }
    interface OnMuteListener extends EventListener { void onMute(MuteEvent event); }
    interface OnVolumeListener extends EventListener { void onVolume(VolumeEvent event); }
    interface OnControlsListener extends EventListener { void onControls(ControlsEvent event); }
    interface OnControlBarVisibilityListener extends EventListener { void onControlBarVisibilityChanged(ControlBarVisibilityEvent event); }
    interface OnDisplayClickListener extends EventListener { void onDisplayClick(DisplayClickEvent event); }
    interface OnMetaListener extends EventListener { void onMeta(MetaEvent event); }
    interface OnExternalMetadataListener extends EventListener { void onExternalMetadata(ExternalMetadataEvent event); }
    interface OnInPlaylistTimedMetadataListener extends EventListener { void onInPlaylistTimedMetadata(InPlaylistTimedMetadataEvent event); }
    interface OnLevelsListener extends EventListener { void onLevels(LevelsEvent event); }
    interface OnLevelsChangedListener extends EventListener { void onLevelsChanged(LevelsChangedEvent event); }
    interface OnVisualQualityListener extends EventListener { void onVisualQuality(VisualQualityEvent event); }
    interface OnAudioTracksListener extends EventListener { void onAudioTracks(AudioTracksEvent event); }
    interface OnAudioTrackChangedListener extends EventListener { void onAudioTrackChanged(AudioTrackChangedEvent event); }
    interface OnCaptionsListListener extends EventListener { void onCaptionsList(CaptionsListEvent event); }
    interface OnCaptionsChangedListener extends EventListener { void onCaptionsChanged(CaptionsChangedEvent event); }
    interface OnPipOpenListener extends EventListener { void onPipOpen(PipOpenEvent event); }
    interface OnPipCloseListener extends EventListener { void onPipClose(PipCloseEvent event); }
}
