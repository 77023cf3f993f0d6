/*
 * Forwards the ad factory calls to a delegate held as a plain Object and cast to BaseAdController
 * on each call, so the delegate must be null or a BaseAdController or each call throws
 * ClassCastException. With no delegate the getters return null, getAdType returns 1 and isReady
 * returns false. The shared EMPTY_INSTANCE starts with no delegate; the other classes here read
 * context, application and settings through it, so those lookups only yield values once its public
 * delegate field has been set.
 */
package ads.config;

import android.content.Context;

import app.ads.AdConfigBuilder;
import app.ads2.DefaultConfig;
import app.billing.ui.ActivityCallback;
import ads.model.ViewBinder;
import ads.unity.ActivityAdCallback;
import rendering.AdRenderer;
import ads.model.AdManagerCallback;
import location.changer.fake.gps.spoof.emulator.AdsReadyListener;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AdControllerHolder implements AdFactory {
    public static final AdControllerHolder EMPTY_INSTANCE = new AdControllerHolder();

    /**
     * Public and not final, so it can be assigned after construction; every method re-reads and
     * re-casts it, so a new value takes effect on the next call.
     */
    public Object delegate;

    public AdControllerHolder(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public ActivityCallback getAdManager() {
        // Each forwarding method follows this shape: read the delegate once into a local, cast it,
        // forward when non-null and fall back otherwise.
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.getAdManager();
        }
        return null;
    }

    @Override
    public int getAdType() {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.getAdType();
        }
        // Type reported when there is no delegate to ask.
        return 1;
    }

    @Override
    public AdConfigBuilder getAdConfig() {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory == null) {
            return null;
        }
        return adFactory.getAdConfig();
    }

    @Override
    public ViewBinder getAdStorage() {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.getAdStorage();
        }
        return null;
    }

    @Override
    public AdRenderer getAdRenderer() {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.getAdRenderer();
        }
        return null;
    }

    @Override
    public AdManagerCallback getAdStats() {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.getAdStats();
        }
        return null;
    }

    @Override
    public AdFactory withContext(AdsReadyListener emulatorConfig) {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.withContext(emulatorConfig);
        }
        return null;
    }

    @Override
    public ActivityAdCallback getAdTracker() {
        AdFactory adFactory = (BaseAdController) this.delegate;
        if (adFactory != null) {
            return adFactory.getAdTracker();
        }
        return null;
    }

    @Override
    public AdFactory withApplication(MyApplication application, SpoofSettings spoofSettings) {
        throw null;
    }

    public Context getContext() {
        BaseAdController controller = (BaseAdController) this.delegate;
        if (controller != null) {
            return controller.getContext();
        }
        return null;
    }

    public MyApplication getApplication() {
        BaseAdController controller = (BaseAdController) this.delegate;
        if (controller != null) {
            return controller.application;
        }
        return null;
    }

    public SpoofSettings getSpoofSettings() {
        BaseAdController controller = (BaseAdController) this.delegate;
        if (controller == null) {
            return null;
        }
        return controller.getSpoofSettings();
    }

    public DefaultConfig getAnalytics() {
        BaseAdController controller = (BaseAdController) this.delegate;
        if (controller != null) {
            // Reads the device part of the controller's settings; unlike getSpoofSettings here,
            // this path does not return null when the controller has no settings, because the
            // controller's getSpoofSettings throws in that case.
            return controller.getSpoofSettings().getDevice();
        }
        return null;
    }

    public boolean isReady() {
        BaseAdController controller = (BaseAdController) this.delegate;
        if (controller != null) {
            // The result is ignored; the call is made for its check, which throws when the
            // controller has no settings, so true is returned only after settings were found.
            controller.isAdsEnabled();
            return true;
        }
        return false;
    }

    public AdControllerHolder() {
    }
}
