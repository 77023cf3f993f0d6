/*
 * Runs one of two AdController startup steps, chosen by mode. Mode 0, posted to the main thread
 * once loading has begun, resets the shared AdSession, re-attaches its listeners to the
 * application, loads the default placement and adds a resume callback if one is needed. Any other
 * mode, posted to a background thread, sets isFirstLoad. It does this by comparing a stored ratio
 * against a random draw kept in preferences for each app version.
 */
package app.ads.startup;

public final class StartupTask2 implements Runnable {
    public final int mode;
    public final app.ads.startup.AdController controller;
    public final location.changer.fake.gps.spoof.emulator.application.MyApplication application;

    public StartupTask2(app.ads.startup.AdController controller, location.changer.fake.gps.spoof.emulator.application.MyApplication application, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.application = application;
    }

    @Override
    public final void run() {
        location.changer.fake.gps.spoof.emulator.application.MyApplication myApplication = this.application;
        app.ads.startup.AdController adController = this.controller;
        String packageName;
        switch (this.mode) {
            case 0:
                adController.getClass();
                ads.session.AdSession session = ads.session.AdSession.INSTANCE;

                app.billing.AdPlacement placement = adController.getSettings().defaultPlacement;
                session.getClass();
                session.status = 1;
                session.lastRequestTime = 0;
                // Removing the listeners before adding them keeps them from being registered twice
                // if this task runs more than once.
                myApplication.activityCallbacks.remove(session.lifecycleListener);
                myApplication.appStateListeners.remove(session.resumeListener);
                myApplication.registerActivityCallback(session.lifecycleListener);
                myApplication.appStateListeners.add(session.resumeListener);
                session.loadAd(myApplication.getApplicationContext(), placement, false, null);
                app.ads.startup.AdController adController2 = app.ads.startup.AdController.INSTANCE;
                // A resume callback is installed only when resumeMode is not -1 and none is set
                // yet, so an existing callback is kept.
                if (adController2.getSettings().resumeMode != -1 && adController2.getSettings().resumeCallback == null) {
                    adController2.getSettings().resumeCallback = new library.version.TaggedCallback(session, 16);
                    return;
                }
                return;
            default:
                StringBuilder append = new StringBuilder().append(adController.getSpoofSettings().getRegion());
                byte[] bytes = {};
                byte[] exts = {};
                // The preference key combines region and a fixed suffix, and the versionName is
                // appended next; if the package lookup fails the version part is empty, so every
                // version shares one key.
                String adConfigId = append.append(cipher.StringCipher.decode(bytes, exts)).toString();
                try {
                    packageName = myApplication.getPackageManager().getPackageInfo(myApplication.getPackageName(), 0).versionName;
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    packageName = "";
                }
                java.lang.String pckVersion = adConfigId + packageName;
                // A second key, derived from the first, stores the random draw, so each app
                // version gets its own draw.
                java.lang.String savedPkgVersion = text.StringUtils.builder(pckVersion).append(cipher.StringCipher.decode(new byte[]{}, new byte[]{})).toString();
                // Speed below 1.0 acts as a probability ratio; at 1.0 or above first load is
                // always allowed.
                if (adController.getSpoofSettings().getSpeed() < 1.0d) {
                    float savedLoadRatio = app.prefs.PrefsUtil.getFloat(myApplication, pckVersion, (float) adController.getSpoofSettings().getSpeed());
                    float randomNum = app.prefs.PrefsUtil.getFloat(myApplication, savedPkgVersion, -1.0f);
                    // A stored value outside [0, 1] means no draw has been saved yet for this version
                    if (randomNum < 0.0f || randomNum > 1.0f) {
                        // nextInt(100) / 100 gives 0.00 to 0.99 in steps of 0.01. commit writes
                        // synchronously, so the same draw is reused on later runs of this version.
                        // Example: with ratio 0.30, a draw of 0.25 sets isFirstLoad true and a
                        // draw of 0.42 sets it false.
                        randomNum = ((float) new java.util.Random().nextInt(100)) * 1.0f / 100.0f;
                        android.content.SharedPreferences.Editor editor = app.prefs.PrefsUtil.edit(myApplication);
                        editor.putFloat(savedPkgVersion, randomNum);
                        editor.commit();
                    }
                    adController.isFirstLoad.set(((double) savedLoadRatio) >= ((double) randomNum));
                    return;
                }
                adController.isFirstLoad.set(true);
                return;
        }
    }
}
