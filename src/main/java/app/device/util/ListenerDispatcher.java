/*
 * Forwards each network change code to every listener in NetworkUtils.listeners, and returns at
 * once if the map is null or empty.
 */
package app.device.util;

import java.util.Map;

import network.NetworkListener;

public final class ListenerDispatcher implements NetworkListener {

    @Override
    public final void onNetworkChanged(int i) {
        if(NetworkUtils.listeners == null || NetworkUtils.listeners.isEmpty())
            return;

        // ConcurrentHashMap iteration is weakly consistent, so a listener added or removed during
        // a dispatch may or may not be called.
        for (Map.Entry entry : NetworkUtils.listeners.entrySet()) {
            if(entry != null && entry.getValue() != null){
                ((NetworkListener) entry.getValue()).onNetworkChanged(i);
            }
        }
    }
}
