/*
 * Abstract base holding a double value; subclasses supply getType, which returns 2 in DateEvent
 * and 3 in DateRangeEvent.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public abstract class ValueEventBase extends Event {
    public final double value;

    public ValueEventBase(JWPlayer player, String code, double value, double secondValue) {
        super(player);
        this.value = value;
    }

    public abstract int getType();
}
