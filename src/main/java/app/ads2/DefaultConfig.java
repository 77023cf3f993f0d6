package app.ads2;

import ads.config.AdEligibility;

import cipher.StringCipher;

import java.nio.charset.StandardCharsets;

public final class DefaultConfig extends AdEligibility {
    public final String host;
    public final int maxSize;
    public final String region;
    public final boolean secure;
    public final String token;
    public final long timeoutMillis;
    public final String userAgent;
    public final int retries;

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
        retries = -1;
        this.host = StringCipher.decode(new byte[0], new byte[0]);
        this.timeoutMillis = 30000;
        this.userAgent = StringCipher.decode(new byte[0], new byte[0]);
        this.token = StringCipher.decode(new byte[0], new byte[0]);
        this.region = StringCipher.decode(new byte[0], new byte[0]);
        this.secure = true;
        this.maxSize = -1;
    }
}
