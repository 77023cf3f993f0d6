package app.config;

import org.json.JSONObject;

/** A server answer to an SDK request: its JSON body, or the error that stopped it. */
public final class ApiResponse {
    public final JSONObject body;
    public final Object error;

    public ApiResponse(JSONObject body, Object error) {
        this.body = body;
        this.error = error;
    }
}
