/*
 * Implements AdHandle without a working ad: getAd always returns null, load does nothing, and show
 * only reads the clock. getAdUnitId builds its string by XOR-ing a byte array in place against a
 * repeating key, the same loop that the static block and destroy run before they drop their
 * string.
 */
package app.ads2;

import ads.config.AdHandle;
import ads.config.AdTextSource;

import java.nio.charset.StandardCharsets;

public final class AdStub implements AdHandle {
    // Decodes an obfuscated string and discards the result.
    static {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            // Here the key index wraps at a fixed 8, so the key must hold at least eight bytes
            // whenever data is non-empty; getAdUnitId wraps at the key's own length instead.
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
    }

    @Override // ads.config.AdHandle
    public final void destroy() {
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
    }

    @Override // ads.config.AdHandle
    public final AdTextSource getAd() {
        // Callers get null, so they must check it before they use the ad source.
        return null;
    }

    @Override // ads.config.AdHandle
    public final String getAdUnitId() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            // Wrapping at keyLength cycles the key: with a 3-byte key, data bytes 0, 1, 2 and 3
            // use key bytes 0, 1, 2 and 0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        // The XOR changed data in place, so the changed bytes are what get read as UTF-8.
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override // ads.config.AdHandle
    public final void load() {
    }

    @Override // ads.config.AdHandle
    public final void show() {
        System.currentTimeMillis();
    }
}
