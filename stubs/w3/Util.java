// Stand-in for ExoPlayer's Util (R8 package w3): only the equality the bundled AdPlaybackState calls.
package w3;

import java.util.Objects;

public final class Util {
    private Util() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
