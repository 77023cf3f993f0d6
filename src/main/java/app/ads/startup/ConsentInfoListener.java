/*
 * Handles the result of a consent-information update. A failure goes straight to
 * AdsController.loadOrInit. A success asks the User Messaging Platform to show the consent form if
 * one is required, and continues through ConsentFormDismissListener when it closes.
 */
package app.ads.startup;

import android.app.Activity;

import consent.ConsentRecord;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdsController controller;
    public final Activity activity;
    public final ConsentRecord callback;

    public ConsentInfoListener(AdsController adsController, Activity activity, ConsentRecord consentRecord) {
        this.controller = adsController;
        this.activity = activity;
        this.callback = consentRecord;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        AdsController adsController = this.controller;
        // A failed update does not block startup; initialization proceeds with whatever consent
        // state exists.
        adsController.loadOrInit(adsController.application, this.activity, this.callback);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        AdsController adsController = this.controller;
        adsController.getClass();
        ConsentRecord consentRecord = this.callback;
        Activity activity = this.activity;
        // When no form is required, the listener is expected to be called without a form being
        // shown. Both outcomes end in loadOrInit.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(adsController, activity, consentRecord));
    }
}
