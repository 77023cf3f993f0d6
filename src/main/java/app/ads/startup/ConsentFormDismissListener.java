/*
 * Continues startup once the consent form closes by calling AdsController.loadOrInit with the
 * stored activity and callback.
 */
package app.ads.startup;

import android.app.Activity;

import consent.ConsentRecord;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsController controller;
    public final Activity activity;
    public final ConsentRecord callback;

    public ConsentFormDismissListener(AdsController adsController, Activity activity, ConsentRecord consentRecord) {
        this.controller = adsController;
        this.activity = activity;
        this.callback = consentRecord;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AdsController adsController = this.controller;
        // formError is ignored, so a dismissal that carries an error still proceeds to ad
        // initialization.
        adsController.loadOrInit(adsController.application, this.activity, this.callback);
    }
}
