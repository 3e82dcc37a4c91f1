/*
 * Turns the tags of each new HLS media playlist into timed metadata events and, when resultHolder
 * is set, schedules each one as a player message. Each message comes back to handleMessage at its
 * position. onTimelineChanged first cancels earlier messages. It then derives positions from
 * EXTINF durations, starting at the playlist's offset from the first seen start time, builds date
 * and program-date-time events, and hands their cues to the shared cue tracker. onProfile resets
 * the base time, onScrub lets the last event fire again, and onSourceChanged stores the player
 * attached to events.
 */
package app.metadata;

import android.os.Handler;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

import playback.model.ConstantValue;

import dispatch.UiActionHandler;

import app.event2.DateEvent;
import app.event2.DateRangeEvent;
import app.event2.PositionSourceEvent;
import app.event2.RatioEventB;
import app.event2.ValueEventBase;

import events.EventSource;
import events.ListenerDispatcher;

import events2.PlaylistEvent;
import events2.SeekEvent;

import app.player2.ResultHolder;

import hls.HlsPatterns;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ProfileListener;
import listeners.ScrubListener;

import messaging.MessageHandler;

import sdk.Player2;
import sdk.SourceChangeListener;

import app.ui.base.BaseStateHolderFragment;

/**
 * Provides special handling of HLS metadata.
 */
public final class HlsMetadataHandler implements PlayerMessage.Target, SourceChangeListener, ProfileListener, ScrubListener, MessageHandler {

    /**
     * Timebase variable.
     */
    public long baseTimeMs = -1L;
    /**
     * Player stored by onSourceChanged and attached to every event built in onTimelineChanged; it
     * is null until the first source change.
     */
    public Player2 listener;
    public final MetadataCueTracker cueTracker;
    /**
     * Not assigned in this class. While it is null, events are still built but no messages are
     * scheduled.
     */
    public ResultHolder resultHolder;
    /**
     * Pending ExoPlayer messages.
     */
    public final ArrayList pendingMessages;
    /**
     * Start time of the most recent playlist in milliseconds, subtracted from program dates to
     * make them playlist-relative.
     */
    public long lastStartTimeMs;
    /**
     * Listeners notified when a new metadata event is reached.
     */
    public final UiActionHandler listeners;
    /**
     * Last event delivered by handleMessage. Equal events are ignored until onScrub clears this
     * field.
     */
    public ValueEventBase lastMetadata;

    public HlsMetadataHandler(ListenerDispatcher playlistBus, EventSource seekBus, MetadataCueTracker cueTracker, UiActionHandler listeners) {
        this.cueTracker = cueTracker;
        new ArrayList<>();
        pendingMessages = new ArrayList<>();
        seekBus.addListener(SeekEvent.SEEKED, this);
        playlistBus.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.listeners = listeners;
    }

