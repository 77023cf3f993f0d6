/*
 * An UnknownFieldException built from a message string. The two-argument form also rejects a null
 * message, after the superclass call.
 */
package app.service;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidFieldException extends UnknownFieldException {
    public InvalidFieldException(String str, int variant) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    public InvalidFieldException(String str) {
        super(str);
    }
}
