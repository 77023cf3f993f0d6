/*
 * Base ad controller that holds the application and its SpoofSettings and exposes parts of those
 * settings. Both fields start null and must be assigned before use: getContext returns null
 * without an application, but getSpoofSettings throws when no settings are set, and every accessor
 * built on it, isAdsEnabled included, fails the same way. AdControllerHolder relies on this when
 * it calls isAdsEnabled as its readiness check.
 */
package ads.config;

import android.content.Context;

import app.billing.ui.SessionConfig;
import app.ads.core.AdConfig;
import exclusion.ActivityExclusionList;
import ads.unity.TimeoutConfig;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAdController implements AdFactory {
    /**
     * Atomic so they can be read and flipped from several threads; they start as not loading,
     * first load pending and not destroyed.
     */
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final AtomicBoolean isFirstLoad = new AtomicBoolean(true);
    public final AtomicBoolean isDestroyed = new AtomicBoolean(false);
    public MyApplication application = null;
    public SpoofSettings adSession = null;

    /**
     * Goes through the application's own application context, so callers never get a shorter-lived
     * context from here.
     */
    public final Context getContext() {
        Context context = application;
        if (context != null) {
            return context.getApplicationContext();
        }
        return null;
    }

    public final SpoofSettings getSpoofSettings() {
        SpoofSettings settings = adSession;
        if (settings != null) {
            return settings;
        }
        // decodes a masked message whose result is not used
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
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // throw null raises a NullPointerException, so callers get an exception instead of a null
        // result.
        throw null;
    }

    public final SessionConfig getAdSettings() {
        return getSpoofSettings().getMediator();
    }

    public final AdConfig getAdMetrics() {
        return getSpoofSettings().getRoute();
    }

    /** The app-open part of the settings. */
    public final ActivityExclusionList getSettings() {
        return getSpoofSettings().getTracker();
    }

    public final TimeoutConfig getAdUnit() {
        return getSpoofSettings().getFallbackSource();
    }

    public final boolean isAdsEnabled() {
        // fails when the settings are not available
        getSpoofSettings();
        return true;
    }
}
