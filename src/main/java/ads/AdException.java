package ads;

import H6.ErrorReason;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** An error the bundled Vungle ad SDK reports to its listeners, with the reason it carries. */
public abstract class AdException extends Exception {
    public final ErrorReason reason;

    public AdException(ErrorReason reason, String message, DefaultConstructorMarker marker) {
        super(message);
        this.reason = reason;
    }
}
