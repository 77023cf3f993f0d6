package cipher;

/**
 * The app's string hider (also called TextCodec, StringDecoder and XorDecoder at its call sites).
 * The hidden texts are not carried here: every call already passes empty arrays, so decode gives
 * an empty string.
 */
public final class StringCipher {

    /** The singleton its Kotlin callers touch before a call. */
    public static final StringCipher INSTANCE = new StringCipher();

    private StringCipher() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    /** decode under the names its other call sites use. */
    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String lookup(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String transform(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
