/*
 * Runs one of three checks on the app-open manager, picked by kind. Kind 0 re-requests the default
 * placement at once when its state is non-zero. Kind 1 works only while at least one activity is
 * alive and a load is marked in progress. In that case it either schedules loadTimeoutTask for the
 * time left before the placement expires, or, for state 2, re-requests the placement with a wait
 * that grows by 30 seconds per attempt. Any other kind wraps itself in a DispatchRunnable and runs
 * it now, or 800 ms later if isShowingAd is set.
 */
package app.ads.display;

import app.ads.startup.AdsController;

import dispatch.DispatchRunnable;

import app.scheduler.TaskScheduler;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class AdCheckTask implements Runnable {
    public final int kind;
    public final AppOpenManager manager;

    public AdCheckTask(AppOpenManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        AppOpenManager manager = this.manager;
        switch (this.kind) {
            case 0: {
                manager.getClass();
                AdsController ads = AdsController.INSTANCE;
                // Uses the same three steps as the kind 1 retry: remove the old load callback,
                // prepare the request, then call requestLoad with false and null.
                if (ads.getSettings().defaultPlacement.getState(1) != 0) {
                    manager.removeLoadCallback(ads.getSettings().defaultPlacement);
                    manager.onRequestPrepared(ads.getSettings().defaultPlacement);
                    manager.requestLoad(ads.application, ads.getSettings().defaultPlacement, false, null);
                }
                return;
            }
            case 1: {
                byte[] key;
                byte[] data;
                AdsController ads = AdsController.INSTANCE;
                // With no live activity, nothing is scheduled or requested.
                if (ads.application.activityCount <= 0) {
                    String adUnit = manager.tag;
                    byte[] encoded = {-26, -37, 47, -92, -6, -103, -31, 112, -61, -117, 48, -123, -39, -120, -32, 65, -26, -37, 47, -47, -86, -111, -50, 82, -45, -62, 41, -126, -2, -123, -52, 94, -46, -59, 43, -53, -74, -63, -81, 1};
                    byte[] decoded = new byte[0];
                    int length = encoded.length, index = 0, keyIndex = 0;
                    key = new byte[]{-91, -17, 59, -122, -113, -62, -21, 123};
                    while (index < length) {
                        if (keyIndex >= 8) keyIndex = 0;
                        decoded = Arrays.copyOf(decoded, index + 1);
                        decoded[index] = (byte) (encoded[index] ^ key[keyIndex]);
                        index++;
                        keyIndex++;
                    }
                    new String(decoded, StandardCharsets.UTF_8);
                } else {
                    try {
                        // All three conditions must hold, and defaultPlacement is null-checked
                        // here before getState is called on it.
                        if (manager.isLoading.get() && ads.getSettings().defaultPlacement != null && ads.getSettings().defaultPlacement.getState(1) != 0) {
                            if (ads.getSettings().defaultPlacement.getState(1) != 2) {
                                long delay;
                                // Remaining lifetime is expiryMillis minus the age since
                                // getLoadedAt(1). For example, an expiry of 3600000 and an age of
                                // 1000000 give a delay of 2600000. A load time in the future makes
                                // remaining exceed expiry, and an expired load makes it zero or
                                // negative; both fall back to the full expiry.
                                long remaining = ads.getSettings().expiryMillis - (System.currentTimeMillis() - ads.getSettings().defaultPlacement.getLoadedAt(1));
                                if (remaining > ads.getSettings().expiryMillis || remaining <= 0) {
                                    delay = ads.getSettings().expiryMillis;
                                } else {
                                    delay = remaining;
                                }
                                TaskScheduler.getInstance().postDelayed(manager.loadTimeoutTask, delay);
                            } else {
                                data = new byte[]{-34, -44, 103, 54, 122, -8, -49, 63, -5, -124, 91, 54, 75, -39, -28, 58, -64, -30, 86, 48, 70};
                                byte[] decoded = new byte[0];
                                key = new byte[]{-16, -15, 9, 105, 87, -50, -40, 31};
                                int length = data.length, index = 0, keyIndex = 0;
                                while (index < length) {
                                    if (keyIndex >= 8) keyIndex = 0;
                                    decoded = Arrays.copyOf(decoded, index + 1);
                                    decoded[index] = (byte) (data[index] ^ key[keyIndex]);
                                    index++;
                                    keyIndex++;
                                }
                                new String(decoded, StandardCharsets.UTF_8);
                                // Each retry waits 30 seconds longer than the previous one.
                                if (System.currentTimeMillis() - (manager.loadTimeMillis + ((long) manager.orientation) * 30000L) >= 0L) {
                                    manager.removeLoadCallback(ads.getSettings().defaultPlacement);
                                    manager.onRequestPrepared(ads.getSettings().defaultPlacement);
                                    // Incremented before loadTimeMillis is reset, so each attempt
                                    // waits one step longer. With orientation 2 set at time T, the
                                    // next retry is allowed from T + 60000. onActivityDestroyed
                                    // resets both values once no activity is left.
                                    ++manager.orientation;
                                    manager.loadTimeMillis = System.currentTimeMillis();
                                    manager.requestLoad(ads.application, ads.getSettings().defaultPlacement, false, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // The wrapped task receives this instance and code 11.
                DispatchRunnable task = new DispatchRunnable(this, 11);
                if (manager.isShowingAd.get()) {
                    TaskScheduler.getInstance().postDelayed(task, 800L);
                } else {
                    task.run();
                }
                return;
            }
        }
    }
}
