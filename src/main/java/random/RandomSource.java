/*
 * Implements RandomBase's bit primitives by delegating to the Random that subclasses return from
 * getRandom.
 */
package random;

import java.util.Random;

/**
 * Source of randomness that delegates to a [Random] instance.
 */
public abstract class RandomSource extends RandomBase {
    @Override
    public final int nextBits(int bitCount) {
        // The mask is all ones for bitCount 1 to 31 and zero for 0, so bitCount 0 returns 0. For
        // example, bitCount 3 keeps the top three bits, giving 0 to 7.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextRawInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();

    public RandomSource() {
        super(0);
    }
}
