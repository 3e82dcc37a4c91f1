/*
 * Names of the two timers that MetricsReporter marks as already sent.
 */
package telemetry;

public abstract class MetricKeys {
    public static final String[] ttffKeys = {"raw-ttff", "ima-ttff-exclusion"};
}
