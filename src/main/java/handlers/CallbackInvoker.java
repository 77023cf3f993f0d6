package handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Calls a Kotlin callback with a text result. */
public final class CallbackInvoker {
    private CallbackInvoker() {
    }

    public static void invokeUnary(String value, Function1 callback) {
        callback.invoke(value);
    }

    /** The callback's second argument is not given by the caller, so it gets null. */
    public static void invokeBinary(String value, Function2 callback) {
        callback.invoke(value, null);
    }
}
