package text;

/**
 * Small string-building helpers the compiled code calls in place of string concatenation.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The message followed by the value. */
    public static String format(int value, String message) {
        return message + value;
    }

    /** A builder holding prefix, value and suffix, for the caller to go on appending. */
    public static StringBuilder wrap(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends the text and the closing character, and returns the whole. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }

    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Adds the text's hash to the running hash, then multiplies by the factor. */
    public static int combineHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** The capacity needed for the given count plus the text. */
    public static int addLength(int count, String text) {
        return count + text.length();
    }

    /** The label of a dialog button in click events: its number. */
    public static String clickLabel(int button) {
        return String.valueOf(button);
    }
}
