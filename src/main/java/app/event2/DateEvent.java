/*
 * ValueEventBase subclass that adds a Date; getType returns 2, which tells it apart from
 * DateRangeEvent's 3 for callers that switch on the type.
 */
package app.event2;

import java.util.Date;
import java.util.HashMap;

import com.jwplayer.pub.api.JWPlayer;

public final class DateEvent extends ValueEventBase {
    public final Date date;

    public DateEvent(JWPlayer player, HashMap map, String code, double value, double secondValue, String text, Date date, double thirdValue) {
        super(player, code, value, secondValue);
        this.date = date;

    }

    @Override
    public final int getType() {
        return 2;
    }
}
