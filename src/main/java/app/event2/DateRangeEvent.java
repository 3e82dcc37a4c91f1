/*
 * ValueEventBase subclass adding a Date field; the base constructor keeps the numeric value, and
 * getType reports 3 for this kind.
 */
package app.event2;

import java.util.Date;

import com.jwplayer.pub.api.JWPlayer;

public final class DateRangeEvent extends ValueEventBase {
    public final Date date;

    public DateRangeEvent(JWPlayer player, String code, double value, double secondValue, Date date) {
        super(player, code, value, secondValue);
        this.date = date;
    }

    @Override
    public final int getType() {
        return 3;
    }
}
