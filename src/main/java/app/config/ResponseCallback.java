package app.config;

/** Told the server's answer to an SDK request. */
public interface ResponseCallback {
    void onResponse(ApiResponse response);
}
