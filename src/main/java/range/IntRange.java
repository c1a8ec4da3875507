package range;

public final class IntRange extends IntProgression {
    public boolean isEmpty() {
        // first greater than last means empty, e.g. 1..0.
        return this.first > this.last;
    }

    public boolean equals(Object other) {
        // All empty ranges are equal regardless of bounds and share the hash -1.
        return other instanceof IntRange && (this.isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && this.last == ((IntRange)other).last);
    }

    public int hashCode() {
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        // A range always steps by 1.
        super(start, endInclusive, 1);
    }

    static {
        new IntRange(1, 0);
    }
}
