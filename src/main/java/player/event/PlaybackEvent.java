package player.event;

import playback.PlaybackData;

import player.event.parse.PlayerEvent;

import core.Player2;

/**
 * Event carrying the source player and its PlaybackData, stored as given.
 */
public final class PlaybackEvent extends PlayerEvent {
    public final PlaybackData data;
    public PlaybackEvent(Player2 source, PlaybackData data) {
        super(source);
        this.data = data;
    }
}
