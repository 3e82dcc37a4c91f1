package random;

import java.util.Random;

/**
 * Random source backed by the [Random] instance held by [randomHolder].
 */
public final class DefaultRandomSource extends RandomSource {
    public final ThreadLocal<Random> randomHolder = ThreadLocal.withInitial(Random::new);

    @Override
    public final Random getRandom() {
        // The holder's value must be a Random, otherwise the cast throws.
        return (Random) randomHolder.get();
    }
}
