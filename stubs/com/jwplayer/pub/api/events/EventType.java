// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.lang.reflect.InvocationTargetException;

/** Each type names the listener interface whose one method receives it. */
public enum EventType {
    READY(VideoPlayerEvents.OnReadyListener.class),
    IDLE(VideoPlayerEvents.OnIdleListener.class),
    BUFFER(VideoPlayerEvents.OnBufferListener.class),
    BUFFER_CHANGE(VideoPlayerEvents.OnBufferChangeListener.class),
    BEFORE_PLAY(AdvertisingEvents.OnBeforePlayListener.class),
    PLAY(VideoPlayerEvents.OnPlayListener.class),
    PAUSE(VideoPlayerEvents.OnPauseListener.class),
    FIRST_FRAME(VideoPlayerEvents.OnFirstFrameListener.class),
    TIME(VideoPlayerEvents.OnTimeListener.class),
    SEEK(VideoPlayerEvents.OnSeekListener.class),
    SEEKED(VideoPlayerEvents.OnSeekedListener.class),
    BEFORE_COMPLETE(AdvertisingEvents.OnBeforeCompleteListener.class),
    COMPLETE(VideoPlayerEvents.OnCompleteListener.class),
    PLAYLIST_COMPLETE(VideoPlayerEvents.OnPlaylistCompleteListener.class),
    PLAYLIST(VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM(VideoPlayerEvents.OnPlaylistItemListener.class),
    ERROR(VideoPlayerEvents.OnErrorListener.class),
    SETUP_ERROR(VideoPlayerEvents.OnSetupErrorListener.class),
    FULLSCREEN(VideoPlayerEvents.OnFullscreenListener.class),
    MUTE(VideoPlayerEvents.OnMuteListener.class),
    VOLUME(VideoPlayerEvents.OnVolumeListener.class),
    CONTROLS(VideoPlayerEvents.OnControlsListener.class),
    CONTROLBAR_VISIBILITY(VideoPlayerEvents.OnControlBarVisibilityListener.class),
    DISPLAY_CLICK(VideoPlayerEvents.OnDisplayClickListener.class),
    META(VideoPlayerEvents.OnMetaListener.class),
    EXTERNAL_METADATA(VideoPlayerEvents.OnExternalMetadataListener.class),
    IN_PLAYLIST_TIMED_METADATA(VideoPlayerEvents.OnInPlaylistTimedMetadataListener.class),
    LEVELS(VideoPlayerEvents.OnLevelsListener.class),
    LEVELS_CHANGED(VideoPlayerEvents.OnLevelsChangedListener.class),
    VISUAL_QUALITY(VideoPlayerEvents.OnVisualQualityListener.class),
    AUDIO_TRACKS(VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED(VideoPlayerEvents.OnAudioTrackChangedListener.class),
    CAPTIONS_LIST(VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED(VideoPlayerEvents.OnCaptionsChangedListener.class),
    PIP_OPEN(VideoPlayerEvents.OnPipOpenListener.class),
    PIP_CLOSE(VideoPlayerEvents.OnPipCloseListener.class),
    RELATED_OPEN(RelatedPluginEvents.OnRelatedOpenListener.class),
    RELATED_CLOSE(RelatedPluginEvents.OnRelatedCloseListener.class),
    RELATED_PLAY(RelatedPluginEvents.OnRelatedPlayListener.class),
    AD_BREAK_START(AdvertisingEvents.OnAdBreakStartListener.class),
    AD_BREAK_END(AdvertisingEvents.OnAdBreakEndListener.class),
    AD_REQUEST(AdvertisingEvents.OnAdRequestListener.class),
    AD_SCHEDULE(AdvertisingEvents.OnAdScheduleListener.class),
    AD_IMPRESSION(AdvertisingEvents.OnAdImpressionListener.class),
    AD_VIEWABLE_IMPRESSION(AdvertisingEvents.OnAdViewableImpressionListener.class),
    AD_META(AdvertisingEvents.OnAdMetaListener.class),
    AD_STARTED(AdvertisingEvents.OnAdStartedListener.class),
    AD_PLAY(AdvertisingEvents.OnAdPlayListener.class),
    AD_PAUSE(AdvertisingEvents.OnAdPauseListener.class),
    AD_TIME(AdvertisingEvents.OnAdTimeListener.class),
    AD_CLICK(AdvertisingEvents.OnAdClickListener.class),
    AD_COMPANIONS(AdvertisingEvents.OnAdCompanionsListener.class),
    AD_SKIPPED(AdvertisingEvents.OnAdSkippedListener.class),
    AD_COMPLETE(AdvertisingEvents.OnAdCompleteListener.class),
    AD_ERROR(AdvertisingEvents.OnAdErrorListener.class);

    private final Class<? extends EventListener> listenerClass;

    EventType(Class<? extends EventListener> listenerClass) { this.listenerClass = listenerClass; }

    public Class<? extends EventListener> getListenerClass() { return listenerClass; }

    /** Hands the event to the listener's single callback. */
    public void deliver(EventListener listener, Event event) {
        try {
            listenerClass.getMethods()[0].invoke(listener, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }
}
