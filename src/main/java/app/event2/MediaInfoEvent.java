/*
 * Immutable event describing a media entry through an id, label, kind, text, width, height, a
 * track list kept by reference, and a duration; each stored field is copied from the constructor
 * as given.
 */
package app.event2;

import java.util.ArrayList;
import java.util.List;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class MediaInfoEvent extends Event {
    public final int id;
    public final String label;
    public final int kind;
    public final String text;

    public final int width;
    public final int height;
    public final List tracks;
    /**
     * Boxed, so unlike the int fields it can hold null.
     */
    public final Integer duration;

    public MediaInfoEvent(JWPlayer player, int id, String label, int kind, String text, String detail, int width, int height, ArrayList tracks, Integer duration) {
        super(player);
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.text = text;
        this.width = width;
        this.height = height;
        this.tracks = tracks;
        this.duration = duration;
    }
}
