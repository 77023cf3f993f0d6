/*
 * Singleton AdManager for rewarded ads. showAd checks the context and free storage, sets the
 * placement's unit id, then under the shared lock either reports an already loaded ad, parks the
 * listener behind a load that is already running, or resets the placement's state and posts a
 * LoadRunnable to TaskScheduler. The loaders map, loadingFlags and pendingCallback are shared with
 * the full-screen callback, which clears pendingCallback and removes the placement from loaders
 * once the ad closes or fails to show.
 */
package app.reward;

import app.ads.startup.AdsController;
import app.ads.interstitial.LoadRunnable;
import app.billing.AdPlacement;
import app.device.util.StorageChecker;

import ads.base.AdAdapterBase;
import ads.base.AdManager;

import ads.config.AdEligibility;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.AdStrings;
import ads.config.BaseAdController;

import ads.unity.AdCallbackMarker;
import ads.unity.AdRequestConfig;

import app.scheduler.TaskScheduler;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class RewardAdManager extends AdManager {
    public static final RewardAdManager instance = new RewardAdManager();

    static {
        // Runs after the instance field above is initialized, since static initializers run in
        // textual order.
        instance.loaders = new ArrayMap<>();
    }

    @Override
    public final int getFormat(){
        return 5;
    }

    @Override
    public final AdEligibility createConfig() {
        return AdsController.INSTANCE.getAdUnit();
    }

    @Override
    public final AdFlags createRequest(AdPlacement adData) {
        return new AdRequestConfig(adData, true, false);
    }



    @Override
    public final void showAd(Context context, AdFlags adPlacement, AdLoadCallback2 loadListener) {
        AdRequestConfig requestConfig = (AdRequestConfig)adPlacement;
        AdLoadCallback2 listener = loadListener;
        BaseAdController controller = AdsController.INSTANCE;
        controller.isAdsEnabled();

        // A null listener is allowed on every error path; the error is simply not reported.
        if (context == null) {
            if (listener != null) {
                listener.onError(null);
            }
        } else if (!StorageChecker.hasEnoughStorage()) {
            decode(new byte[] {-75, 120, -24, 24, 66, 53, 63, 79, -122, 121, -65, 21, 95, 48, 62, 11, -94, 111, -19, 22,
                    66, 125, 122, 74, -79, 124, -10, 21, 81, 51, 54, 78, -25, 110, -17, 24, 83, 52, 122, 69, -88, 105,
                    -65, 28, 94, 62, 47, 76, -81, -14, 35, -8, -33, -19, -37},
                    new byte[] {-57, 29, -97, 121, 48, 81, 90, 43});
            if (listener != null) {
                listener.onError(null);
            }
        } else {
            // When spoofing is enabled, slot 1 gets a fixed value instead of the stored resolved
            // values.
            if (controller.getSpoofSettings().isEnabled()) {
                String value = decode(new byte[] {30, -30, 63, 22, 52, -111, -125, 37, 8, -31, 63, 68, 125, -43, -98,
                        103, 72, -75, 34, 78, 125, -40, -102, 103, 72, -73, 38, 88, 113, -45, -100, 97, 78, -74, 38,
                        78, 117, -42},
                        new byte[] {125, -125, 18, 119, 68, -31, -82, 85});
                ((AdPlacement) requestConfig.placement).setUnitId(1, value);
            } else {
                AdAdapterBase.storeResolvedValue(context, (AdPlacement) requestConfig.placement, AdStrings.primaryValue, AdStrings.secondaryValue);
            }

            Context applicationContext = context.getApplicationContext();
            WeakReference<Context> contextRef = new WeakReference<>(applicationContext);
            // The load goes ahead only if slot 1 now has a non-empty unit id; otherwise the
            // listener receives an error.
            if (contextRef.get() != null && !TextUtils.isEmpty(((AdPlacement) requestConfig.placement).getUnitId(1))) {
                ((AdPlacement) requestConfig.placement).setTimeout(1, controller.getAdUnit() == null ? 3000000L : controller.getAdUnit().timeoutMillis);
                Object lock = this.lock;


                // The state check and reset happen under one lock, so two concurrent calls cannot
                // both start a load for the same placement.
                synchronized (lock) {
                    if (!requestConfig.loaded) {
                        if (this.isLoaded((AdPlacement) requestConfig.placement)) {
                            decode(new byte[] {23, -44, -108, 9, -124, -67, -31, 45, 4, -43, -61, 7, -104, -104, -32, 5,
                                    42, -48, -121, 13, -110},
                                    new byte[] {69, -79, -29, 104, -10, -39, -124, 73});
                            if (listener != null) {
                                listener.onLoaded((AdCallbackMarker) this.getListener((AdPlacement) requestConfig.placement));
                            }
                            return;
                        }
                        // State 0 is what the reset below sets before a load is posted, so seeing
                        // it means an earlier call's load is still running and this call only
                        // waits.
                        if (((AdPlacement) requestConfig.placement).getState(1) == 0) {
                            decode(new byte[] {7, -122, -31, 123, 49, 8, -88, -26, 20, -121, -74, 118, 44, 13, -87, -61,
                                    49, -61, -8, 117, 55, 76, -93, -25, 48, -121, -74, 104, 38, 0, -94, -29, 49},
                                    new byte[] {85, -29, -106, 26, 67, 108, -51, -126});
                            // Only one waiting listener is kept; a later caller's listener
                            // replaces an earlier one, which hears of an error.
                            this.pendingCallback = AdLoadCallback2.park(this.pendingCallback, listener);
                            return;
                        }
                    }
                    ((AdPlacement) requestConfig.placement).setState(1, 0);
                    requestConfig.loaded = false;
                }
                // The placement is marked not loading, and its pending task and connectivity
                // receiver are dropped before the new load is queued.
                this.loadingFlags.put((AdPlacement) requestConfig.placement, Boolean.FALSE);
                cancelTask((AdPlacement) requestConfig.placement);
                unregisterConnectivityReceiver((AdPlacement) requestConfig.placement);
                decode(new byte[] {-22, 124, 9, -82, 111, 100, -36, 105, -7, 125, 94, -93, 114, 97, -35, 76, -36},
                        new byte[] {-72, 25, 126, -49, 29, 0, -71, 13});
                TaskScheduler.getInstance().post(new LoadRunnable(this, requestConfig, contextRef, listener, context, 2));
            } else if (listener != null) {
                listener.onError(null);
            }
        }

    }

    // Decodes a string stored as bytes XOR-ed with a repeating key
    private static String decode(byte[] data, byte[] key) {
        // XORs data in place, so the caller's array is overwritten; an empty key throws
        // ArrayIndexOutOfBoundsException on the first byte.
        int i = 0;
        int keyIndex = 0;
        while (i < data.length) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }
}
