/*
 * Extends IAdEventListener with six more video player listeners, giving twenty-four callbacks, so
 * an implementation can also be passed wherever an IAdEventListener is expected. Constant's main
 * event list names twenty-three of these twenty-four event types.
 */
package ai.garsato.ad.listener;

import com.jwplayer.pub.api.events.*;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/**
 * Adds first-frame, fullscreen, mute, seek, seeked and volume callbacks to the IAdEventListener set.
 */
public interface IMainEventListener extends IAdEventListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnVolumeListener {
    /**
     * All eighteen IAdEventListener methods are restated below alongside the six new ones. The
     * restatements change nothing, since the same signatures are already inherited.
     */
    @Override
    void onAdBreakEnd(AdBreakEndEvent event);

    @Override
    void onAdBreakStart(AdBreakStartEvent event);

    @Override
    void onAdComplete(AdCompleteEvent event);

    @Override
    void onAdImpression(AdImpressionEvent event);

    @Override
    void onAdPause(AdPauseEvent event);

    @Override
    void onAdPlay(AdPlayEvent event);

    @Override
    void onAdSkipped(AdSkippedEvent event);

    @Override
    void onAdTime(AdTimeEvent event);

    @Override
    void onAdViewableImpression(AdViewableImpressionEvent event);

    @Override
    void onBeforeComplete(BeforeCompleteEvent event);

    @Override
    void onBeforePlay(BeforePlayEvent event);

    @Override
    void onComplete(CompleteEvent event);

    @Override
    void onFirstFrame(FirstFrameEvent event);

    @Override
    void onFullscreen(FullscreenEvent event);

    @Override
    void onIdle(IdleEvent event);

    @Override
    void onMeta(MetaEvent event);

    @Override
    void onMute(MuteEvent event);

    @Override
    void onPause(PauseEvent event);

    @Override
    void onPipClose(PipCloseEvent event);

    @Override
    void onPipOpen(PipOpenEvent event);

    @Override
    void onPlay(PlayEvent event);

    @Override
    void onSeek(SeekEvent event);

    @Override
    void onSeeked(SeekedEvent event);

    @Override
    void onVolume(VolumeEvent event);
}
