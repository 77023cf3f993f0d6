package outline;

import app.billing.pay.TextCodec;
import kotlin.jvm.internal.Intrinsics;

/** Small helpers the billing module's code shares. */
public final class Outlines {
    private Outlines() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Throws for a lateinit property read before it was set; its name is hidden. */
    public static void throwUninitialized(TextCodec codec, byte[] data, byte[] key) {
        Intrinsics.throwUninitializedPropertyAccessException(TextCodec.decode(data, key));
    }
}
