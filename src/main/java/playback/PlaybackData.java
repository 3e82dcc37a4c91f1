package playback;

/**
 * A stream's seek range in whole seconds, as the SEEK_RANGE event carries it: the range's length
 * and the default position (named seek.SeekRange where the ExoPlayer adapter makes it).
 */
public final class PlaybackData {
    public final long durationSec;
    public final long positionSec;

    public PlaybackData(long durationSec, long positionSec) {
        this.durationSec = durationSec;
        this.positionSec = positionSec;
    }
}
