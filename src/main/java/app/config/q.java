package app.config;

/** Receives request parameters one key/value pair at a time. */
public interface q {
    void m(String key, String value);
}
