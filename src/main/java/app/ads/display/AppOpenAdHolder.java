/*
 * Wraps a single AppOpenAd so the shared ad code can handle it through the AdHolder interface.
 * getAdUnitId reads the unit id from the wrapped ad and returns null when no ad is wrapped. getAd
 * builds a fresh MediationHandler around this holder on each call, while load and destroy do
 * nothing.
 */
package app.ads.display;

import ads.config.AdTextSource;

import app.billing.MediationHandler;

import ads.core.AdHolder;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.nio.charset.StandardCharsets;

public final class AppOpenAdHolder implements AdHolder {
    public final AppOpenAd appOpenAd;

    static {
        // XORs each data byte with the key byte at index i modulo 8, so the 8-byte key repeats
        // across the 14 bytes. The resulting string is built and not kept.
        byte[] data = {90, -66, 20, -80, -70, 41, 58, 6, 84, -86, 28, -79, -103, 12};
        byte[] key = {27, -38, 121, -33, -40, 104, 74, 118};
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        new String(data, StandardCharsets.UTF_8);
    }

    public AppOpenAdHolder(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final AdTextSource getAd() {
        return new MediationHandler(this, 10);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void load() {
    }

    @Override
    public final void show() {
        System.currentTimeMillis();
    }

    @Override
    public final String getAdUnitId() {
        // Reads the field into a local so the null check and the call use the same reference.
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            return appOpenAd.getAdUnitId();
        }
        return null;
    }
}
