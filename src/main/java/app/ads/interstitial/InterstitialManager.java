/*
 * Singleton that loads and shows interstitial ads. Callers enter through show or showWithDialog,
 * which choose a placement, and showAd then routes on the request type, optionally showing a
 * dialog first and posting a delayed AdDelayTask. showInterstitial does the actual display: it
 * needs isTimeAllowed to pass, a live Activity and a placement. It then fails fast, shows a ready
 * ad with a FullScreenAdCallback attached, or starts a load and reports failure. Loads go through
 * showAd(Context, AdFlags, AdLoadCallback2). That method resolves the unit id and timeout, then
 * decides under lock whether to answer from a loaded ad, park the listener, or post a
 * LoadRunnable.
 */
package app.ads.interstitial;

import app.ads.startup.AdsController;
import app.ads.startup.SessionListener;

import ads.base.AdAdapterBase;

import app.ads.base.AdLoader;

import ads.config.AdControllerHolder;
import ads.config.AdFlags;
import ads.config.AdLoadCallback2;
import ads.config.AdStrings;
import ads.config.BaseAdController;
import ads.config.BaseFullscreenAd;

import app.ads.core.AdConfig;
import ads.core.AdLoadCallbackImpl;
import rendering.AdRenderer;
import ads.unity.AdRequestConfig;
import ads.config.AdListener2;

import app.ads.tasks.AdDelayTask;

import app.billing.AdPlacement;

import app.dispatch3.DelegatingAdapter;

import app.scheduler.TaskScheduler;

