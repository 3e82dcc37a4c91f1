/*
 * Routes one event to a set of listeners in three steps. The int kind fixed at construction picks
 * which enum type the incoming constant is read as. The constant's ordinal picks which Event
 * subclass the event is cast to. Each element of the set is then cast to the matching listener
 * interface and given the event, in the set's iteration order. The Handler is only passed up to
 * EventSource; dispatch itself calls listeners directly on the calling thread. Callers must pass a
 * constant, event and listeners whose types agree with kind, because each mismatch surfaces as a
 * ClassCastException.
 */
package events;

import android.os.Handler;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import app.event2.ConfigIndexEvent;
import app.event2.CodeMessageEvent;
import app.event2.CodeNameEvent;
import app.event2.CodeNameEventB;
import app.event2.EnabledEventB;
import app.event2.EnabledEventC;
import com.jwplayer.pub.api.events.listeners.EventListener;
import app.event2.FlagEvent;
import app.event2.IndexEvent;
import app.event2.IndexEvent2;
import app.event2.IndexEventB;
import app.event2.IndexEventC;
import app.event2.IndexEventD;
import app.event2.IntValueEvent;
import app.event2.ItemsEvent;
import app.event2.ItemsEventB;
import app.event2.ListIndexEvent;
import app.event2.MediaInfoEvent;
import app.event2.NamedCodeEventB;
import app.event2.PlaylistUpdate;
import app.event2.PositionEvent;
import app.event2.PositionEventB;
import app.event2.PositionSourceEvent;
import app.event2.SimpleEventAB;
import app.event2.SimpleEventAC;
import app.event2.SimpleEventB;
import app.event2.SimpleEventD;
import app.event2.SimpleEventE;
import app.event2.SimpleEventF;
import app.event2.SimpleEventG;
import app.event2.SimpleEventH;
import app.event2.SimpleEventI;
import app.event2.SimpleEventJ;
import app.event2.SimpleEventK;
import app.event2.SimpleEventL;
import app.event2.SimpleEventN;
import app.event2.SimpleEventP;
import app.event2.SimpleEventQ;
import app.event2.SimpleEventR;
import app.event2.SimpleEventT;
import app.event2.SimpleEventV;
import app.event2.SimpleEventW;
import app.event2.SimpleEventX;
import app.event2.SimpleEventY;
import app.event2.SimpleIndexEvent;
import app.event2.ToggleEvent;
import app.event2.ToggleStateEvent;
import events2.AdEvent;
import events2.AdViewEvent;
import events2.AudioEvent;
import events2.BufferEvent;
import events2.CaptionEvent;
import events2.CastEvent;
import events2.ControlsEvent;
import events2.FullscreenEvent;
import events2.LevelsEvent;
import events2.PlayerStateEvent;
import events2.PlaylistEvent;
import events2.SetupEvent;
import events2.VolumeEvent;
import listeners.AdListener2;
import listeners.AnalyticsListener2;
import listeners.AudioListener;
import listeners.BannerListener;
import listeners.BitrateListener;
import listeners.ChunkListener;
import listeners.ClickListener;
import listeners.ClockListener;
import listeners.CompanionListener;
import listeners.CueListener;
import listeners.DecoderListener;
import listeners.DrmListener;
import listeners.ErrorDetailListener;
import listeners.ErrorListener;
import listeners.FormatListener;
import listeners.LayoutListener;
import listeners.ManifestListener;
import listeners.PauseListener;
import listeners.PlayerEventListener;
import listeners.PositionListener;
import listeners.PrepareListener;
import listeners.ProfileListener;
import listeners.ProgressListener;
import listeners.QualityListener;
import listeners.ReloadListener;
import listeners.RefreshListener;
import listeners.RenderListener;
import listeners.RetryListener;
import listeners.SeekListener;
import listeners.SkipListener;
import listeners.SourceListener;
import listeners.StallListener;
import listeners.StartListener;
import listeners.StateListener;
import listeners.SubtitleListener;
import listeners.TextListener;
import listeners.ThumbnailListener;
import listeners.TimelineListener;
import listeners.TrackListener;
import listeners.ViewabilityListener;
import player.event.PlaybackEvent;
import player.event.PlayerEventHandler;
import player.event.PlayerEventType;
import player.event.SeekRangeEvent;
import player.event.TrackEvent;

