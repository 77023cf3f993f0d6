package b2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** One app event of the bundled Facebook SDK fragment: its name, JSON body and the body's checksum. */
public final class AppEvent {
    public final String name;
    public final JSONObject jsonObject;
    public final boolean isImplicit;
    public final String checksum;

    public AppEvent(String name, JSONObject jsonObject, boolean isImplicit) {
        this.name = name;
        this.jsonObject = jsonObject;
        this.isImplicit = isImplicit;
        this.checksum = checksumOf(jsonObject.toString());
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes; an empty string when MD5 is not available. */
    public static String checksumOf(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return "AppEvent{name=" + name + ", implicit=" + isImplicit + "}";
    }
}
