package app.home;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Mode 0 forwards to sectionListener and every other mode to contentListener. Both arguments must
 * be Strings, and the result is always Unit.INSTANCE.
 */
public final class CallbackForwarder implements Function2 {
    public final PrimeHomeAdapter owner;
    public final int mode;

    public CallbackForwarder(PrimeHomeAdapter primeHomeAdapter, int mode) {
        this.mode = mode;
        this.owner = primeHomeAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        final int mode = this.mode;
        String s = (String) obj;
        String s2 = (String) obj2;
        switch (mode) {
            case 0:
                this.owner.sectionListener.invoke(s, s2);
                unit = Unit.INSTANCE;
                break;
            default:
                this.owner.contentListener.invoke(s, s2);
                unit = Unit.INSTANCE;
                break;
        }

        return unit;
    }
}
