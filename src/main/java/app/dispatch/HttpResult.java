/*
 * Wraps an OkHttp Response together with a converted body and an error body. Status code, message,
 * headers, success flag and toString() are all read from the wrapped response, while body() and
 * errorBody() return what was stored.
 */
package app.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpResult {
    private final Response rawResponse;
    /**
     * body and errorBody are stored as given. Nothing here checks that only one is set, and
     * isSuccessful() looks at the raw response rather than these fields.
     */
    private final Object body;
    private final ResponseBody errorBody;

    public static final HttpResultCompanion Companion = new HttpResultCompanion(null);

    private HttpResult(Response rawResponse, Object body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * Only delegates to the private constructor; the marker argument is ignored and may be null.
     */
    public HttpResult(Response response, Object obj, ResponseBody responseBody, DefaultConstructorMarker marker) {
        this(response, obj, responseBody);
    }

    public final Object body() {
        return this.body;
    }

    public final int code() {
        return this.rawResponse.code();
    }

    public final ResponseBody errorBody() {
        return this.errorBody;
    }

    public final Headers headers() {
        return this.rawResponse.headers();
    }

    public final boolean isSuccessful() {
        return this.rawResponse.isSuccessful();
    }

    public final String message() {
        return this.rawResponse.message();
    }

    public final Response raw() {
        return this.rawResponse;
    }

    @Override
    public String toString() {
        return this.rawResponse.toString();
    }
}
