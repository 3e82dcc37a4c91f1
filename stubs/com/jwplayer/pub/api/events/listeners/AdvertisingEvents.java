// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompanionsEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdErrorEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdRequestEvent;
import com.jwplayer.pub.api.events.AdScheduleEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdStartedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.BeforeCompleteEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;

public interface AdvertisingEvents {
    interface OnBeforePlayListener extends EventListener { void onBeforePlay(BeforePlayEvent event); }
    interface OnBeforeCompleteListener extends EventListener { void onBeforeComplete(BeforeCompleteEvent event); }
    interface OnAdBreakStartListener extends EventListener { void onAdBreakStart(AdBreakStartEvent event); }
    interface OnAdBreakEndListener extends EventListener { void onAdBreakEnd(AdBreakEndEvent event); }
    interface OnAdRequestListener extends EventListener { void onAdRequest(AdRequestEvent event); }
    interface OnAdScheduleListener extends EventListener { void onAdSchedule(AdScheduleEvent event); }
    interface OnAdImpressionListener extends EventListener { void onAdImpression(AdImpressionEvent event); }
    interface OnAdViewableImpressionListener extends EventListener { void onAdViewableImpression(AdViewableImpressionEvent event); }
    interface OnAdMetaListener extends EventListener { void onAdMeta(AdMetaEvent event); }
    interface OnAdStartedListener extends EventListener { void onAdStarted(AdStartedEvent event); }
    interface OnAdPlayListener extends EventListener { void onAdPlay(AdPlayEvent event); }
    interface OnAdPauseListener extends EventListener { void onAdPause(AdPauseEvent event); }
    interface OnAdTimeListener extends EventListener { void onAdTime(AdTimeEvent event); }
    interface OnAdClickListener extends EventListener { void onAdClick(AdClickEvent event); }
    interface OnAdCompanionsListener extends EventListener { void onAdCompanions(AdCompanionsEvent event); }
    interface OnAdSkippedListener extends EventListener { void onAdSkipped(AdSkippedEvent event); }
    interface OnAdCompleteListener extends EventListener { void onAdComplete(AdCompleteEvent event); }
    interface OnAdErrorListener extends EventListener { void onAdError(AdErrorEvent event); }
}
