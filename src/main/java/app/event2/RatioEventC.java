/*
 * Third type holding one immutable double ratio, like RatioEvent and RatioEventB.
 */
package app.event2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.JWPlayer;

public final class RatioEventC extends Event {
    public final double ratio;

    public RatioEventC(JWPlayer player, double ratio) {
        super(player);
        this.ratio = ratio;
    }
}
