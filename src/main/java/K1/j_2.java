package K1;

import java.io.IOException;

/** Thrown by a {@link k_2} reader when the header ends before the bytes asked for. */
public final class j_2 extends IOException {
    public j_2() {
        super("Unexpectedly reached end of a file");
    }
}
