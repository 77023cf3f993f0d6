package app.service;

public final class InvalidFieldException extends UnknownFieldException {
    /**
     * Both constructors hand the message unchanged to UnknownFieldException.
     */
    public InvalidFieldException(String str, int variant) {
        super(str);
        c8.k_2.e(str, "message");
    }

    public InvalidFieldException(String str) {
        super(str);
    }
}
