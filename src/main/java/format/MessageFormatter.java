package format;

/** Starts a text built from the given start. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
