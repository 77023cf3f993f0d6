package app.ads.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import ads.base.AdAdapterBase;
import ads.base.SchedulerConfigProvider;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.BaseAdState;

import app.billing.AdPlacement;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Base of the AdMob full-screen ad managers (app-open, interstitial, rewarded): keeps the loaded ad of
 * each placement and starts a load when none is ready.
 */
public abstract class AdLoader extends AdAdapterBase {
    /** The AdMob entry of a placement. */
    public static final int NETWORK = 1;
    /** A full-screen AdMob ad is on screen; set and cleared by the full-screen callbacks. */
    public static boolean isShowing = false;

    /** When the last full-screen AdMob ad went away; set by FullScreenListener. */
    public static long lastDismissedAt = 0L;

    /** Waits for the load that is running. */
    public AdLoadCallback2 pendingCallback;
    public final ArrayMap<AdPlacement, AdLoadCallback> loadCallbacks = new ArrayMap<>();

    public AdLoader() {
        super(NETWORK);
    }

    /** The request for one load; managers that honour the reload flag build their own. */
    public AdFlags createRequest(AdPlacement placement, boolean reload) {
        return createRequest(placement);
    }

    public final void putLoadCallback(AdPlacement placement, AdLoadCallback callback) {
        synchronized (loadCallbacks) {
            loadCallbacks.put(placement, callback);
        }
    }

    public final AdLoadCallback getLoadCallback(AdPlacement placement) {
        synchronized (loadCallbacks) {
            return loadCallbacks.get(placement);
        }
    }

    public final AdLoadCallback removeLoadCallback(AdPlacement placement) {
        synchronized (loadCallbacks) {
            return loadCallbacks.remove(placement);
        }
    }

    /** A load failed: the one waiting for it hears so and is forgotten. */
    public final void afterLoadFailure() {
        AdLoadCallback2 callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onError(new SchedulerConfigProvider(16));
        }
    }

    public boolean isLoaded(AdPlacement placement) {
        return getListener(placement) != null && placement.getState(NETWORK) == 1 && !placement.isExpired(NETWORK);
    }

    public boolean isAdReady(AdPlacement placement) {
        return placement != null && !TextUtils.isEmpty(placement.getUnitId(NETWORK)) && isLoaded(placement);
    }

    /** The shown or failed ad of a request is dropped: its placement no longer holds one. */
    public final void resetAdState(BaseAdState state) {
        AdPlacement placement = (AdPlacement) state.placement;
        placement.setState(NETWORK, -1);
        removeListener(placement);
    }

    /** More than interval ms have passed since the last full-screen ad went away. */
    public final boolean isTimeAllowed(long interval) {
        return System.currentTimeMillis() - lastDismissedAt > interval;
    }

    /** The start-up waits for a placement until its ad can be shown. */
    public final boolean canShow(AdPlacement placement) {
        return isAdReady(placement);
    }

    /**
     * Loads an ad for the placement unless one is ready; while a load runs the listener waits for it.
     * The listener hears of the result.
     */
    public final void requestLoad(Context context, AdPlacement placement, boolean reload, AdLoadCallback2 listener) {
        if (context == null || placement == null || TextUtils.isEmpty(placement.getUnitId(NETWORK))) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        if (reload || placement.needsReload() || placement.getState(NETWORK) != 0 && !isLoaded(placement)) {
            showAd(context.getApplicationContext(), createRequest(placement, reload), listener);
        } else if (placement.getState(NETWORK) == 0) {
            pendingCallback = AdLoadCallback2.park(pendingCallback, listener);
        } else if (listener != null) {
            listener.onLoaded(getListener(placement));
        }
    }
}
