/*
 * Holds one ad unit id for the Unity Ads flow and exposes it through the AdHolder interface. The
 * constructor stores the id and getAdUnitId returns it unchanged. The static block, destroy and
 * getAd each XOR a byte array against an eight-byte key and build a UTF-8 String from the result
 * without keeping it. getAd then returns null, show only reads the clock, and load does nothing.
 */
package app.ads5;

import ads.config.AdTextSource;

import ads.core.AdHolder;

import java.nio.charset.StandardCharsets;

public final class AdUnitInfo implements AdHolder {
    /**
     * Set once in the constructor. UnityAdsProvider passes this value straight to UnityAds.show as
     * the placement id.
     */
    public final String adUnitId;

    static {
        // The decoded text is not used.
        byte[] data = new byte[]{87, -80, -56, 26, 45, 16, 17, -94, 103, -84, -46, 47, 48};
        byte[] key = new byte[]{2, -34, -95, 110, 84, 89, 127, -42};
        int i = 0;
        int keyIndex = 0;
        while(i < 13) {
            // The key index wraps back to zero after eight bytes, so data byte i is XORed with
            // key[i % 8]. For example, data[9] uses key[1] and data[12] uses key[4].
            if(keyIndex >= 8) {
                keyIndex = 0;
            }

            data[i] = ((byte)(data[i] ^ key[keyIndex]));
            ++i;
            ++keyIndex;
        }

        new String(data, StandardCharsets.UTF_8);
    }

    public AdUnitInfo(String value) {
        adUnitId = value;
    }

    @Override
    public final void destroy() {
        byte[] data = new byte[]{124, -4, -95, 51, -114, 80, -101, -115, 125, -9, -70, 52, -41, 17, -106, -61, 106, -13, -90, 103, -103, 31, -122, -61, 110, -9, -68, 103, -72, 30, -94, -126, 112, -1, -83, 41, -125, 53, -124, -122, 103, -26, -124, 46, -124, 4, -105, -115, 108, -32};
        byte[] key = new byte[]{9, -110, -56, 71, -9, 112, -14, -29};
        int i = 0;
        int keyIndex = 0;
        while(i < 50) {
            if(keyIndex >= 8) {
                keyIndex = 0;
            }

            data[i] = ((byte)(data[i] ^ key[keyIndex]));
            ++i;
            ++keyIndex;
        }

        new String(data, StandardCharsets.UTF_8);
    }


    @Override
    public final String getAdUnitId()
    {
        return this.adUnitId;
    }

    @Override
    public final AdTextSource getAd() {
        byte[] data = new byte[]{68, 9, 100, 36, -7, -18, -107, -48, 101, 2, 127, 35, -96, -81, -104, -98, 114, 6, 99, 112, -18, -95, -120, -98, 118, 2, 121, 112, -46, -85, -113, -50, 126, 9, 126, 53, -55, -96, -102, -47};
        byte[] key = new byte[]{17, 103, 13, 80, -128, -50, -4, -66};
        int i = 0;
        int keyIndex = 0;
        // Here the bounds come from the array lengths rather than fixed counts, giving the same i
        // % 8 key cycle over all 40 bytes.
        while(i < data.length) {
            if(keyIndex >= key.length) {
                keyIndex = 0;
            }

            data[i] = ((byte)(data[i] ^ key[keyIndex]));
            ++i;
            ++keyIndex;
        }

        new String(data, StandardCharsets.UTF_8);
        return null;
    }

    // AdHolder
    @Override
    public final void show() {
        System.currentTimeMillis();
    }

    @Override
    public final void load() {}
}
