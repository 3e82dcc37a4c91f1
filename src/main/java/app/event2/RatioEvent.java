package app.event2;

import player.event.parse.PlayerEvent;
import player.Player2;

/**
 * Carries one double ratio; no range or NaN check is applied.
 */
public final class RatioEvent extends PlayerEvent {
    public final double ratio;

    public RatioEvent(Player2 player, double ratio) {
        super(player);
        this.ratio = ratio;
    }
}
