package ranges;

import c8.k_2;

/**
 * A range of values of type `Char`.
 */
public final class CharRange extends CharProgression implements ClosedRange {

    // creates an empty range; the instance is not kept
    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public Comparable getStart() {
        return first;
    }

    @Override
    public Comparable getEndInclusive() {
        return last;
    }

    public boolean contains(char value) {
        return k_2.g(first, value) <= 0 && k_2.g(value, last) <= 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CharRange && (k_2.g(first, last) > 0 && k_2.g(((CharRange) other).first, ((CharRange) other).last) > 0 ||
                first == ((CharRange) other).first && last == ((CharRange) other).last);
    }

    @Override
    public int hashCode() {
        return k_2.g(first, last) > 0 ? -1 : (31 * first + last);
    }

    @Override
    public String toString() { return first + ".." + last; }
}
