/*
 * Supplies a single shared one-argument function that sets JSON settings on a builder. Callers
 * pass INSTANCE where a Function1 is expected. The untyped invoke casts its argument to
 * JsonSettings, applies three flags and returns the Unit singleton.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import json.JsonSettings;
import kotlin.jvm.internal.Lambda;
import unsigned.UnitSingleton;

public final class JsonConfigurator extends Lambda<Object> implements Function1<Object, Object> {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonSettings) obj);
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(JsonSettings builder) {
        // A null builder throws here before any flag is changed.
        Intrinsics.checkNotNullParameter(builder, "");
        builder.ignoreUnknownKeys = true;
        builder.encodeDefaults = true;
        builder.explicitNulls = false;
    }
}
