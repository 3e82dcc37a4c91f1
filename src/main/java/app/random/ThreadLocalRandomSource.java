/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom.
 */
package app.random;

import random.RandomSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource
{
    @Override
    public final int nextIntBetween(int from, int until)
    {
        // from is inclusive and until exclusive; from not below until throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getRandom()
    {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
