package player.event;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import com.jwplayer.pub.api.events.Event;

import com.jwplayer.pub.api.JWPlayer;

/**
 * Event carrying the source player and its PlayerConfig, stored as given.
 */
public final class TrackEvent extends Event {
    public final PlayerConfig trackData;

    public TrackEvent(JWPlayer source, PlayerConfig trackData) {
        super(source);
        this.trackData = trackData;
    }
}
