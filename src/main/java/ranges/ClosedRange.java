package ranges;

/**
 * Represents a range of values which can include the end point itself.
 */
public
interface ClosedRange {
    /**
     * The minimum value of the range.
     */
    Comparable getStart();
    
    /**
     * The maximum value of the range (inclusive).
     */
    Comparable getEndInclusive();
}
