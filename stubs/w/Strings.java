// Stand-in for the string-concatenation outline (R8 class w.Strings) that the bundled Vungle fragments call.
package w;

public final class Strings {
    private Strings() {
    }

    /** The prefix, then the value ("null" for null). */
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** The value ("null" for null), then the suffix. */
    public static String append(String value, String suffix) {
        return value + suffix;
    }
}
