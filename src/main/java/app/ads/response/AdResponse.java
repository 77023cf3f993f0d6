package app.ads.response;

import android.app.Activity;

import ads.config.AdListener2;
import app.ads.dialog.AdExecutor;
import app.ads.display.AppOpenManager;
import app.ads.startup.AdsController;
import app.billing.ui.SessionConfig;
import app.download.DownloadCallback;

/**
 * One class for several small roles, picked by kind: 0 the app-open ad shown when the main page
 * opens (a singleton in instance, the ad settings in config), which request shows under a name; 21
 * the callback of a house-ad image prefetch (the image is then in the cache, nothing more is done);
 * 20 the wall clock handed to the event transport. The update prompt's page style and a permission
 * request's host only travel as values of this type.
 */
public final class AdResponse implements DownloadCallback {
    public static volatile AdResponse instance;
    public static SessionConfig config;
    public final int kind;

    public AdResponse(int kind) {
        this.kind = kind;
    }

    /** Shows the app-open ad at once (show mode 0) under the given name; the callback hears how it went. */
    public final void request(Activity activity, String name, AdListener2 callback) {
        AdsController controller = AdsController.INSTANCE;
        AppOpenManager.INSTANCE.requestShow(activity, new AdExecutor(controller.getSettings().defaultPlacement, name, null, 1000L, 0, false, controller.getSettings().loadingDialog), callback);
    }

    @Override
    public void onDownloaded() {
    }
}
