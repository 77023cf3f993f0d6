/*
 * Base for per-format ad loaders that schedule delayed loads, wait for connectivity and keep
 * per-placement handles. The keyed loadAd cancels the previous task for a key, registers an
 * AdLoadListener when offline, then posts an AdLoadTask after getTimeout; that task and that
 * listener call back into showAd, cancelTask and unregisterConnectivityReceiver. The maps
 * pendingTasks and connectivityListeners, keyed by the caller's object, tie these three classes
 * together. The network receiver is shared process-wide through NetworkUtils, registered with the
 * first listener and unregistered with the last. Subclasses supply the request, timeout, format
 * and the actual fetch.
 */
package ads.config;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.ui.ExtendedConfig;
import cipher.StringCipher;
import app.device.util.ConnectivityHolder;
import app.device.util.ListenerDispatcher;
import app.device.util.NetworkUtils;
import network.NetworkListener;
import app.billing.AdPlacement;
import app.prefs.PrefsUtil;
import app.scheduler.TaskScheduler;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdRequestManager implements AdLoader {

    public final String tag = getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Guarded by its own monitor in putListener, getListener and removeListener, not by the
     * instance monitor used for the task maps.
     */
    public final ArrayMap<AdPlacement, AdHandle> listenerMap = new ArrayMap<>();
    /**
     * Key to the AdLoadTask currently posted for it; changed under the instance monitor in
     * cancelTask and loadAd.
     */
    public final HashMap<Object, Runnable> pendingTasks = new HashMap<>();
    /** FALSE while an ad of the placement waits for its first load; removed once it has one. */
    public final HashMap<Object, Object> loadingFlags = new HashMap<>();
    /**
     * Key to the AdLoadListener created for it, kept in insertion order.
     */
    public final LinkedHashMap<Object, NetworkListener> connectivityListeners = new LinkedHashMap<>();

    public abstract AdEligibility createConfig();

    public abstract AdFlags createRequest(AdPlacement adPlacement);

    public abstract long getTimeout(AdPlacement adPlacement);

    public abstract void fetchAd(Context context, AdPlacement adPlacement, String str, String str2);

    public abstract int getFormat();

    /**
     * Inserts the view as first child at wrap-content size (-2 is WRAP_CONTENT), centred
     * horizontally for four layouts: gravity 1 is CENTER_HORIZONTAL for FrameLayout and
     * LinearLayout, rule 14 is CENTER_HORIZONTAL for RelativeLayout, and 0 is PARENT_ID for the
     * ConstraintLayout start and end constraints. Any other ViewGroup gets plain wrap-content
     * params with no centring.
     */
    public static void addViewCentered(ViewGroup viewGroup, View view) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(layoutParams);
            layoutParams2.gravity = 1;
            layoutParams = layoutParams2;
        } else if (viewGroup instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(layoutParams);
            layoutParams3.gravity = 1;
            layoutParams = layoutParams3;
        } else if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(layoutParams);
            layoutParams4.addRule(14);
            layoutParams = layoutParams4;
        } else if (viewGroup instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(layoutParams);
            layoutParams5.startToStart = 0;
            layoutParams5.endToEnd = 0;
            layoutParams = layoutParams5;
        }
        // Failures from addView, such as a view that already has a parent, are printed and
        // swallowed, so the caller cannot tell whether the view was added.
        try {
            viewGroup.addView(view, 0, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current time and the stored timestamp with the same decoded pattern and compares
     * the strings, so the answer depends on that pattern, the default locale and the time zone. A
     * missing key is read as 0, the epoch. Needs the holder's context; with none set,
     * getSharedPreferences is called on null and throws.
     */
    public static boolean isShownToday() {
        Context context = AdControllerHolder.EMPTY_INSTANCE.getContext();
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat simpleDateFormat = new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}));
        Date date = new Date();
        date.setTime(currentTimeMillis);
        String format = simpleDateFormat.format(date);
        String str = StringCipher.decode(new byte[]{}, new byte[]{});
        SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsUtil.getPrefsName(context), 0);
        date.setTime(sharedPreferences.contains(str) ? sharedPreferences.getLong(str, 0) : 0);
        return format.equals(simpleDateFormat.format(date));
    }

    public static void recordShown() {
        try {
            Context context = AdControllerHolder.EMPTY_INSTANCE.getContext();
            StringCipher.decode(new byte[]{}, new byte[]{});
            // The counter is checked before the timestamp below is rewritten; in the other order
            // the check would always match and the count would never reset. Example: two shows in
            // one period and one in the next store 1, 2, then 1.
            if (isShownToday()) {
                PrefsUtil.putInt(context,
                        PrefsUtil.getInt(context, 0, StringCipher.decode(new byte[]{}, new byte[]{})) + 1,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                PrefsUtil.putInt(context, 1, StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            String key = StringCipher.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = PrefsUtil.edit(context);
            editor.putLong(key, currentTimeMillis);
            // commit writes before returning, on the calling thread, so the next isShownToday sees
            // the new time.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized with loadAd and unregisterConnectivityReceiver; with no entry for the key
     * nothing happens.
     */
    public final synchronized void cancelTask(Object obj) {
        if (this.pendingTasks.get(obj) != null) {
            // decodes a masked message whose result is not used
            byte[] data = {};
            byte[] key = {};
            int dataLength = data.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            while (index < dataLength) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            TaskScheduler.getInstance().cancel(this.pendingTasks.get(obj));
            this.pendingTasks.remove(obj);
        }
    }

    public final synchronized void loadAd(AdLoadCallback2 adEventListener, AdFlags request, Context context, Object obj) {
        // Cancels any earlier task for the same key, so at most one delayed load per key is
        // pending.
        cancelTask(obj);
        AdControllerHolder adControllerHolder = AdControllerHolder.EMPTY_INSTANCE;
        // Without a ready holder nothing is scheduled and the callback is not called, unlike the
        // public loadAd, which reports an error.
        if (!adControllerHolder.isReady()) {
            return;
        }
        adControllerHolder.getSpoofSettings();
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
        WeakReference<Context> contextReference = new WeakReference<>(context);
        // When offline, a listener is registered afresh so a network change can trigger the show;
        // ExtendedConfig requests skip this and rely only on the delayed task.
        if (!NetworkUtils.isNetworkAvailable(contextReference.get()) && !(request instanceof ExtendedConfig)) {
            unregisterConnectivityReceiver(obj);
            registerConnectivityReceiver(adEventListener, request, adControllerHolder.getContext(), obj);
        }
        AdLoadTask adLoadTask = new AdLoadTask(adEventListener, this, request, obj, contextReference);
        this.pendingTasks.remove(obj);
        // A null key or an empty String key gets a task that is never posted, so nothing runs for
        // it; any other key is stored and posted after the placement's timeout.
        if (obj != null) {
            if (!(obj instanceof String) || !TextUtils.isEmpty(obj.toString())) {
                this.pendingTasks.put(obj, adLoadTask);
                TaskScheduler.getInstance().postDelayed(adLoadTask, getTimeout((AdPlacement) request.placement));
            }
        }
    }

    /**
     * Not synchronized; its one caller here, loadAd, holds the instance monitor. With a null
     * context or key the listener is kept only in the local map and never receives network events.
     */
    public final void registerConnectivityReceiver(AdLoadCallback2 adEventListener, AdFlags request, Context context, Object obj) {
        WeakReference<Context> contextReference = new WeakReference<>(context);
        AdLoadListener adLoadListener = new AdLoadListener(adEventListener, this, request, obj, contextReference);
        if (context != null && obj != null) {
            // Keyed by the caller's object, so a second registration under the same key replaces
            // the earlier listener in the global map.
            NetworkUtils.listeners.put(obj, adLoadListener);
            // The shared receiver is created for the first listener and reused afterwards; it is
            // registered on the application context rather than the given one.
            if (NetworkUtils.callback == null) {
                ConnectivityHolder connectivityHolder = new ConnectivityHolder();
                connectivityHolder.dispatcher = null;
                NetworkUtils.callback = connectivityHolder;
                IntentFilter intentFilter = new IntentFilter();
                // decodes the masked broadcast action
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
                intentFilter.addAction(new String(data, charset));
                NetworkUtils.callback.dispatcher = new ListenerDispatcher();
                context.getApplicationContext().registerReceiver(NetworkUtils.callback, intentFilter);
            }
        }
        this.connectivityListeners.put(obj, adLoadListener);
    }

    /**
     * Reverses registerConnectivityReceiver: removes the key from the global listener map and,
     * when that empties the map, unregisters the shared receiver and clears NetworkUtils.callback
     * so the next registration builds a new one. Without a holder context the global entry stays,
     * but the local entry is still removed.
     */
    public final synchronized void unregisterConnectivityReceiver(Object obj) {
        if (this.connectivityListeners.get(obj) != null) {
            Context context = AdControllerHolder.EMPTY_INSTANCE.getContext();
            NetworkListener listener = this.connectivityListeners.get(obj);
            if (context != null && listener != null) {
                ConcurrentHashMap listeners = NetworkUtils.listeners;
                if (listeners.containsKey(obj)) {
                    listeners.remove(obj);
                    if (listeners.size() == 0) {
                        ConnectivityHolder connectivityHolder = NetworkUtils.callback;
                        if (connectivityHolder != null) {
                            connectivityHolder.dispatcher = null;
                            context.getApplicationContext().unregisterReceiver(NetworkUtils.callback);
                            NetworkUtils.callback = null;
                        }
                    }
                }
            }
            this.connectivityListeners.remove(obj);
        }
    }

    /**
     * Hook that AdLoadListener calls just before it shows the ad; does nothing unless overridden.
     */
    public void onRequestPrepared(AdPlacement adPlacement) {
    }

    /**
     * Each of the four request methods forwards to fetchAd with a decoded string as the fourth
     * argument.
     */
    public final void requestPrimary(Context context, AdPlacement adPlacement, String str) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        fetchAd(context, adPlacement, str, StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public final void requestSecondary(Context context, AdPlacement adPlacement, String str) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        fetchAd(context, adPlacement, str, StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public final void requestTertiary(Context context, AdPlacement adPlacement, String str) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        fetchAd(context, adPlacement, str, StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public final void requestQuaternary(Context context, AdPlacement adPlacement, String str) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        fetchAd(context, adPlacement, str, StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When the holder is not ready, onError(null) reports the failure at once; otherwise a fresh
     * request from createRequest goes straight to showAd, without the delay and connectivity
     * handling of the keyed loadAd.
     */
    @Override
    public final void loadAd(Context context, AdPlacement adPlacement, AdLoadCallback2 adLoadCallback) {
        if (!AdControllerHolder.EMPTY_INSTANCE.isReady()) {
            adLoadCallback.onError(null);
            return;
        }
        showAd(context, createRequest(adPlacement), adLoadCallback);
    }

    public final void putListener(AdPlacement adPlacement, AdHandle adHandle) {
        synchronized (this.listenerMap) {
            this.listenerMap.put(adPlacement, adHandle);
        }
    }

    /**
     * Returns null when no handle is stored for the placement.
     */
    public final AdHandle getListener(AdPlacement adPlacement) {
        synchronized (this.listenerMap) {
            return this.listenerMap.get(adPlacement);
        }
    }

    public final AdHandle removeListener(AdPlacement adPlacement) {
        synchronized (this.listenerMap) {
            return this.listenerMap.remove(adPlacement);
        }
    }
}
