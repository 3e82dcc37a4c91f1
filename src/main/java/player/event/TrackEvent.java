package player.event;

import player.config.PlaybackConfig;

import player.event.parse.PlayerEvent;

import core.Player2;

/**
 * Event carrying the source player and its PlaybackConfig, stored as given.
 */
public final class TrackEvent extends PlayerEvent {
    public final PlaybackConfig trackData;

    public TrackEvent(Player2 source, PlaybackConfig trackData) {
        super(source);
        this.trackData = trackData;
    }
}
