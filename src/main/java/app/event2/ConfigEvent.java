package app.event2;

import playback.model.MetadataInfo;
import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Wraps one MetadataInfo, stored by reference exactly as passed.
 */
public final class ConfigEvent extends PlayerEvent {
    public final MetadataInfo config;
    public ConfigEvent(Player2 player, MetadataInfo config) {
        super(player);
        this.config = config;
    }
}
