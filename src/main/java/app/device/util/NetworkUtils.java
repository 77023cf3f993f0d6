/*
 * Holds the shared NetworkListener registry that ListenerDispatcher reads, a ConnectivityHolder
 * field that stays null until something else sets it, and a check for whether an active network is
 * available.
 */
package app.device.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import network.NetworkListener;

public abstract class NetworkUtils {

    /**
     * Keys are arbitrary owner objects. ConcurrentHashMap lets threads register and dispatch at
     * the same time, but it rejects null keys and null values.
     */
    public static final ConcurrentHashMap<Object, NetworkListener> listeners;

    static {
        listeners = new ConcurrentHashMap<>();
        callback = null;
    }

    public static ConnectivityHolder callback;

    /**
     * Returns false for a null context, a missing service, no active network, or an active network
     * that reports itself unavailable.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        if (ctx == null) {
            return false;
        }
        // XOR-decodes the system service name
        byte[] serviceName = {};
        byte[] mask = {};
        int length = serviceName.length;
        int maskLength = mask.length;
        int i = 0;
        int j = 0;
        while (i < length) {
            if (j >= maskLength) {
                j = 0;
            }
            serviceName[i] ^= mask[j];
            i++;
            j++;
        }
        ConnectivityManager conn_mgr = (ConnectivityManager) ctx.getSystemService(new String(serviceName, StandardCharsets.UTF_8));
        if (conn_mgr != null) {
            NetworkInfo active_info = conn_mgr.getActiveNetworkInfo();
            return active_info != null && active_info.isAvailable();
        }
        return false;
    }

}
