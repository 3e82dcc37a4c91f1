package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

public abstract class ValueEventBase extends PlayerEvent {
    public final double value;

    public ValueEventBase(Player2 player, String code, double value, double secondValue) {
        super(player);
        this.value = value;
    }

    /**
     * Each subclass returns a fixed tag: DateEvent returns 2 and DateRangeEvent returns 3.
     */
    public abstract int getType();
}