import cipher.StringCipher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class InterstitialManager extends AdLoader implements AdRenderer {

    public static final InterstitialManager INSTANCE;

    static {
        INSTANCE = new InterstitialManager();
    }

    /**
     * INSTANCE is created once when the class is initialised. synchronized adds nothing beyond
     * returning that one object.
     */
    public static synchronized InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every path ends in exactly one outcome for configCallback. Either onAdReady is called and
     * later ad events follow, or onAdFailed(null) is followed by onAdVisibilityChanged(false).
     */
    public final void showInterstitial(Activity activity, InterstitialRequest request, InterstitialShowCallback configCallback) {
        BaseAdController controller = AdsController.INSTANCE;
        controller.isAdsEnabled();

        controller.getSpoofSettings().getClass();
        WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);

        AdControllerHolder holder = AdControllerHolder.EMPTY_INSTANCE;
        // Both the time check and a still-live Activity are required. If either fails, or the
        // placement is null, control drops to the failure calls at the end of the method.
        boolean withinWindow = isTimeAllowed(holder.getSpoofSettings().getTimestamp());
        boolean valid = activityRef.get() != null;
        if (withinWindow && valid) {
            AdPlacement p = (AdPlacement) request.placement;
            if (p != null) {
                // requestSecondary runs before the isShowing check, so it is triggered even when
                // this call then fails because another ad is on screen.
                requestSecondary(activity, (AdPlacement) request.placement, request.adUnitId);

                // AdLoader.isShowing is a shared static flag, so a full-screen ad from any loader
                // blocks this one. The holder is not touched.
                if (AdLoader.isShowing) {
                    // XOR-decode an obfuscated string; the result is not used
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
                    configCallback.onAdFailed(null);
                    configCallback.onAdVisibilityChanged(false);
                } else {
                    InterstitialHolder h = (InterstitialHolder) getListener((AdPlacement) request.placement);
                    // The holder must exist and isAdReady must confirm the placement; an empty
                    // holder alone is not enough.
                    if (h != null && isAdReady((AdPlacement) request.placement)) {
                        // XOR-decode an obfuscated string; the result is not used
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
                        // onAdReady fires before the full-screen callback is attached and before
                        // show, so the caller learns of the ad before any of its events arrive.
                        configCallback.onAdReady(h);
                        InterstitialAd ad = h.interstitialAd;
                        if (ad != null) {
                            ad.setImmersiveMode(request.cancelable);
                        }
                        // The callback has to be attached before show(act). Otherwise a dismissal
                        // or show failure would not clear pendingCallback or empty the holder.
                        FullScreenAdCallback cb = new FullScreenAdCallback((InterstitialManager) this, activityRef, request, configCallback, h);
                        InterstitialAd ad2 = h.interstitialAd;
                        if (ad2 != null) {
                            ad2.setFullScreenContentCallback(cb);
                        }

                        Activity act = (Activity) activityRef.get();
                        InterstitialAd ad3 = h.interstitialAd;
                        if (ad3 != null) {
                            ad3.show(act);
                        }
                    } else {
                        // XOR-decode an obfuscated string; the result is not used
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
                        Activity act2 = (Activity) activityRef.get();
                        // When no ad is ready, a load starts with request.paused and no listener,
                        // and the caller gets failure right away. A later call can then find the
                        // ad ready.
                        requestLoad(act2.getApplicationContext(), (AdPlacement) request.placement, request.paused, null);
                        configCallback.onAdFailed(null);
                        configCallback.onAdVisibilityChanged(false);
                    }
                }
                return;
            }
        }

        // The window is checked again only for the branch below. Both outcomes still end in
        // failure.
        if (!isTimeAllowed(holder.getSpoofSettings().getTimestamp())) {
            // XOR-decode an obfuscated string; the result is not used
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
        }
        configCallback.onAdFailed(null);
        configCallback.onAdVisibilityChanged(false);
    }

    /**
     * A null placement is reported as onError(null), and listener may itself be null. Otherwise
     * the listener is wrapped in a SessionCallbackAdapter (mode 0) and receives the load result.
     * createConfig is read again on each call rather than cached.
     */
    public final void preload(Context context, final SessionListener listener) {
        AdConfig adConfig = createConfig();
        if (adConfig.placement == null) {
            createConfig().getClass();
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        SessionCallbackAdapter adapter = new SessionCallbackAdapter(listener, 0);
        AdConfig cfg2 = createConfig();
        if (cfg2.placement != null) {
            AdConfig cfg5 = createConfig();
            requestLoad(context, cfg5.placement, false, adapter);
        }
        createConfig().getClass();
    }

    /**
     * The caller's showCb is wrapped in an InterstitialShowCallback, which is what
     * showInterstitial reports to. Only the type-1 rejection below calls showCb directly.
     */
    public final void showAd(Activity activity, InterstitialRequest req, AdListener2 showCb) {
        AdsController.INSTANCE.isAdsEnabled();
        WeakReference<Activity> ref = new WeakReference<Activity>(activity);
        InterstitialShowCallback adapter = new InterstitialShowCallback((InterstitialManager) this, req.type, req, showCb, 0);
        // Type 0 shows at once. Type 1 and type 2 take their own branch only when the request
        // carries a dialog. Every other case falls through to showInterstitial at the end.
        int type = req.type;
        if (type == 0) {
            // XOR-decode an obfuscated string; the result is not used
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
            showInterstitial((Activity) ref.get(), req, adapter);
        } else {
            Dialog dialog = req.dialog;
            if (type == 1 && dialog != null) {
                StringCipher.transform(new byte[]{}, new byte[]{});
                if (!AdLoader.isShowing) {
                    AdControllerHolder h = AdControllerHolder.EMPTY_INSTANCE;
                    // The window is checked against the timestamp moved back by durationMillis, so
                    // the delay before the ad counts toward it. With the two shorter
                    // InterstitialRequest constructors this is 1000 ms.
                    if (isTimeAllowed(h.getSpoofSettings().getTimestamp() - req.durationMillis)) {
                        if (isAdReady((AdPlacement) req.placement)) {
                            // Show the dialog first, then the ad after the delay
                            dialog.show();
                            // The AdDelayTask (mode 1) gets both the wrapped adapter and the raw
                            // showCb, and runs on TaskScheduler after req.durationMillis.
                            TaskScheduler.getInstance().postDelayed(new AdDelayTask(this, req, ref, activity, adapter, showCb, 1), req.durationMillis);
                        } else {
                            // No ready ad means no dialog: showInterstitial then starts a load and
                            // reports failure.
                            Activity act = (Activity) ref.get();
                            showInterstitial(act, req, adapter);
                        }
                        return;
                    }
                }
                StringCipher.transform(new byte[]{}, new byte[]{});
                // Reached when another ad is showing or the time check fails. The dialog is never
                // shown in this case.
                showCb.onAdFailed(null);
                showCb.onAdVisibilityChanged(false);
                return;
            } else if (type == 2 && dialog != null) {
                // XOR-decode an obfuscated string; the result is not used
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
                // Type 2 never shows the dialog here. Ready or not, it ends in showInterstitial,
                // either here or at the shared call below.
                if (!isAdReady((AdPlacement) req.placement)) {
                    showInterstitial((Activity) ref.get(), req, adapter);
                    return;
                }
            } else {
                // XOR-decode an obfuscated string; the result is not used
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
            }
            showInterstitial((Activity) ref.get(), req, adapter);
        }
    }

    @Override
    public final int getFormat() {
        return 2;
    }

    /**
     * Both overloads build an AdRequestConfig with true as the second argument; the one-argument
     * form passes false for the third.
     */
    @Override
    public final BaseFullscreenAd createRequest(AdPlacement placement, boolean resolve) {
        return new AdRequestConfig(placement, true, resolve);
    }

    @Override
    public final AdFlags createRequest(AdPlacement options) {
        return new AdRequestConfig(options, true, false);
    }

    @Override
    public final AdConfig createConfig() {
        // Returns the controller's live metrics on every call, so repeated calls within one method
        // may see different values.
        return AdsController.INSTANCE.getAdMetrics();
    }

    @Override
    public final void showAd(Context context, AdFlags flags, AdLoadCallback2 listener) {
        AdRequestConfig request = (AdRequestConfig) flags;
        listener = (AdLoadCallbackImpl) listener;
        AdsController.INSTANCE.isAdsEnabled();

        if (context == null) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }

        AdControllerHolder holder = AdControllerHolder.EMPTY_INSTANCE;
        holder.getSpoofSettings().getClass();
        // Only the application context is held, and only weakly, for the LoadRunnable; a null
        // result stops the load with onError.
        Context applicationContext = context.getApplicationContext();
        WeakReference<Context> ref = new WeakReference<Context>(applicationContext);

        if (ref.get() == null) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }

        BaseAdController controller = AdsController.INSTANCE;
        // With isMockEnabled, slot 1 of the placement's unit id is set from a locally built
        // string. Otherwise storeResolvedValue picks the reload key pair when request.loaded is
        // true and the primary pair when it is false.
        if (controller.getSpoofSettings().isMockEnabled()) {
            // XOR-decode an obfuscated string used as the unit value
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
            String decoded = new String(data, charset);
            ((AdPlacement) request.placement).setUnitId(1, decoded);
        } else {
            AdPlacement p = (AdPlacement) request.placement;
            boolean reload = request.loaded;
            AdAdapterBase.storeResolvedValue(context, p, reload ? AdStrings.reloadPrimaryKey : AdStrings.primaryKey, reload ? AdStrings.reloadSecondaryKey : AdStrings.secondaryKey);
        }

        AdPlacement p = (AdPlacement) request.placement;
        AdConfig cfg = createConfig();
        // With no config the timeout is 3,000,000; otherwise it is cfg.timeoutMillis. createConfig
        // is called again for the value, so the null check covers only the first read.
        long timeout = (cfg == null) ? 3000000L : (long) createConfig().timeoutMillis;
        p.setTimeout(1, timeout);

        String unitId = ((AdPlacement) request.placement).getUnitId(1);
        // A null or empty unit id ends the load here, before any lock or scheduled work.
        if (TextUtils.isEmpty(unitId)) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        InterstitialHolder h = (InterstitialHolder) getListener((AdPlacement) request.placement);

        Object lock = this.lock;
        // All decisions on placement state are made under this.lock. Two concurrent calls
        // therefore cannot both conclude that no load is running and each post a LoadRunnable.
        synchronized (lock) {
            // A reload request resets state slot 1 to 0 and clears the flag, then goes on to a
            // fresh load even if an ad is already loaded.
            if (request.loaded) {
                (((AdPlacement) request.placement)).setState(1, 0);
                request.loaded = false;
            } else {
                if (isLoaded((AdPlacement) request.placement)) {
                    // XOR-decode an obfuscated string; the result is not used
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
                    if (listener != null) {
                        // An already loaded ad is returned at once from the holder found above,
                        // with no network work.
                        listener.onLoaded(h);
                    }
                    return;
                }
                // A non-zero state in slot 1 is reset to 0 and leads to a new load. Zero with no
                // loaded ad leads to the parking branch instead.
                if ((((AdPlacement) request.placement)).getState(1) != 0) {
                    (((AdPlacement) request.placement)).setState(1, 0);
                    request.loaded = false;
                } else {
                    // XOR-decode an obfuscated string; the result is not used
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
                    // A load is already running; keep the listener for its result
                    pendingCallback = AdLoadCallback2.park(pendingCallback, listener);
                    return;
                }
            }
        }

        // Any scheduled retry and connectivity receiver for this placement are cancelled first, so
        // only the new LoadRunnable drives it.
        cancelTask((AdPlacement) request.placement);
        unregisterConnectivityReceiver((AdPlacement) request.placement);

        // XOR-decode an obfuscated string; the result is not used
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
        // The runnable gets both the weak application-context reference and the original context,
        // and reports to the same listener.
        LoadRunnable adRenderer = new LoadRunnable((InterstitialManager) this, request, ref, listener, context);
        TaskScheduler.getInstance().post(adRenderer);
    }

    @Override
    public final void show(Activity activity, String name, DelegatingAdapter adapter) {
        AdConfig cfg = createConfig();
        if (isAdReady(cfg.placement)) {
            AdConfig cfg2 = createConfig();
            showAd(activity, new InterstitialRequest(cfg2.placement, name), adapter);
        } else {
            AdConfig cfg2 = createConfig();
            cfg2.getClass();

            if (isAdReady(null)) {
                createConfig().getClass();
                showAd(activity, new InterstitialRequest(null, name), adapter);
            } else {
                AdConfig cfg5 = createConfig();
                showAd(activity, new InterstitialRequest(cfg5.placement, name), adapter);
            }
        }
    }

    /**
     * Uses the same placement order as show. Parameters go to the eight-argument
     * InterstitialRequest in a different order: adManager goes to the loaded slot and event to the
     * delay slot, ahead of interval.
     */
    @Override
    public final void showWithDialog(Activity dialog, String costAmount, Dialog carouselItemsAmount, long context, int adUiStateFlag, int event, boolean adManager, boolean interval, AdListener2 adRenderer) {
        AdConfig cfg = createConfig();

        if (isAdReady(cfg.placement)) {
            AdConfig cfg2 = createConfig();
            showAd(dialog, new InterstitialRequest(cfg2.placement, costAmount, carouselItemsAmount, context, adUiStateFlag, adManager, event, interval), adRenderer);
        } else {
            AdConfig cfg2 = createConfig();
            cfg2.getClass();

            if (isAdReady(null)) {
                createConfig().getClass();
                showAd(dialog, new InterstitialRequest(null, costAmount, carouselItemsAmount, context, adUiStateFlag, adManager, event, interval), adRenderer);
            } else {
                AdConfig cfg5 = createConfig();
                showAd(dialog, new InterstitialRequest(cfg5.placement, costAmount, carouselItemsAmount, context, adUiStateFlag, adManager, event, interval), adRenderer);
            }
        }
    }
}
