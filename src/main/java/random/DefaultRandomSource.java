package random;

import com.google.android.gms.internal.ads.s9_2;

import java.util.Random;

/**
 * Random source backed by the [Random] instance held by [randomHolder].
 */
public final class DefaultRandomSource extends RandomSource {
    public final s9_2 randomHolder = new s9_2(10);

    @Override
    public final Random getRandom() {
        // The holder's value must be a Random, otherwise the cast throws.
        return (Random) randomHolder.get();
    }
}
