package app.update;

import cipher.StringCipher;

import java.util.ArrayList;

public final class AdInfo2 {
    public Boolean enabled;
    public Boolean loaded;
    public Boolean clicked;
    public int retryCount;
    public Boolean visible;
    public Integer errorCode;
    public String title;
    public String message;
    public String buttonText;
    public String url;
    public String imageUrl;
    public String adId;
    public String sessionId;
    public ArrayList events;

    @Override
    public final String toString() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + enabled + StringCipher.decode(new byte[]{}, new byte[]{}) + loaded + StringCipher.decode(new byte[]{}, new byte[]{}) + clicked + StringCipher.decode(new byte[]{}, new byte[]{})
                + retryCount + StringCipher.decode(new byte[]{}, new byte[]{}) + visible + StringCipher.decode(new byte[]{}, new byte[]{}) + errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + title + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + message + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + buttonText + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + url + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + imageUrl + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + adId + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + sessionId + "'" + StringCipher.decode(new byte[]{}, new byte[]{}) + events + "}";
    }
}
