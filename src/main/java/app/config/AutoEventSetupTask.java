/*
 * Decides whether automatic event setup should be on for this app and stores the answer. When
 * auto-logging is enabled, the fetched app settings allow auto setup and an advertiser id is
 * available, it sends a request for the "auto_event_setup_enabled" field. It then writes the
 * boolean reply and this task's timestamp into the auto-setup FeatureSetting and persists it. At
 * the end it clears AutoEventSettings.fetching. Failures are reported to CrashReporter, keyed by
 * the class or by this task, and anything already in crashedObjects is skipped.
 */
package app.config;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import crash.CrashReporter;
import internal.AppSettings;
import internal.AttributionIdentifiers;
import internal.FetchedAppSettingsManager;
import internal.SdkInitializer;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Copied into the auto-setup setting's timestamp when a response body arrives.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Once this task has been reported as crashed, every later run returns at once.
        if (CrashReporter.crashedObjects.contains(this))
            return;
        try {
            FeatureSetting autoEventSetupSettings;
            // AutoEventSettings is read only if it has not failed before. A failed read is
            // reported and leaves the setting null.
            if (!CrashReporter.crashedObjects.contains(AutoEventSettings.class)) {
                try {
                    autoEventSetupSettings = AutoEventSettings.autoLogEvents;
                } catch (Throwable th) {
                    CrashReporter.report(AutoEventSettings.class, th);
                    autoEventSetupSettings = null;
                }
            } else {
                autoEventSetupSettings = null;
            }
            // A null setting fails here and is reported by the outer catch.
            if (autoEventSetupSettings.isEnabled()) {
                SdkInitializer.ensureInitialized();
                AppSettings appSettings = FetchedAppSettingsManager.getAppSettings(SdkSettings.applicationId, false);
                // Goes ahead only when settings were fetched for the app id and allow auto setup.
                // Null settings skip the request entirely.
                if (appSettings != null && appSettings.autoSetupEnabled) {
                    SdkInitializer.ensureInitialized();
                    AttributionIdentifiers attributionIdentifiers =
                            AttributionIdentifiers.fromContext(SdkSettings.applicationContext);
                    // Null when either the identifiers or their advertiser id are missing. In that
                    // case no request is sent.
                    String advertiserId = (attributionIdentifiers == null
                            || attributionIdentifiers.getAdvertiserId() == null) ? null
                            : attributionIdentifiers.getAdvertiserId();
                    if (advertiserId != null) {
                        Bundle parameters = new Bundle();
                        parameters.putString("advertiser_id", attributionIdentifiers.getAdvertiserId());
                        parameters.putString("fields", "auto_event_setup_enabled");

                        SdkInitializer.ensureInitialized();
                        String id = SdkSettings.applicationId;
                        // Only the app id is passed in; client-token skipping and the parameter
                        // bundle are set on the request after it is built.
                        GraphRequest request = new GraphRequest(
                                null, id, null, null, null
                        );
                        request.skipClientToken = true;
                        request.parameters = parameters;

                        JSONObject publishParamsResponse = request.execute().jsonObject;
                        // A null body leaves the stored setting untouched.
                        if (publishParamsResponse != null) {
                            // A reply without the field counts as false, so {} turns auto setup
                            // off with an explicit override.
                            AutoEventSettings.getAutoSetup().enabledOverride = publishParamsResponse
                                    .optBoolean("auto_event_setup_enabled", false);
                            AutoEventSettings.getAutoSetup().timestamp = timestamp;
                            FeatureSetting newSettings = AutoEventSettings.getAutoSetup();
                            // Saving is guarded the same way. A save failure is reported here so
                            // the fetching flag below is still cleared.
                            if (!CrashReporter.crashedObjects.contains(AutoEventSettings.class)) {
                                try {
                                    AutoEventSettings.saveSetting(newSettings);
                                } catch (Throwable th) {
                                    CrashReporter.report(
                                            AutoEventSettings.class, th
                                    );
                                }
                            }
                        }
                    }
                }
            }
            // If the flag cannot be read it stays null, the cast below throws, and the outer catch
            // reports it.
            Object fetchingHostObj = null;
            if (!CrashReporter.crashedObjects.contains(AutoEventSettings.class)) {
                try {
                    fetchingHostObj = AutoEventSettings.fetching;
                } catch (Throwable th) {
                    CrashReporter.report(AutoEventSettings.class, th);
                }
            }
            ((AtomicBoolean) fetchingHostObj).set(false);
        } catch (Throwable th) {
            CrashReporter.report(this, th);
        }
    }
}
