/*
 * getValue returns -1.0 whatever the stored kind is; both switch branches give the same value.
 */
package playback.model;

public final class SentinelValue implements ValueSource
{

    public final int kind;

    public SentinelValue(int kindCode)
    {
        kind = kindCode;
    }

    @Override
    public final double getValue()
    {
        switch (kind) {
        case 0:
            return -1.0;
        default:
            return -1.0;
        }
    }
}
