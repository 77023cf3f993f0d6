/*
 * A closed int range whose contains, equality and hash use only first and last, never the step.
 */
package ranges;

/**
 * A range of values of type `Int`.
 */
public final class IntRange2 extends IntRangeBase implements ClosedRange {

    /**
     * Start 1 above end 0 makes this range empty.
     */
    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    public IntRange2(int start, int endInclusive, int mstep) {
        super(start, endInclusive, mstep);
    }

    @Override
    public Comparable getStart() {
        return first;
    }

    @Override
    public Comparable getEndInclusive() {
        return last;
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public boolean isEmpty() { return first > last; }

    @Override
    public boolean equals(Object other) {
        // All empty ranges compare equal whatever their bounds. Otherwise both bounds must match.
        return other instanceof IntRange2 && (isEmpty() && ((IntRange2) other).isEmpty() ||
                first == ((IntRange2) other).first && last == ((IntRange2) other).last);
    }

    @Override
    public int hashCode() {
        // Giving every empty range -1 keeps hashCode consistent with equals. For 2..5, it is
        // 31*2+5 = 67.
        return isEmpty() ? -1 : (31 * first + last);
    }

    @Override
    public String toString() { return first + ".." + last; }
}
