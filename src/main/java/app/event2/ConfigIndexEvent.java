package app.event2;

import app.track.VideoQuality;
import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Holds an index and a count with their VideoQuality, none checked against the others.
 */
public final class ConfigIndexEvent extends PlayerEvent {
    public final int index;
    public final int count;
    public final VideoQuality config;
    public ConfigIndexEvent(Player2 player, int index, int count, VideoQuality config) {
        super(player);
        this.index = index;
        this.count = count;
        this.config = config;
    }
}
