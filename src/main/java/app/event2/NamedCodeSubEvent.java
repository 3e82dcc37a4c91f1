package app.event2;

import player.Player2;

/**
 * Adds nothing to NamedCodeEvent; the arguments pass through in the same order.
 */
public final class NamedCodeSubEvent extends NamedCodeEvent {
    public NamedCodeSubEvent(int code, String name, Player2 player) {
        super(code, name, player);
    }
}
