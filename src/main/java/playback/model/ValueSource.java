/*
 * Single-method source of a double value, used by ConstantValue and SentinelValue.
 */
package playback.model;

public interface ValueSource
{
    double getValue();
}
