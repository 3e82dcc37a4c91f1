package player.event;

import player.config.PlaybackConfig;

import com.jwplayer.pub.api.events.Event;

import com.jwplayer.pub.api.JWPlayer;

/**
 * Event carrying the source player and its PlaybackConfig, stored as given.
 */
public final class TrackEvent extends Event {
    public final PlaybackConfig trackData;

    public TrackEvent(JWPlayer source, PlaybackConfig trackData) {
        super(source);
        this.trackData = trackData;
    }
}
