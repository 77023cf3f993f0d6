package keys;

/** FetchTask's fallback for a remote setting's key: the key without its first character. */
public final class KeyShifter {
    private KeyShifter() {
    }

    public static String shift(String key) {
        return key.substring(1);
    }
}
