// Stand-in for ExoPlayer's ad group (R8 package x1) as the bundled AdPlaybackState names it: the element type of its groups and the argument check it calls.
package x1;

public class AdGroup {
    /** Throws IllegalArgumentException when the condition does not hold. */
    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
