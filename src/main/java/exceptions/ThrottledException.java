package exceptions;

/**
 * A remote config fetch the server refused because the client asked too often.
 */
public final class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
