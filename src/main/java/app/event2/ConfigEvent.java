/*
 * Immutable event wrapping one MetadataInfo object, stored by reference as config alongside the
 * player passed to Event.
 */
package app.event2;

import playback.model.MetadataInfo;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class ConfigEvent extends Event {
    public final MetadataInfo config;
    public ConfigEvent(JWPlayer player, MetadataInfo config) {
        super(player);
        this.config = config;
    }
}
