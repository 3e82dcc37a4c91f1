/*
 * Event raised for a JWPlayer source that also carries a PlaybackData payload, stored as given.
 */
package player.event;

import playback.PlaybackData;

import com.jwplayer.pub.api.events.Event;

import com.jwplayer.pub.api.JWPlayer;

public final class PlaybackEvent extends Event {
    public final PlaybackData data;
    public PlaybackEvent(JWPlayer source, PlaybackData data) {
        super(source);
        this.data = data;
    }
}
