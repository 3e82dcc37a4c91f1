package telemetry;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * Stopwatch used to measure the duration of a telemetry event.
 */
public final class EventTimer {
    /**
     * Event reference.
     */
    public String eventName;
    /**
     * Stopwatch start time, as recorded by SystemClock.elapsedRealtime().
     */
    public final long startTime;
    /**
     * Parameters attached to the event.
     */
    public HashMap params;
    /**
     * Additional time to be deducted from the final result.
     */
    public long offsetMs;
    /**
     * Event length, in milliseconds.
     */
    public long durationMs;

    /**
     * Configures a new timer.
     */
    public EventTimer(String event) {
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not skew
        // durations.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.eventName = event;
        this.params = new HashMap();
        this.startTime = elapsedRealtime;
    }
}
