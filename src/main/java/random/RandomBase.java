package random;

import app.random.ThreadLocalRandomSource;

public abstract class RandomBase {
    public static final RandomSource DEFAULT_SOURCE;
    static {
        Integer sdkInt = android.os.Build.VERSION.SDK_INT;
        // Uses DefaultRandomSource below SDK 34 and ThreadLocalRandomSource on 34 and above or
        // when sdkInt is null.
        DEFAULT_SOURCE = sdkInt != null && sdkInt < 34 ? new DefaultRandomSource() : new ThreadLocalRandomSource();
    }

    public RandomBase() {}

    /**
     * Returns an Int random value from this source, uniformly distributed between [from] (inclusive) and [until] (exclusive).
     * [until] must be greater than [from].
     */
    public int nextIntBetween(int from, int until) {
        if (until <= from) {
            String message = "Random range is empty: [" + from + ", " + until + ").";
            throw new IllegalArgumentException(message);
        }
        // Overflows to a negative value when the range is wider than Integer.MAX_VALUE, for
        // example from -2 until Integer.MAX_VALUE.
        int n = until - from; // range size
        // n == MIN_VALUE is a range of exactly 2^31, such as MIN_VALUE until 0. It is a power of
        // two with bitCount 31.
        if (n > 0 || n == Integer.MIN_VALUE) {
            if (((-n) & n) == n) { // n is a power of 2
                // For example, n = 8 gives bitCount 3, and nextBits(3) yields 0..7.
                int bitCount = 31 - Integer.numberOfLeadingZeros(n);
                return from + nextBits(bitCount);
            } else {
                int bits, v;
                do {
                    // Dropping the sign bit gives a value in 0..2^31-1.
                    bits = (int) nextRawInt() >>> 1;
                    v = bits % n;
                } while (bits - v + (n - 1) < 0);
                return from + v;
            }
        } else { // n <= 0, possible Int overflow
            // The range covers more than half of all ints, so raw draws are retried until one
            // falls inside. On average fewer than two draws are needed.
            int rv;
            while (true) {
                rv = nextRawInt();
                if (from <= rv && rv < until) return rv;
            }
        }
    }

    /**
     * Generates an integer with at most [bitCount] random bits.
     */
    public abstract int nextBits(int bitCount);

    /**
     * Returns the next pseudorandom [Int] value from this source.
     */
    public abstract int nextRawInt();

    public RandomBase(int marker) {}
}
