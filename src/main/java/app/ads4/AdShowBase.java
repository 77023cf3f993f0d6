/*
 * Base class for Unity Ads fullscreen adapters: it decides whether a placement needs a new load
 * and reports readiness. requestLoad checks the input, then either calls loadAd, which builds a
 * request through the subclass and hands it to showAd, or answers from the current state.
 * Readiness combines the handle returned by getListener with slot 4 of the placement's state and
 * its expiry. isShowing and lastShowTime are static, so every adapter sees the same values;
 * AdShowListener writes both.
 */
package app.ads4;

import app.ads.startup.AdController;

import ads.base.AdAdapterBase;

import ads.config.BaseFullscreenAd;
import ads.config.BaseAdState;
import ads.config.AdHandle;
import ads.config.AdLoadCallback2;

import app.billing.AdPlacement;

import cipher.StringCipher;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.unity3d.ads.IUnityAdsLoadListener;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public abstract class AdShowBase extends AdAdapterBase {

    /**
     * Shared by all adapters; AdShowListener sets it to true when a show starts and to false when
     * a show completes or fails.
     */
    public static boolean isShowing = false;
    /**
     * Callers that ask for an ad while slot 4 is 0 are merged into this value through
     * AdLoadCallback2.park instead of being answered at once.
     */
    public AdLoadCallback2 pendingCallback;
    /**
     * Maps each placement to its load listener; every read and write locks on the map itself.
     */
    public final ArrayMap loadListeners;
    /**
     * Set only when a show completes and getFormat returns 0, 1 or 2.
     */
    public static long lastShowTime = 0L;

    public AdShowBase() {
        super(1);
        this.pendingCallback = null;
        this.loadListeners = new ArrayMap();
    }

    /**
     * Each subclass builds the request for the placement; the paused flag is passed through
     * unchanged.
     */
    public abstract BaseFullscreenAd buildRequest(AdPlacement placement, boolean paused);

    public final IUnityAdsLoadListener getLoadListener(AdPlacement placement) {
        IUnityAdsLoadListener listener;
        final ArrayMap listeners = this.loadListeners;
        synchronized (listeners) {
            listener = (IUnityAdsLoadListener) this.loadListeners.get(placement);
        }
        return listener;
    }

    /**
     * Setting slot 1 to -1 and dropping the handle means the next requestLoad for this placement
     * finds a nonzero slot 1 and no handle, so it starts a new load.
     */
    public final void resetAdState(BaseAdState state) {
        ((AdPlacement) state.placement).setState(1, -1);
        removeListener((AdPlacement) state.placement);
    }

    public final void putLoadListener(AdPlacement placement, AdLoadListener listener) {
        final ArrayMap listeners = this.loadListeners;
        synchronized (listeners) {
            this.loadListeners.put(placement, listener);
        }
    }

    /**
     * Starts a load with no callback and paused set to false.
     */
    public final void load(Context context, AdPlacement placement) {
        byte[] data = {};
        byte[] key = {};
        int keyIndex = 0;
        int index = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        requestLoad(context, placement, false, null);
    }

    /**
     * Runs under the inherited lock, so two loads on one adapter never build their requests at the
     * same time.
     */
    public final void loadAd(Context context, AdPlacement placement, boolean paused, AdLoadCallback2 listener) {
        synchronized (lock) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            WeakReference weakReference = new WeakReference(context);
            // A collected or null Context, a null placement or an empty slot 4 unit id ends the
            // call; a callback, if given, gets onError with null.
            if (weakReference.get() == null || placement == null || TextUtils.isEmpty(placement.getUnitId(4))) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onError(null);
                    return;
                }
                return;
            }
            // Only the application Context goes on to showAd, so the caller's own Context is not
            // held by the request.
            Context applicationContext = ((Context) weakReference.get()).getApplicationContext();
            AdController.INSTANCE.isAdsEnabled();
            showAd(applicationContext, buildRequest(placement, paused), listener);
        }
    }

    public final void requestLoad(Context context, AdPlacement placement, boolean paused, AdLoadCallback2 listener) {
        WeakReference weakReference = new WeakReference(context);
        // Same input checks as loadAd, applied before any state is read.
        if (weakReference.get() == null || placement == null || TextUtils.isEmpty(placement.getUnitId(4))) {
            if (listener != null) {
                listener.onError(null);
                return;
            }
            return;
        }
        // A fresh load is needed when the placement asks for one or no ad is cached
        boolean needsLoad = false;
        // Example: needsReload false, slot 1 equal to -1 after resetAdState and no handle gives
        // needsLoad true. If slot 1 is 0, no new load starts, whether or not a handle exists.
        if (placement != null && placement.needsReload()) {
            needsLoad = true;
        } else if (placement.getState(1) != 0) {
            needsLoad = getListener(placement) == null;
        }
        if (needsLoad) {
            byte[] data = {};
            byte[] key = {};
            int keyIndex = 0;
            int index = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] = (byte) (data[index] ^ key[keyIndex]);
                index++;
                keyIndex++;
            }
            new String(data, StandardCharsets.UTF_8);
            loadAd((Context) weakReference.get(), placement, paused, listener);
            return;
        }
        byte[] data2 = {};
        byte[] key2 = {};
        int keyIndex2 = 0;
        int index2 = 0;
        while (index2 < data2.length) {
            if (keyIndex2 >= 8) {
                keyIndex2 = 0;
            }
            data2[index2] = (byte) (data2[index2] ^ key2[keyIndex2]);
            index2++;
            keyIndex2++;
        }
        new String(data2, StandardCharsets.UTF_8);
        // Slot 4 equal to 0 parks the callback; any other value answers it at once with the
        // current handle.
        if (placement.getState(4) == 0) {
            this.pendingCallback = AdLoadCallback2.park(this.pendingCallback, listener);
        } else if (listener != null) {
            listener.onLoaded(getListener(placement));
        }
    }

    /**
     * True only with a stored handle, slot 4 equal to 1 and no expiry for slot 4.
     */
    public boolean isLoaded(AdPlacement placement) {
        return getListener(placement) != null && placement.getState(4) == 1 && !placement.isExpired(4);
    }

    /**
     * Stricter than isLoaded: the slot 4 unit id must also be non-empty.
     */
    public final boolean isAdReady(AdPlacement placement) {
        AdHandle handle = getListener(placement);
        if (handle == null) {
            byte[] data = {};
            byte[] key = {};
            int keyIndex = 0;
            int index = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] = (byte) (data[index] ^ key[keyIndex]);
                index++;
                keyIndex++;
            }
            new String(data, StandardCharsets.UTF_8);
        }
        return !TextUtils.isEmpty(placement.getUnitId(4)) && getListener(placement) != null && placement.getState(4) == 1 && !placement.isExpired(4);
    }

    /** The start-up waits for a placement until its ad can be shown. */
    public final boolean canShow(AdPlacement placement) {
        return placement != null && isAdReady(placement);
    }

    /**
     * Returns the listener it removed, or null if the placement had none.
     */
    public final IUnityAdsLoadListener removeLoadListener(AdPlacement placement) {
        IUnityAdsLoadListener listener;
        final ArrayMap listeners = this.loadListeners;
        synchronized (listeners) {
            listener = (IUnityAdsLoadListener) this.loadListeners.remove(placement);
        }
        return listener;
    }
}
