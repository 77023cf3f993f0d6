package app.errors;

/**
 * Wraps an error that reached a stream without an error handler of its own.
 */
public final class ReportedException extends RuntimeException {
    private static final long serialVersionUID = -6298857009889503852L;

    public ReportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
