/*
 * Supplies a fixed double: getValue returns the constructor argument unchanged.
 */
package playback.model;

public final class ConstantValue implements ValueSource
{

    public final double value;

    public ConstantValue(double v)
    {
        value = v;
    }

    @Override
    public final double getValue()
    {
        return value;
    }
}
