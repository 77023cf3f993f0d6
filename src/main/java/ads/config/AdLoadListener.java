/*
 * Reacts to network changes for one pending ad request, holding the manager, request, key and
 * callback passed by AdRequestManager.registerConnectivityReceiver. The context is held weakly, so
 * once it is collected the listener just returns. Only status 0 is acted on: in the background it
 * re-arms the manager's delayed load, and in the foreground it drops its own registration and asks
 * the manager to show the ad.
 */
package ads.config;

import android.content.Context;

import cipher.StringCipher;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import network.NetworkListener;
import app.billing.AdPlacement;
import app.lifecycle.AppConfig;

import java.lang.ref.WeakReference;

public final class AdLoadListener implements NetworkListener {

    public final AdRequestManager manager;
    public final WeakReference<Context> contextRef;
    public final AdFlags request;
    public final Object adKey;
    public final AdLoadCallback2 callback;

    public AdLoadListener(AdLoadCallback2 adEventListener, AdRequestManager adRequestManager, AdFlags adFlags, Object obj, WeakReference<Context> contextReference) {

        this.manager = adRequestManager;
        this.contextRef = contextReference;
        this.request = adFlags;
        this.adKey = obj;
        this.callback = adEventListener;
    }

    @Override
    public final void onNetworkChanged(int i) {

        StringCipher.decode(new byte[]{}, new byte[]{});
        AdControllerHolder adControllerHolder = AdControllerHolder.EMPTY_INSTANCE;
        if (!adControllerHolder.isReady()) {
            return;
        }
        if (this.contextRef.get() == null) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (i == 0) {
            if (MyApplication.isInBackground()) {
                // In the background the show is deferred: loadAd cancels any task under the same
                // key and posts a new one after the placement timeout.
                this.manager.loadAd(this.callback, this.request, this.contextRef.get(), this.adKey);
                return;
            }
            StringCipher.decode(new byte[]{}, new byte[]{});
            // A state of 2 triggers a remote-config fetch before the ad is shown.
            if (AppConfig.state == 2) {
                AppConfig.fetchRemoteConfig();
            }
            if (adControllerHolder.getApplication() != null && !MyApplication.isInBackground()) {
                // Unregistering first removes this listener from the global map so a later change
                // cannot show the ad again; if it was the last listener, the shared receiver is
                // unregistered as well.
                this.manager.unregisterConnectivityReceiver(this.adKey);
                this.manager.onRequestPrepared((AdPlacement) this.request.placement);
                this.manager.showAd(this.contextRef.get().getApplicationContext(), this.request, this.callback);
            }
        }
    }
}
