/*
 * An immutable time span with an id, ordered by start time only. Ranges with equal starts compare
 * as equal whatever their ends or ids.
 */
package media.range;

public final class MediaTimeRange implements Comparable {
    public final String id;
    public final long startMs;
    public final long endMs;

    public MediaTimeRange(String id, long startMs, long endMs) {
        this.id = id;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final int compareTo(Object other) {
        MediaTimeRange range = (MediaTimeRange) other;
        return Long.compare(this.startMs, range.startMs);
    }
}
