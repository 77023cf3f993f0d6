/*
 * Runs on the first pre-draw of a marked activity's root view and decides whether the splash
 * proceeds at once or first goes through consent and ad loading. It removes itself before doing
 * anything else, and every path returns false, which cancels the frame it handled. In mode 0 it
 * reads User Messaging Platform consent information, requests an update and loads ads if ads can
 * already be requested; in other modes it asks AdController to request ads. If the controller is
 * already loading, proceed is called at once; if ads are disabled or the activity is not valid,
 * the isDestroyed flag lets proceed run at most once.
 */
package app.ads;

import app.ads.startup.AdController;
import app.ads.startup.AdsController;
import app.ads.startup.ConsentInfoListener;

import consent.ConsentRecord;

import ads.config.AdMarker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import location.changer.fake.gps.spoof.emulator.SplashActivity;

import app.device.util.ActivityUtils;

// Pre-draw listener that starts consent and ad initialization once the splash screen is drawn.
public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    // 0 uses AdsController with a consent request, any other value AdController
    public final int mode;

    /**
     * The view whose observer this listener was added to; it is kept so the listener can remove
     * itself.
     */
    public final View rootView;

    public final Activity activity;

    public SplashPreDrawListener(View rootView,
                                 Activity activity,
                                 int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        Activity activity = this.activity;
        View rootView = this.rootView;
        switch (mode) {
            case 0: {
                // Removed first so that returning false, which cancels this draw, does not leave
                // behind a listener that would cancel every later draw as well.
                rootView.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
                AdsController controller = AdsController.INSTANCE;
                controller.isAdsEnabled();
                // When the controller is already loading, the splash moves on at once; the cast
                // requires the activity to be a SplashActivity.
                if (controller.isLoading.get()) {
                    ((SplashActivity) activity).proceed();
                } else {
                    if (controller.getSpoofSettings()
                            .isEnabled()) {
                        if (ActivityUtils.isValidActivity(activity)) {
                            Context application = controller.application;
                            ConsentRecord listener = controller.consentCallback;
                            // Consent information is fetched even when the activity is not an
                            // AdMarker, because canRequestAds below is checked in either case.
                            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(application.getApplicationContext());
                            if (activity != null && activity instanceof AdMarker) {
                                // The under-age tag is taken from the settings' isRunning value.
                                ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                                    .setTagForUnderAgeOfConsent(controller.getSpoofSettings().isRunning())
                                    .build();
                                try {
                                    byte[] encoded = {
                                            57, -69, 111, 80, 29, -102,
                                            53, 72, 36, -80, 109, 64,
                                            22, -99, 8, 101, 45, -79,
                                            95, 75, 28, -96, 47, 98,
                                            63
                                        };
                                    byte[] key = {
                                            75, -34, 30, 37, 120, -23,
                                            65, 11
                                        };
                                    // XOR-decodes the bytes in place; the decoded text is not used
                                    int index = 0;
                                    int keyIndex = 0;
                                    // Decodes 25 bytes, repeating the 8-byte key; the result is
                                    // discarded.
                                    while (index < 25) {
                                        if (keyIndex >= 8) {
                                            keyIndex = 0;
                                        }
                                        encoded[index] ^= key[keyIndex];
                                        index++;
                                        keyIndex++;
                                    }
                                    Charset charset = StandardCharsets.UTF_8;
                                    new String(encoded, charset);
                                    // The success and failure callbacks are separate
                                    // ConsentInfoListener instances built from the same
                                    // controller, activity and listener.
                                    consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters,
                                        new ConsentInfoListener(controller, activity, listener),
                                        new ConsentInfoListener(controller, activity, listener));
                                } catch (Exception e) {
                                    // If the request throws, ads are loaded or initialized
                                    // straight away and the method returns, skipping the
                                    // canRequestAds check.
                                    controller.loadOrInit(controller.application, activity, listener);
                                    e.printStackTrace();
                                    return false;
                                }
                            }

                            // Consent stored earlier may already allow ads, so loading starts here
                            // without waiting for the update callback.
                            if (consentInformation.canRequestAds()) {
                                controller.loadOrInit(controller.application, activity, listener);
                            }

                            // Returning here skips the proceed call below; moving on from the
                            // splash is left to the consent and ad flow.
                            return false;
                        }
                    }

                    // getAndSet lets proceed run only once for all listeners sharing this
                    // controller, even if several pre-draws reach this point.
                    if (!controller.isDestroyed.getAndSet(true)) {
                        ((SplashActivity) activity).proceed();
                    }
                }

                return false;
            }
            default: {
                rootView.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
                AdController controller = AdController.INSTANCE;
                controller.isAdsEnabled();
                if (controller.isLoading.get()) {
                    ((SplashActivity) activity).proceed();
                } else {
                    if (controller.getSpoofSettings()
                            .isEnabled()) {
                        if (ActivityUtils.isValidActivity(activity)) {
                            // Modes other than 0 skip consent and pass the controller's pending
                            // request to requestAds.
                            controller.requestAds(controller.application, activity, controller.pendingRequest);
                            return false;
                        }
                    }

                    if (!controller.isDestroyed.getAndSet(true)) {
                        ((SplashActivity) activity).proceed();
                    }
                }

                return false;
            }
        }
    }
}
