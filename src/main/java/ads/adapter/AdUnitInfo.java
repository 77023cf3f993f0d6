/*
 * Implements AdHandle as a passive holder: other code sets the public adUnitId and status fields,
 * and getAdUnitId reads them. getAd always returns null. load, show and destroy return without
 * changing the instance or its fields.
 */
package ads.adapter;

import ads.config.AdHandle;
import ads.config.AdTextSource;

import java.nio.charset.StandardCharsets;

public final class AdUnitInfo implements AdHandle {
    /**
     * Public and mutable. getAdUnitId returns it unless status is 2.
     */
    public String adUnitId;
    public int status;

    static {
        // decodes an embedded string; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public final AdTextSource getAd() {
        // decodes an embedded string; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        new String(data, StandardCharsets.UTF_8);
        // Callers of getAd must be ready for null, because no AdTextSource is ever built here.
        return null;
    }

    @Override
    public final String getAdUnitId() {
        // A status of 2 hides the id, so callers get null even while adUnitId holds a value.
        if (status == 2) {
            return null;
        }
        return adUnitId;
    }

    @Override
    public final void destroy() {
        // decodes an embedded string; the result is not used
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public final void load() {
    }

    @Override
    public final void show() {
        // The timestamp is read and discarded, so show changes no state.
        System.currentTimeMillis();
    }
}
