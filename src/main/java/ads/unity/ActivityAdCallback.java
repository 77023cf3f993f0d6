/*
 * Adds a show call to the ad-loading contract, taking the activity, a name and an outcome handler.
 */
package ads.unity;

import ads.config.AdLoader;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public interface ActivityAdCallback extends AdLoader {

    void showAd(BaseActivity activity, String name, AdEventHandler eventHandler);

}
