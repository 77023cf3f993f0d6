/*
 * Supplies fixed default ad settings: both view limits are -1, the timeout is 30000 ms, images are
 * shown, and the four string settings each come from a StringCipher.lookup call.
 */
package app.ads2;

import ads.config.AdEligibility;

import cipher.StringCipher;

import java.nio.charset.StandardCharsets;

public final class DefaultConfig extends AdEligibility {
    public final String lookupKey;
    public final int maxTotalViews;
    public final String fallbackMode;
    public final boolean showImage;
    public final String loadMode;
    public final long timeoutMillis;
    public final String pickMode;
    public final int maxScreenViews;

    public DefaultConfig() {
        // Decodes an obfuscated string and discards the result.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        // The same -1 is used for both view limits; what -1 means is left to the code that reads
        // these fields.
        maxScreenViews = -1;
        this.lookupKey = StringCipher.lookup(new byte[0], new byte[0]);
        // The value is in milliseconds, so 30000 is thirty seconds.
        this.timeoutMillis = 30000;
        this.pickMode = StringCipher.lookup(new byte[0], new byte[0]);
        this.loadMode = StringCipher.lookup(new byte[0], new byte[0]);
        this.fallbackMode = StringCipher.lookup(new byte[0], new byte[0]);
        this.showImage = true;
        this.maxTotalViews = -1;
    }
}
