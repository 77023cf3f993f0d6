// Stand-in for the string-concatenation outline (R8 class e.MessageFormatter) that the bundled Vungle fragments call.
package e;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The three parts joined in order. */
    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
