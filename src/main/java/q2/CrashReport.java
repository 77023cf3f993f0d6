package q2;

import org.json.JSONException;
import org.json.JSONObject;

/** One stored crash of the bundled SDK code: when it happened, its message and stack, and its file name. */
public final class CrashReport {
    public final String file;
    public final long timestamp;
    public final String reason;
    public final String stackTrace;

    public CrashReport(String file, long timestamp, String reason, String stackTrace) {
        this.file = file;
        this.timestamp = timestamp;
        this.reason = reason;
        this.stackTrace = stackTrace;
    }

    /** A report needs a stack trace and a time to be worth sending. */
    public boolean isValid() {
        return stackTrace != null && timestamp > 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("reason", reason);
            json.put("stack_trace", stackTrace);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        return json == null ? "" : json.toString();
    }
}
