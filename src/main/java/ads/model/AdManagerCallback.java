package ads.model;

import android.app.Activity;

import app.billing.AdEventHandler;

/** Shows the app-open ad of an ad network on a screen, under the given name. */
public interface AdManagerCallback {
    void loadAd(Activity activity, String name, AdEventHandler handler);
}
