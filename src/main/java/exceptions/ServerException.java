package exceptions;

/**
 * An error answer of the remote config server, with its HTTP status code.
 */
public final class ServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
