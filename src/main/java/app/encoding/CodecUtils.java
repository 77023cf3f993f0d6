package app.encoding;

/** Character tests and the choice of encoding mode for the encoders. */
public final class CodecUtils {

    private CodecUtils() {
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** A character above the 7-bit range, which ASCII mode writes with a shift codeword. */
    public static boolean isExtended(char c) {
        return c >= 128 && c <= 255;
    }

    /**
     * The mode to go on with from pos. Only ASCII mode (0) has an encoder here, so the text stays in
     * the current mode.
     */
    public static int lookupMode(String msg, int pos, int currentMode) {
        return currentMode;
    }
}
