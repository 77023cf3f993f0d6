/*
 * Provides a shared one-argument function that configures JSON options: unknown keys are ignored
 * when decoding, default values are written when encoding, and null properties are omitted. The
 * generic invoke casts its argument and returns the Unit singleton.
 */
package dispatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import serialization.JsonOptions;

import unsigned.UnitSingleton;

public final class JsonConfigurer extends Lambda<Object> implements Function1<Object, Object> {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonOptions) o);
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(JsonOptions $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "");
        $this$Json.ignoreUnknownKeys = true;
        $this$Json.encodeDefaults = true;
        $this$Json.explicitNulls = false;
    }
}
