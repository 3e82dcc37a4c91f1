/*
 * Int progression whose equality depends only on its first and last elements.
 */
package ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal to each other, and step is never compared.
            return isEmpty() && ((IntRange) other).isEmpty() || (getFirst() == ((IntRange) other).getFirst() && getLast() == ((IntRange) other).getLast());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1 to match equals; otherwise the hash is 31 * first +
            // last, so 2..5 gives 67.
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        return getFirst() + ".." + getLast();
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
