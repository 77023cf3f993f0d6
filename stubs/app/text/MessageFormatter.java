// Stand-in for the string-concatenation outline (R8 class app.text.MessageFormatter) that the bundled kotlinx-serialization and view-indexing fragments call.
package app.text;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The prefix, then the number. */
    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }

    /** The four parts joined in order. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
