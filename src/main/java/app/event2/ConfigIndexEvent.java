/*
 * Immutable event reporting a VideoQuality at a given index out of count; the constructor stores
 * all three as given, without checking index against count.
 */
package app.event2;

import app.track.VideoQuality;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class ConfigIndexEvent extends Event {
    public final int index;
    public final int count;
    public final VideoQuality config;
    public ConfigIndexEvent(JWPlayer player, int index, int count, VideoQuality config) {
        super(player);
        this.index = index;
        this.count = count;
        this.config = config;
    }
}
