/*
 * Maps the core playback events, from play and pause to playbackRateChanged, to string names and
 * the listener classes getEventClass returns.
 */
package events2;

import listeners.CompleteListener;
import listeners.EndListener;
import listeners.MetadataListener;
import listeners.ReadyListener;
import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.SeekableListener;
import listeners.StopListener;
import listeners.VolumeListener;

public enum PlaybackEvent implements PlayerEvent {
    /**
     * The name play is also used by PlayerStateEvent.PLAY, so a name alone does not pick out one
     * constant across the enums.
     */
    PLAY("play", SeekableListener.class),
    PAUSE("pause", RequestListener.class),
    BUFFER("buffer", EndListener.class),
    IDLE("idle", CompleteListener.class),
    COMPLETE("complete", ResumeListener.class),
    FIRST_FRAME("firstFrame", VolumeListener.class),
    /**
     * Shares MetadataListener with MetadataEvent.META, so a listener class alone does not identify
     * one event either.
     */
    ERROR("error", MetadataListener.class),
    WARNING("warning", ReadyListener.class),
    PLAYBACK_RATE_CHANGED("playbackRateChanged", StopListener.class);

    public final String name;
    public final Class eventClass;

    private PlaybackEvent(String s, Class cls) {
        this.name = s;
        this.eventClass = cls;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class getEventClass() {
        return this.eventClass;
    }
}
