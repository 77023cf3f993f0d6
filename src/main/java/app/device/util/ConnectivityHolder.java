package app.device.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the connectivity broadcasts and hands the new state (0 connected, 1 not) to dispatcher,
 * which tells every registered network listener.
 */
public final class ConnectivityHolder extends BroadcastReceiver {
    public ListenerDispatcher dispatcher;

    @Override
    public void onReceive(Context context, Intent intent) {
        ListenerDispatcher listenerDispatcher = this.dispatcher;
        if (listenerDispatcher != null) {
            listenerDispatcher.onNetworkChanged(NetworkUtils.isNetworkAvailable(context) ? 0 : 1);
        }
    }
}
