package app.dispatch;

import functions.UnaryFunction;
import json.JsonSettings;
import runtime.Checks;
import runtime.LambdaBase;
import unsigned.UnitSingleton;

public final class JsonConfigurator extends LambdaBase implements UnaryFunction {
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
        Checks.checkNotNullParameter(builder, "");
        builder.ignoreUnknownKeys = true;
        builder.encodeDefaults = true;
        builder.explicitNulls = false;
    }
}
