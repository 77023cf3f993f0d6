/*
 * Startup work for an ad controller, chosen by mode. AdsController.withApplication queues modes 1
 * and 2 in the background, and mode 0 on the main thread while initialization is under way. Mode 1
 * decides the isFirstLoad flag by a persisted random draw. Mode 2 restores a stored timestamp.
 * Modes 1 and 2 then register a follow-up Callback with AppConfig.
 */
package app.ads.startup;

import ads.config.BaseAdController;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.ads.display.AppOpenManager;
import cipher.StringCipher;
import app.lifecycle.AppConfig;
import app.prefs.PrefsUtil;
import text.StringUtils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class StartupTask implements Runnable {
    public final int mode;
    public final BaseAdController controller;
    public final MyApplication application;

    public StartupTask(BaseAdController adsController, MyApplication myApplication, int mode) {
        this.mode = mode;
        this.controller = adsController;
        this.application = myApplication;
    }

    @Override
    public final void run() {
        MyApplication myApplication = this.application;
        BaseAdController adsController = this.controller;
        switch (this.mode) {
            // Attaches the app-open ad callbacks for the default placement. This needs the
            // settings stored by withApplication.
            case 0:
                adsController.getClass();
                AppOpenManager.INSTANCE.attachCallbacks(myApplication, adsController.getSettings().defaultPlacement);
                return;
            case 1:
                // The threshold key is the region followed by a decoded suffix and the app's
                // versionName, so a new app version starts with a fresh key.
                StringBuilder builder = new StringBuilder().append(adsController.getSpoofSettings().getRegion())
                        .append(StringCipher.decode(new byte[]{}, new byte[]{}));
                // If the package lookup fails, the version part stays empty and the keys are still
                // built.
                String str = "";
                try {
                    str = myApplication.getPackageManager().getPackageInfo(myApplication.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String concat2 = builder.append(str).toString();
                // The sample key extends the threshold key with a second decoded suffix, which
                // keeps the two preference entries apart.
                StringBuilder append = StringUtils.builder(concat2).append(StringCipher.decode(new byte[]{}, new byte[]{}));
                String sb = append.toString();
                double speed = adsController.getSpoofSettings().getSpeed();
                AtomicBoolean atomicBoolean = adsController.isFirstLoad;
                // A speed of 1.0 or more always enables isFirstLoad. A lower value acts as a
                // probability.
                if (speed < 1.0d) {
                    // Compare the stored threshold against a persisted random sample in [0, 1).
                    float threshold = PrefsUtil.getFloat(myApplication, concat2, adsController.getSpoofSettings().getSpeed());
                    float sample = PrefsUtil.getFloat(myApplication, sb, -1.0f);
                    // The default of -1 means no sample is stored yet. Values outside [0, 1] are
                    // also replaced with a new draw from 0.00 to 0.99 in steps of 0.01.
                    if (sample < 0.0f || sample > 1.0f) {
                        sample = new Random().nextInt(100) * 1.0f / 100.0f;
                        SharedPreferences.Editor editor = PrefsUtil.edit(myApplication);
                        editor.putFloat(sb, sample);
                        // commit writes synchronously, so the sample is on disk before the
                        // decision is made. The same install therefore keeps the same sample
                        // across launches.
                        editor.commit();
                    }
                    // For example, a threshold of 0.3 with a sample of 0.57 gives false, and with
                    // a sample of 0.12 gives true.
                    atomicBoolean.set(threshold >= sample);
                } else {
                    atomicBoolean.set(true);
                }
                // The follow-up callback gets both keys so later work can use the same preference
                // entries.
                AppConfig.registerCallback(new DeferredKeyedTask(adsController, myApplication, concat2, sb));
                return;
            default:
                // The label is the preference key for the timestamp. The configured timestamp is
                // kept unless the preferences hold a value under it.
                String label = adsController.getSpoofSettings().getLabel();
                long timestamp = adsController.getSpoofSettings().getTimestamp();
                // Mode 0 is MODE_PRIVATE, read from the file named by PrefsUtil.
                SharedPreferences sharedPreferences = myApplication.getSharedPreferences(PrefsUtil.getPrefsName(myApplication), 0);
                if (sharedPreferences.contains(label)) {
                    timestamp = sharedPreferences.getLong(label, timestamp);
                }
                // The timestamp is written back even when unchanged, so the settings always
                // reflect the resolved value before DeferredTask is registered.
                adsController.getSpoofSettings().setTimestamp(timestamp);
                AppConfig.registerCallback(new DeferredTask(adsController, myApplication));
                return;
        }
    }
}
