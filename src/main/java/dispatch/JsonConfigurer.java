package dispatch;

import functions.UnaryFunction;

import runtime.Checks;
import runtime.FunctionBase;

import serialization.JsonOptions;

import unsigned.UnitSingleton;

public final class JsonConfigurer extends FunctionBase implements UnaryFunction {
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
        Checks.checkNotNullParameter($this$Json, "");
        $this$Json.ignoreUnknownKeys = true;
        $this$Json.encodeDefaults = true;
        $this$Json.explicitNulls = false;
    }
}
