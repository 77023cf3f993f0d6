package ranges;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.internal.ProgressionUtilKt;
import java.util.Iterator;

/**
 * A progression of values of type `Char`.
 *
 * @property first first element in the progression
 * @property last last element in the progression
 * @property step increment between elements of the progression
 */
public
abstract class CharProgression implements Iterable<Character>, KMappedMarker {
    /**
     * The first element in the progression.
     */
    public final char first;

    /**
     * The last element in the progression.
     */
    public final char last;

    /**
     * The step of the progression.
     */
    public final int step;

    /**
     * Creates CharProgression within the specified bounds of a character range, with a step of 1.
     */
    public CharProgression(char start, char end) {
        first = start;
        last = (char) ProgressionUtilKt.getProgressionLastElement(start, end, 1);
        this.step = 1;
    }

    @Override
    public final Iterator<Character> iterator() {
        return new CharProgressionIterator(first, last, step);
    }
}
