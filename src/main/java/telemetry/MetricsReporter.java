/*
 * Collects telemetry for a player session. Timers keyed by event name measure durations, errors
 * become maps of short keys, and a session id is attached when one is known. TtffTracker fills in
 * timers and sessionId; endEvent then stops a timer and writes its result into that timer's
 * params. reportException reduces an exception to a numeric code and a message and passes both to
 * addError.
 */
package telemetry;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.util.HashMap;

import dispatch.UiActionHandler;

public final class MetricsReporter implements TelemetryReporter {
    public final UiActionHandler sink;
    /**
     * Maps an event name to a Boolean; a true entry means endEvent no longer adds the session id
     * to that event's params.
     */
    public final HashMap sentFlags;
    /**
     * Maps an event name to its EventTimer; endEvent reads from it and TtffTracker.reset writes to
     * it.
     */
    public final HashMap timers;
    public String sessionId;

    public MetricsReporter(UiActionHandler sink) {
        this.sink = sink;
        sentFlags = new HashMap();
        timers = new HashMap();
        for (String key : MetricKeys.ttffKeys) {
            sentFlags.put(key, true);
        }
    }

    public void addError(int code, String message) {
        HashMap map = new HashMap();
        if (message != null && message.length() > 0) {
            // The prefix is 22 characters long, so "Error loading player: timeout" keeps only
            // "timeout"; the result is then capped at 64 characters.
            if (message.startsWith("Error loading player: ")) {
                message = message.substring(22);
            }
            if (message.length() > 64) {
                message = message.substring(0, 64);
            }
            map.put("sem", message);
        }
        map.put("sec", String.valueOf(code));
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("id", sessionId);
        }
    }

    public void endEvent(String event) {
        long currentTime = SystemClock.elapsedRealtime();
        EventTimer stopWatch = (EventTimer) timers.get(event);
        if (stopWatch != null) {
            // Elapsed time minus the offset: start 1000, now 4500 and offset 500 give 3000 ms.
            stopWatch.durationMs = (currentTime - stopWatch.startTime) - stopWatch.offsetMs;
            HashMap params = stopWatch.params;
            final long duration = stopWatch.durationMs;
            switch (stopWatch.eventName) {
                case "ss":
                    params.put("sff", Long.toString(duration));
                    break;
                case "se":
                    params.put("sst", Long.toString(duration));
                    params.put("sov", Build.VERSION.RELEASE);
                    break;
            }
            String eventName = stopWatch.eventName;
            Object flaggedEvent = sentFlags.get(eventName);
            // A missing or false flag counts as not sent. Only "se" is then flagged, so it gets
            // the id once, while other unflagged events get it on every call.
            final boolean eventSent = (flaggedEvent != null) && ((Boolean) flaggedEvent);
            if (!eventSent) {
                if (!TextUtils.isEmpty(sessionId)) {
                    String sessionId = this.sessionId;
                    stopWatch.params.put("id", sessionId);
                }
                if (eventName.equals("se")) {
                    sentFlags.put(eventName, true);
                }
            }
        }
    }

    public void reportException(Exception exception) {
        Throwable ex;
        if (exception instanceof ExoPlaybackException) {
            ex = exception.getCause();
        } else {
            ex = exception;
        }
        String errorMessage = exception.getMessage();
        // Use the first message found further down the cause chain.
        for (Throwable e = exception; errorMessage == null && e.getCause() != null; ) {
            e = e.getCause();
            errorMessage = e.getMessage();
        }
        // The specific IOException subclasses are tested before plain IOException. An
        // ExoPlaybackException without a cause leaves ex null, which yields -1.
        addError(ex instanceof HttpDataSource.InvalidResponseCodeException ? 100 :
                ex instanceof ParserException ? 105 :
                        ex instanceof IOException ? 106 :
                                ex instanceof MediaCodecRenderer.DecoderInitializationException ? 107 :
                                        ex instanceof IllegalArgumentException ? 108 : -1, errorMessage);
    }

}
