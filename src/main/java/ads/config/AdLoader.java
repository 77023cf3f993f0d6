/*
 * Loads an ad for an AdPlacement or shows one for an AdFlags target, reporting through
 * AdLoadCallback2.
 */
package ads.config;

import android.content.Context;
import app.billing.AdPlacement;

public interface AdLoader {
    void showAd(Context context, AdFlags targetWrapper, AdLoadCallback2 listener);
    void loadAd(Context context, AdPlacement targetWrapper, AdLoadCallback2 listener);
}