    @Override
    public final void onSourceChanged(Player2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        // Messages from the previous timeline are cancelled first, so positions computed for an
        // old playlist are not delivered after it changes.
        cancelMessages();
        if (manifest instanceof HlsManifest) {
            HlsMediaPlaylist mediaPlaylist = ((HlsManifest) manifest).mediaPlaylist;
            // Converts microseconds to milliseconds, and the first start time seen becomes the
            // base. Example: base 10000 ms and start 16500 ms give offsetSec 6, because integer
            // division drops the 500 ms.
            long startTimeMs = mediaPlaylist.startTimeUs / 1000L;
            lastStartTimeMs = startTimeMs;
            if (baseTimeMs == -1L) {
                baseTimeMs = startTimeMs;
            }
            long offsetSec = (startTimeMs - baseTimeMs) / 1000L;
            List<String> tags = mediaPlaylist.tags;
            Player2 player = listener;
            double position = offsetSec;
            Pattern extinfPattern = HlsPatterns.extinfPattern;
            ArrayList events = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                if (tag.startsWith("#EXTINF")) {
                    Matcher extinfMatcher = extinfPattern.matcher(tag);
                    // position accumulates EXTINF durations in seconds, so each event carries the
                    // time after all preceding segments. An EXTINF tag without a parseable
                    // duration adds 0.
                    position += extinfMatcher.find() ? Double.parseDouble(extinfMatcher.group(1)) : 0.0d;
                }
                if (tag.startsWith("#EXT-X-DATERANGE")) {
                    Date startDate = new Date();
                    HashMap attributes = new HashMap<>();
                    Matcher idxMatcher = HlsPatterns.dateRangePattern.matcher(tag);
                    String id = "";
                    // duration stays -1.0 when PLANNED-DURATION is absent, and startDate keeps the
                    // current time unless START-DATE is present.
                    double duration = -1.0d;
                    if (idxMatcher.find()) {
                        // Split on commas and equals signs that are not inside quotes
                        String[] pairs = idxMatcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                        for (String pair : pairs) {
                            String[] parts = pair.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                            String key = parts[0];
                            // Surrounding quotes are stripped, and a key without an unquoted
                            // equals sign gets an empty value. Example: ID="ad-1" gives key ID
                            // with value ad-1.
                            String value = parts.length > 1 ? parts[1].replaceAll("^\"", "").replaceAll("\"$", "") : "";
                            attributes.put(key, value);
                            if (key.equals("ID")) {
                                id = value;
                            }
                            if (key.equals("START-DATE")) {
                                startDate = HlsPatterns.parseDate(value);
                            }
                            if (key.equals("PLANNED-DURATION")) {
                                duration = Double.parseDouble(value);
                            }
                        }
                    }
                    events.add(new DateEvent(player, attributes, tag, position, HlsPatterns.segmentEnd(tags, i, position), id, startDate, duration));
                }
                if (tag.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                    // The current time is used when the tag carries no date that parses.
                    Date date = new Date();
                    Matcher matcher = HlsPatterns.programDateTimePattern.matcher(tag);
                    if (matcher.find()) {
                        Date d = HlsPatterns.parseDate(matcher.group(1));
                        if (d != null) {
                            date = d;
                        }
                    }
                    events.add(new DateRangeEvent(player, tag, position, HlsPatterns.segmentEnd(tags, i, position), date));
                }
            }
            if (resultHolder != null) {
                int size = events.size();
                for (int i = 0; i < size; i++) {
                    ValueEventBase dateEvent = (ValueEventBase) events.get(i);
                    // Types 3 and 2 select the casts below: a type 3 event must be a
                    // DateRangeEvent, and a type 2 event a DateEvent.
                    boolean isDateRange = dateEvent.getType() == 3;
                    boolean isSame = dateEvent.getType() == 2;
                    long startTimeUnixMs;
                    if (isDateRange) {
                        DateRangeEvent dateRangeEvent = (DateRangeEvent) dateEvent;
                        // Program dates become offsets from the playlist start. A date 30000 ms
                        // after lastStartTimeMs schedules the message at position 30000.
                        startTimeUnixMs = dateRangeEvent.date.getTime() - lastStartTimeMs;
                        ConstantValue cue = new ConstantValue(dateRangeEvent.value);
                        // Cues below position 1.0 go to the tracker's dispatch at once, where they
                        // are held while it is inactive. Later cues are stored for its range
                        // dispatch as playback passes them.
                        if (dateRangeEvent.value < 1.0d) {
                            cueTracker.dispatchCue(cue);
                        } else {
                            cueTracker.cues.add(cue);
                        }
                    } else if (isSame) {
                        DateEvent dateEvent2 = (DateEvent) dateEvent;
                        Date date = dateEvent2.date;
                        if (date != null) {
                            startTimeUnixMs = date.getTime() - lastStartTimeMs;
                        } else {
                            // Without a date, the position in seconds is truncated and scaled to
                            // milliseconds, so 12.7 becomes 12000.
                            startTimeUnixMs = ((long) dateEvent2.value) * 1000;
                        }
                        ConstantValue cue2 = new ConstantValue(dateEvent2.value);
                        if (dateEvent2.value < 1.0d) {
                            cueTracker.dispatchCue(cue2);
                        } else {
                            cueTracker.cues.add(cue2);
                        }
                    } else {
                        startTimeUnixMs = ((long) dateEvent.value) * 1000;
                    }
                    // Messages are kept after delivery and run on a Handler for the calling
                    // thread's looper. In this class they are removed only by cancelMessages.
                    PlayerMessage message = resultHolder.player.createMessage(this).setPosition(startTimeUnixMs).setDeleteAfterDelivery(false).setHandler(new Handler()).setPayload(dateEvent).send();
                    pendingMessages.add(message);
                }
            }
        }
    }

    @Override
    public final void onScrub(RatioEventB event) {
        lastMetadata = null;
    }

    /**
     * Cancels all pending metadata messages.
     */
    public final void cancelMessages() {
        ArrayList arrayList = pendingMessages;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            PlayerMessage playerMessage = (PlayerMessage) obj;
            playerMessage.cancel();
        }
        pendingMessages.clear();
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        // Forgetting the base makes the next playlist's start time the new base, so offsets
        // restart at 0.
        baseTimeMs = -1L;
    }

    @Override
    public final void handleMessage(int group, Object obj) {
        // A delivery equal to the last one is dropped, so a repeated message for the same event
        // does not notify listeners twice.
        if (obj instanceof ValueEventBase && !obj.equals(lastMetadata)) {
            lastMetadata = (ValueEventBase) obj;
            for (BaseStateHolderFragment next : (CopyOnWriteArraySet<BaseStateHolderFragment>) listeners.target) {
                next.getClass();
            }
        }
    }
}
