/*
 * Interface for an object set up through withApplication and withContext, each returning an
 * AdFactory so the calls can be chained. It then supplies the ad storage, renderer, tracker,
 * manager, stats and config components, plus an integer ad type.
 */
package ads.config;

import app.ads.AdConfigBuilder;
import app.billing.ui.ActivityCallback;
import ads.model.ViewBinder;
import ads.unity.ActivityAdCallback;
import rendering.AdRenderer;
import ads.model.AdManagerCallback;
import location.changer.fake.gps.spoof.emulator.AdsReadyListener;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public interface AdFactory {

    AdFactory withApplication(MyApplication appReference, SpoofSettings listener);
    AdFactory withContext(AdsReadyListener context);
    ViewBinder getAdStorage();
    AdRenderer getAdRenderer();
    ActivityAdCallback getAdTracker();
    ActivityCallback getAdManager();
    AdManagerCallback getAdStats();
    AdConfigBuilder getAdConfig();
    int getAdType();
}