/**
 * Final subclass of EventSource whose only added state is kind; the dispatch override holds the
 * whole routing table as nested switches.
 */
public final class ListenerDispatcher extends EventSource {
    /**
     * Selects the enum family read in dispatch. Values 0 through 12 each have their own branch,
     * and any other value, such as 13 or -1, goes to the VolumeEvent default branch. Being final,
     * it cannot change after construction, so one instance serves a single family for its whole
     * life.
     */
    public final int kind;

    /**
     * No range check is done on kind, so an out-of-range value is accepted here and silently
     * routes every later dispatch to the default branch.
     */
    public ListenerDispatcher(Handler handler, int kind) {
        // The Handler is only forwarded to the superclass; nothing in this class reads it.
        super(handler);
        this.kind = kind;
    }

    /**
     * The raw Enum and Set parameters leave type agreement to run-time casts. A null set throws
     * NullPointerException at iterator(). A null constant passes its cast and then fails at
     * ordinal(). A null event passes its cast and reaches the listeners as null. An ordinal with
     * no case in its family falls out of the inner switch and nothing happens, for example kind 1
     * with AudioEvent ordinal 5. An empty set notifies nothing in every branch, including the ones
     * that throw.
     */
    @Override
    public final void dispatch(Enum anEnum, Set set, Event event) {
        // Selection by kind happens before anEnum is examined. A constant of the wrong enum type
        // for this kind therefore throws ClassCastException at the cast below, before any listener
        // runs.
        switch (this.kind) {
            case 0:
                // Kind 0 has the largest table, with ordinals 0 through 19. An AdEvent with
                // ordinal 20 or above reaches no case and returns without touching the set.
                AdEvent ev = (AdEvent) anEnum;
                switch (ev.ordinal()) {
                    case 0:
                        // The event is cast before iterating, so a mismatched event throws even
                        // when the set is empty and no listener would have been reached.
                        IndexEvent indexEvent = (IndexEvent) event;
                        Iterator it_0 = set.iterator();
                        // Each element is cast one at a time. A foreign listener type throws
                        // partway through, after the listeners ahead of it in iteration order have
                        // already received the event, so a failed dispatch can be partly
                        // delivered.
                        while (it_0.hasNext()) {
                            ((PlayerEventListener) it_0.next()).onPlayerEvent(indexEvent);
                        }
                        // Each inner break stops fall-through into the next ordinal's case, which
                        // would recast the same event to another subclass and throw.
                        break;

                    case 1:
                        // For example, kind 0, ordinal 1, an IntValueEvent and two AdListener2
                        // entries give two onAd calls with the same event object, one per entry.
                        IntValueEvent intValueEvent = (IntValueEvent) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((AdListener2) it_1.next()).onAd(intValueEvent);
                        }
                        break;

                    case 2:
                        SimpleEventB simpleEventB = (SimpleEventB) event;
                        Iterator it_2 = set.iterator();
                        // no listener type handles this event, so any registered listener fails the cast
                        if (it_2.hasNext()) {
                            ((EventListener) it_2.next()).getClass();
                            throw new ClassCastException();
                        }
                        break;

                    case 3:
                        SimpleEventF simpleEventF = (SimpleEventF) event;
                        Iterator it_3 = set.iterator();
                        while (it_3.hasNext()) {
                            ((ProgressListener) it_3.next()).onProgress(simpleEventF);
                        }
                        break;

                    case 4:
                        SimpleEventH simpleEventH = (SimpleEventH) event;
                        Iterator it_4 = set.iterator();
                        // The PauseListener cast still enforces the element type, and getClass()
                        // throws NullPointerException for a null entry. No listener method is
                        // called, so the event is type-checked and then dropped.
                        while (it_4.hasNext()) {
                            ((PauseListener) it_4.next()).getClass();
                        }
                        break;

                    case 5:
                        CodeMessageEvent codeMessageEvent = (CodeMessageEvent) event;
                        Iterator it_5 = set.iterator();
                        // ReloadListener receives the CodeMessageEvent unchanged; the same object
                        // is shared by every listener in the loop.
                        while (it_5.hasNext()) {
                            ((ReloadListener) it_5.next()).onReload(codeMessageEvent);
                        }
                        break;

                    case 6:
                        SimpleEventK simpleEventK = (SimpleEventK) event;
                        Iterator it_6 = set.iterator();
                        while (it_6.hasNext()) {
                            ((StateListener) it_6.next()).onState(simpleEventK);
                        }
                        break;

                    case 7:
                        SimpleEventT simpleEventT = (SimpleEventT) event;
                        Iterator it_7 = set.iterator();
                        // no listener type handles this event, so any registered listener fails the cast
                        if (it_7.hasNext()) {
                            ((EventListener) it_7.next()).getClass();
                            throw new ClassCastException();
                        }
                        break;

                    case 8:
                        // An event that is not a MediaInfoEvent fails here, even though ordinal 8
                        // was matched correctly.
                        MediaInfoEvent mediaInfoEvent = (MediaInfoEvent) event;
                        Iterator it_8 = set.iterator();
                        while (it_8.hasNext()) {
                            ((ViewabilityListener) it_8.next()).onViewability(mediaInfoEvent);
                        }
                        break;

                    case 9:
                        CodeNameEvent codeNameEvent = (CodeNameEvent) event;
                        Iterator it_9 = set.iterator();
                        while (it_9.hasNext()) {
                            ((SubtitleListener) it_9.next()).onSubtitle(codeNameEvent);
                        }
                        break;

                    case 10:
                        SimpleEventL simpleEventL = (SimpleEventL) event;
                        Iterator it_10 = set.iterator();
                        while (it_10.hasNext()) {
                            ((ErrorDetailListener) it_10.next()).onErrorDetail(simpleEventL);
                        }
                        break;

                    case 11:
                        SimpleIndexEvent simpleIndexEvent = (SimpleIndexEvent) event;
                        Iterator it_11 = set.iterator();
                        while (it_11.hasNext()) {
                            ((ClickListener) it_11.next()).onClick(simpleIndexEvent);
                        }
                        break;

                    case 12:
                        SimpleEventN simpleEventN = (SimpleEventN) event;
                        Iterator it_12 = set.iterator();
                        // Same check-only pattern as the pause case: CueListener entries are cast
                        // and null-checked but not notified.
                        while (it_12.hasNext()) {
                            ((CueListener) it_12.next()).getClass();
                        }
                        break;

                    case 13:
                        SimpleEventP simpleEventP = (SimpleEventP) event;
                        Iterator it_13 = set.iterator();
                        // PrepareListener entries are only type-checked; the SimpleEventP is not
                        // delivered.
                        while (it_13.hasNext()) {
                            ((PrepareListener) it_13.next()).getClass();
                        }
                        break;

                    case 14:
                        CodeNameEventB codeNameEventB = (CodeNameEventB) event;
                        Iterator it_14 = set.iterator();
                        while (it_14.hasNext()) {
                            ((FormatListener) it_14.next()).onFormat(codeNameEventB);
                        }
                        break;

                    case 15:
                        SimpleEventQ simpleEventQ = (SimpleEventQ) event;
                        Iterator it_15 = set.iterator();
                        // RenderListener entries are only type-checked; the SimpleEventQ is not
                        // delivered.
                        while (it_15.hasNext()) {
                            ((RenderListener) it_15.next()).getClass();
                        }
                        break;

                    case 16:
                        PositionEvent positionEvent = (PositionEvent) event;
                        Iterator it_16 = set.iterator();
                        // Entries receive the PositionEvent through onBitrate, one call per
                        // listener.
                        while (it_16.hasNext()) {
                            ((BitrateListener) it_16.next()).onBitrate(positionEvent);
                        }
                        break;

                    case 17:
                        SimpleEventY simpleEventY = (SimpleEventY) event;
                        Iterator it_17 = set.iterator();
                        // onStart takes no argument, yet the SimpleEventY cast above still runs,
                        // so a wrong event type throws before any listener starts.
                        while (it_17.hasNext()) {
                            ((StartListener) it_17.next()).onStart();
                        }
                        break;

                    case 18:
                        SimpleEventW simpleEventW = (SimpleEventW) event;
                        Iterator it_18 = set.iterator();
                        // onRetry also takes no argument; the SimpleEventW cast is the only check
                        // on the event.
                        while (it_18.hasNext()) {
                            ((RetryListener) it_18.next()).onRetry();
                        }
                        break;

                    case 19:
                        SimpleEventR simpleEventR = (SimpleEventR) event;
                        Iterator it_19 = set.iterator();
                        // One debug line is written per registered listener, so three
                        // listeners give three identical lines, each building a fresh Exception
                        // for its stack trace.
                        while (it_19.hasNext()) {
                            ((AdvertisingEvents.OnAdViewableImpressionListener) it_19.next()).getClass();
                            // logs the caller's file and line
                            StackTraceElement element = new Exception().getStackTrace()[1];
                            // getFileName can return null and getLineNumber a negative number when
                            // the frame lacks that information, so the message may contain null
                            // and a negative value instead of a real location.
                            Log.d("chicest",
                                    "[" + element.getFileName() + ":" + element.getLineNumber()
                                    + "] onAdViewableImpression...");
                        }
                        break;

                }
                // Ends the kind 0 branch. Without it, control would fall into the kind 1 branch
                // and recast the AdEvent constant as AudioEvent, which throws.
                break;

            case 1:
                // Two AudioEvent ordinals are routed: 0 sends ItemsEventB to TextListener.onText,
                // and 1 sends IndexEventD to LayoutListener.onLayout.
                switch (((AudioEvent) anEnum).ordinal()) {
                    case 0:
                        ItemsEventB itemsEventB = (ItemsEventB) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((TextListener) it_0.next()).onText(itemsEventB);
                        }
                        break;

                    case 1:
                        IndexEventD indexEventD = (IndexEventD) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((LayoutListener) it_1.next()).onLayout(indexEventD);
                        }
                        break;

                }
                break;

            case 2:
                // Only ordinal 0 is routed here; any other BufferEvent constant is ignored.
                switch (((BufferEvent) anEnum).ordinal()) {
                    case 0:
                        PositionEventB positionEventB = (PositionEventB) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((ThumbnailListener) it_0.next()).onThumbnail(positionEventB);
                        }
                        break;

                }
                break;

            case 3:
                // For example, CaptionEvent ordinal 1 with an IndexEvent2 and two
                // CompanionListener entries gives two onCompanion calls. Ordinal 2 takes the
                // throwing path whenever the set is non-empty.
                switch (((CaptionEvent) anEnum).ordinal()) {
                    case 0:
                        ListIndexEvent listIndexEvent = (ListIndexEvent) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((SeekListener) it_0.next()).onSeek(listIndexEvent);
                        }
                        break;

                    case 1:
                        IndexEvent2 indexEvent2 = (IndexEvent2) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((CompanionListener) it_1.next()).onCompanion(indexEvent2);
                        }
                        break;

                    case 2:
                        SimpleEventAC simpleEventAC = (SimpleEventAC) event;
                        Iterator it_2 = set.iterator();
                        // no listener type handles this event, so any registered listener fails the cast
                        if (it_2.hasNext()) {
                            ((EventListener) it_2.next()).getClass();
                            throw new ClassCastException();
                        }
                        break;

                }
                break;

            case 4:
                // CastEvent has a single routed ordinal, which passes the FlagEvent to
                // DrmListener.onDrm.
                switch (((CastEvent) anEnum).ordinal()) {
                    case 0:
                        FlagEvent flagEvent = (FlagEvent) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((DrmListener) it_0.next()).onDrm(flagEvent);
                        }
                        break;

                }
                break;

            case 5:
                switch (((ControlsEvent) anEnum).ordinal()) {
                    case 0:
                        ToggleStateEvent toggleStateEvent = (ToggleStateEvent) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((SourceListener) it_0.next()).onSource(toggleStateEvent);
                        }
                        break;

                    case 1:
                        SimpleEventJ simpleEventJ = (SimpleEventJ) event;
                        Iterator it_1 = set.iterator();
                        // StallListener entries are cast and null-checked only; the SimpleEventJ
                        // is not delivered.
                        while (it_1.hasNext()) {
                            ((StallListener) it_1.next()).getClass();
                        }
                        break;

                    case 2:
                        ToggleEvent toggleEvent = (ToggleEvent) event;
                        Iterator it_2 = set.iterator();
                        while (it_2.hasNext()) {
                            ((SkipListener) it_2.next()).onSkip(toggleEvent);
                        }
                        break;

                }
                break;

            case 6:
                switch (((SetupEvent) anEnum).ordinal()) {
                    case 0:
                        TrackEvent trackEvent = (TrackEvent) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((PlayerEventHandler) it_0.next()).dispatch(trackEvent);
                        }
                        break;

                    case 1:
                        SimpleEventD simpleEventD = (SimpleEventD) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((AnalyticsListener2) it_1.next()).onAnalytics(simpleEventD);
                        }
                        break;

                    case 2:
                        NamedCodeEventB namedCodeEventB = (NamedCodeEventB) event;
                        Iterator it_2 = set.iterator();
                        while (it_2.hasNext()) {
                            ((ErrorListener) it_2.next()).onError(namedCodeEventB);
                        }
                        break;

                }
                break;

            case 7:
                // PlayerEventType is read only when kind is 7. Ordinal 0 delivers the event, and
                // ordinal 1 only iterates.
                switch (((PlayerEventType) anEnum).ordinal()) {
                    case 0:
                        PlaybackEvent playbackEvent = (PlaybackEvent) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((SeekRangeEvent) it_0.next()).onSeekRange(playbackEvent);
                        }
                        break;

                    case 1:
                        // listeners are walked but not notified
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            it_1.next();
                        }
                        break;

                }
                break;

            case 8:
                // Both cases only write a debug line per listener. Neither event is handed to
                // the listener.
                switch (((AdViewEvent) anEnum).ordinal()) {
                    case 0:
                        SimpleEventX simpleEventX = (SimpleEventX) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((VideoPlayerEvents.OnPipOpenListener) it_0.next()).getClass();
                            // The message carries no listener identity, so the lines written for
                            // different listeners in one call cannot be told apart in the log.
                            StackTraceElement element = new Exception().getStackTrace()[1];
                            Log.d("chicest",
                                    "[" + element.getFileName() + ":" + element.getLineNumber()
                                    + "] onPipOpen...");
                        }
                        break;

                    case 1:
                        SimpleEventV simpleEventV = (SimpleEventV) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((VideoPlayerEvents.OnPipCloseListener) it_1.next()).getClass();
                            // Same capture and message layout as the pip-open case, with a
                            // different message suffix.
                            StackTraceElement element = new Exception().getStackTrace()[1];
                            Log.d("chicest",
                                    "[" + element.getFileName() + ":" + element.getLineNumber()
                                    + "] onPipClose...");
                        }
                        break;

                }
                break;

            case 9:
                // QualityListener receives ordinal 0 through onPlaylistUpdate. Ordinal 2 calls
                // onRefresh with no argument, but the SimpleEventAB cast still guards the event
                // type.
                switch (((PlaylistEvent) anEnum).ordinal()) {
                    case 0:
                        PlaylistUpdate playlistUpdate = (PlaylistUpdate) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((QualityListener) it_0.next()).onPlaylistUpdate(playlistUpdate);
                        }
                        break;

                    case 1:
                        PositionSourceEvent positionSourceEvent = (PositionSourceEvent) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((ProfileListener) it_1.next()).onProfile(positionSourceEvent);
                        }
                        break;

                    case 2:
                        SimpleEventAB simpleEventAB = (SimpleEventAB) event;
                        Iterator it_2 = set.iterator();
                        while (it_2.hasNext()) {
                            ((RefreshListener) it_2.next()).onRefresh();
                        }
                        break;

                }
                break;

            case 10:
                // For example, LevelsEvent ordinal 2 requires a ConfigIndexEvent and
                // TimelineListener entries. Ordinals 0 and 1 route to PositionListener and
                // BannerListener.
                switch (((LevelsEvent) anEnum).ordinal()) {
                    case 0:
                        ItemsEvent itemsEvent = (ItemsEvent) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((PositionListener) it_0.next()).onPosition(itemsEvent);
                        }
                        break;

                    case 1:
                        IndexEventC indexEventC = (IndexEventC) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((BannerListener) it_1.next()).onBanner(indexEventC);
                        }
                        break;

                    case 2:
                        ConfigIndexEvent configIndexEvent = (ConfigIndexEvent) event;
                        Iterator it_2 = set.iterator();
                        while (it_2.hasNext()) {
                            ((TimelineListener) it_2.next()).onTimeline(configIndexEvent);
                        }
                        break;

                }
                break;

            case 11:
                // Every PlayerStateEvent case here is check-only. Audio, decoder and clock
                // listeners are cast and null-checked, and none of them is called.
                switch (((PlayerStateEvent) anEnum).ordinal()) {
                    case 0:
                        SimpleEventG simpleEventG = (SimpleEventG) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((AudioListener) it_0.next()).getClass();
                        }
                        break;

                    case 1:
                        SimpleEventE simpleEventE = (SimpleEventE) event;
                        Iterator it_1 = set.iterator();
                        while (it_1.hasNext()) {
                            ((DecoderListener) it_1.next()).getClass();
                        }
                        break;

                    case 2:
                        SimpleEventI simpleEventI = (SimpleEventI) event;
                        Iterator it_2 = set.iterator();
                        while (it_2.hasNext()) {
                            ((ClockListener) it_2.next()).getClass();
                        }
                        break;

                }
                break;

            case 12:
                // FullscreenEvent has a single routed ordinal, which passes the EnabledEventB to
                // ManifestListener.onManifest.
                switch (((FullscreenEvent) anEnum).ordinal()) {
                    case 0:
                        EnabledEventB enabledEventB = (EnabledEventB) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((ManifestListener) it_0.next()).onManifest(enabledEventB);
                        }
                        break;

                }
                break;

            // Catches every kind outside 0 to 12, such as 13, 100 or -1, and reads the constant as
            // VolumeEvent. A constant from another family therefore fails here rather than being
            // ignored.
            default:
                switch (((VolumeEvent) anEnum).ordinal()) {
                    case 0:
                        EnabledEventC enabledEventC = (EnabledEventC) event;
                        Iterator it_0 = set.iterator();
                        while (it_0.hasNext()) {
                            ((ChunkListener) it_0.next()).onChunk(enabledEventC);
                        }
                        break;

                    case 1:
                        IndexEventB indexEventB = (IndexEventB) event;
                        Iterator it_1 = set.iterator();
                        // TrackListener entries receive the IndexEventB through onTracks, in the
                        // set's iteration order.
                        while (it_1.hasNext()) {
                            ((TrackListener) it_1.next()).onTracks(indexEventB);
                        }
                        break;

                }
                // As this is the last branch, this break only ends a switch that would end here
                // anyway.
                break;

        }
    }
}
