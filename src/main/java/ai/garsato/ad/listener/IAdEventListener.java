/*
 * Combines eighteen single-method JW Player listener interfaces into one type, eleven from
 * AdvertisingEvents and seven from VideoPlayerEvents, so one object can receive both ad and
 * content playback events. Each event type in Constant's ad event list has a callback here, and
 * that list covers fourteen of the eighteen.
 */
package ai.garsato.ad.listener;

import com.jwplayer.pub.api.events.*;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/**
 * Every callback must be implemented; none has a default body.
 */
public interface IAdEventListener extends AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdTimeListener, AdvertisingEvents.OnAdViewableImpressionListener, AdvertisingEvents.OnBeforeCompleteListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPipCloseListener, VideoPlayerEvents.OnPipOpenListener, VideoPlayerEvents.OnPlayListener {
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
    void onIdle(IdleEvent event);

    @Override
    void onMeta(MetaEvent event);

    @Override
    void onPause(PauseEvent event);

    @Override
    void onPipClose(PipCloseEvent event);

    @Override
    void onPipOpen(PipOpenEvent event);

    @Override
    void onPlay(PlayEvent event);
}
