/*
 * Feeds a MetricsReporter from player callbacks. Profile events set its session id, errors are
 * recorded with code 300, and reset restarts the "raw-ttff" timer in the reporter's shared timers
 * map.
 */
package telemetry;

import java.util.HashMap;

import app.event2.NamedCodeEventB;
import app.event2.PositionSourceEvent;
import listeners.ErrorListener;
import listeners.ProfileListener;

public final class TtffTracker implements ProfileListener,
        ErrorListener {
    public boolean active;
    public final MetricsReporter collector;
    public long loadStartTime;

    public TtffTracker(MetricsReporter collector) {
        this.collector = collector;
    }

    /**
     * Starts a fresh "raw-ttff" timer and drops the exclusion timer.
     */
    public void reset() {
        this.active = false;
        EventTimer timer = new EventTimer("raw-ttff");
        HashMap timers = this.collector.timers;
        timers.put("raw-ttff", timer);
        // Once the exclusion timer is removed, endEvent finds nothing for that name until a new
        // timer is stored under it.
        timers.remove("ima-ttff-exclusion");
    }

    @Override
    public void onProfile(PositionSourceEvent audioInditaceEvent) {
        // This id is the one addError and endEvent attach as "id".
        this.collector.sessionId = audioInditaceEvent.source.id;
    }

    @Override
    public void onError(NamedCodeEventB nameCodeEventB) {
        // The name passes through addError, so it is trimmed to 64 characters and stored under
        // "sem", with "300" stored under "sec".
        this.collector.addError(300, nameCodeEventB.name);
    }
}
