/*
 * Mutable data holder whose public fields other classes read and write directly; the dialog
 * listeners pass the UpdateManager's updateInfo, an instance of this type, to handleUpdateAction.
 * toString builds a one-line dump of every field by joining a StringCipher.decrypt label before
 * each value.
 */
package app.update;

import cipher.StringCipher;

import java.util.ArrayList;

public final class AdInfo2 {
    /**
     * The Boolean and Integer fields are boxed, so they may be null, and string concatenation
     * prints null as "null" rather than throwing.
     */
    public Boolean enabled;
    public Boolean loaded;
    public Boolean clicked;
    /**
     * Only primitive field here, so it defaults to 0 and is never null.
     */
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
    public ArrayList<AdCreative> events;

    @Override
    public final String toString() {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}) + enabled + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaded + StringCipher.decrypt(new byte[]{}, new byte[]{}) + clicked + StringCipher.decrypt(new byte[]{}, new byte[]{})
                + retryCount + StringCipher.decrypt(new byte[]{}, new byte[]{}) + visible + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errorCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + title + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + buttonText + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + url + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + imageUrl + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adId + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + sessionId + "'" + StringCipher.decrypt(new byte[]{}, new byte[]{}) + events + "}";
    }
}
