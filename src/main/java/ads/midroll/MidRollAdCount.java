/*
 * Value holder for a mid-roll ad position. Equality uses only sequence, and a fixed pod count of
 * 10 appears in hashCode and toString without being stored.
 */
package ads.midroll;

public final class MidRollAdCount {
    public int sequence;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MidRollAdCount) {
            MidRollAdCount midRollAdCount = (MidRollAdCount) obj;
            if (this.sequence == midRollAdCount.sequence) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For sequence 2 this gives 10 + 2 * 31 = 72, and objects that are equal by sequence
        // always share a hash.
        return Integer.hashCode(10) + (Integer.hashCode(this.sequence) * 31);
    }

    @Override
    public final String toString() {
        return "MidRollAdCount(sequence=" + this.sequence + ", podCount=10)";
    }
}
