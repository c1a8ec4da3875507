/*
 * Closed integer range with step 1 built on the Kotlin progression, empty when first exceeds last.
 */
package range;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    public boolean equals(Object other) {
        return other instanceof IntRange && (this.isEmpty() && ((IntRange)other).isEmpty() || this.getFirst() == ((IntRange)other).getFirst() && this.getLast() == ((IntRange)other).getLast());
    }

    public int hashCode() {
        // All empty ranges are equal, so they share hash -1; 2..5 hashes to 2 * 31 + 5 = 67.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    static {
        new IntRange(1, 0);
    }
}
