/*
 * Relays the end of an ad load, successful or failed, back to the object that started it, so that
 * queued sessions load one after another. The kind fixed at construction decides how target is
 * cast. Kind 0 treats it as a DrawerAdManager and passes the next session to
 * performLoadWithCallback; any other value treats it as a DrawerOverlayGuard and uses
 * dispatchWith. onLoaded and onError do the same thing, so an error never stops the queue, and the
 * callback runs here only when the target's pendingSessions list is empty.
 */
package ads.base;

import ads.config.AdHandle;
import ads.model.SessionState;
import ads.config.AdLoadAwareListener;
import ads.config.AdRequestManager;
import app.ads4.DrawerOverlayGuard;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Keeps no state beyond its three final fields, since the pending queue lives on the target.
 * Callers must supply a target of the type that kind expects, or the cast throws
 * ClassCastException.
 */
public final class AdLoadCallback2 implements AdLoadAwareListener {
    public final AdRequestManager target;
    public final Runnable callback;
    public final int kind;

    public AdLoadCallback2(AdRequestManager target, Runnable callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }


    @Override
    public final void onLoaded(AdHandle ad) {
        switch (this.kind) {
            default: {
                DrawerOverlayGuard guard = (DrawerOverlayGuard) this.target;
                String tag = guard.tag;
                byte[] data = {};
                byte[] key = {};
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // Sessions are taken from index 0, so they are handled in the order they were
                // queued. The same callback is passed on with the session instead of being run
                // here.
                if (!guard.pendingSessions.isEmpty()) {
                    guard.dispatchWith((SessionState) guard.pendingSessions.remove(0), this.callback);
                    return;
                }
                this.callback.run();
                return;
            }
            case 0: {
                DrawerAdManager guard2 = (DrawerAdManager) this.target;
                String tag = guard2.tag;
                byte[] data = {};
                byte[] key = {};
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                if (!guard2.pendingSessions.isEmpty()) {
                    // Same as the guard path, using the manager's own pendingSessions list and
                    // performLoadWithCallback.
                    guard2.performLoadWithCallback((SessionState) guard2.pendingSessions.remove(0), this.callback);
                    return;
                }
                this.callback.run();
                return;
            }
        }
    }

    @Override
    public final void onError(SchedulerConfigProvider error) {
        // Mirrors onLoaded case by case, so a failed load moves on to the next pending session
        // exactly as a successful one does.
        switch (this.kind) {
            case 0: {
                DrawerAdManager guard2 = (DrawerAdManager) this.target;
                String tag = guard2.tag;
                byte[] data = {};
                byte[] key = {};
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                if (!guard2.pendingSessions.isEmpty()) {
                    guard2.performLoadWithCallback((SessionState) guard2.pendingSessions.remove(0), this.callback);
                    return;
                }
                this.callback.run();
                return;
            }
            default: {
                DrawerOverlayGuard guard = (DrawerOverlayGuard) this.target;
                String tag = guard.tag;
                byte[] data = {};
                byte[] key = {};
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int j = 0;
                while (i < length) {
                    if (j >= keyLength) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                if (!guard.pendingSessions.isEmpty()) {
                    guard.dispatchWith((SessionState) guard.pendingSessions.remove(0), this.callback);
                    return;
                }
                this.callback.run();
                return;
            }
        }
    }
}
