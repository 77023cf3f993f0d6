/*
 * Turns JSON array text into a typed List using one shared Gson instance.
 */
package app.billing.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Reads the JSON lists the billing module stores. */
public final class JsonConverter {
    public static final JsonConverter INSTANCE = new JsonConverter();

    private final Gson gson = new Gson();

    private JsonConverter() {
    }

    public <T> List<T> toList(String json, Class<T> type) {
        // The parameterized type makes Gson build elements of type T rather than generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
