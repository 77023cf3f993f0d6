/*
 * Runnable that performs one of several activity actions chosen by type. Type 0 reports a failed
 * location load. Type 1 closes the rating dialog, records that the user rated and opens the store
 * page. Type 2 marks mocking as started, logs analytics and starts background dispatch. Types 3
 * and 4 open the guide dialog activity, and any other type stops the joystick service and updates
 * the mock state.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.dispatch3.ActionDispatcher;
import app.helpers.ExceptionHelper;
import app.rx.operators.SourceObservable;
import app.rx.schedulers.WorkerSchedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class MockLocationTask implements Runnable {
    public final int type;
    public final MockLocationActivity activity;

    public MockLocationTask(MockLocationActivity mockLocationActivity, int i) {
        this.type = i;
        this.activity = mockLocationActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        MockLocationActivity mockLocationActivity = this.activity;
        switch (i) {
            case 0:
                mockLocationActivity.hideLoading();
                mockLocationActivity.showToast(R.string.load_location_fail);
                return;
            case 1:
                Dialog dialog = mockLocationActivity.rateDialog;
                if (dialog != null && dialog.isShowing()) {
                    mockLocationActivity.rateDialog.dismiss();
                }
                // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so "has_rated" is saved
                // before the store opens.
                SharedPreferences.Editor edit = mockLocationActivity.getSharedPreferences("studio_lib_preference_", 0).edit();
                edit.putBoolean("has_rated", true);
                edit.commit();
                ExceptionHelper.openMarket(mockLocationActivity, mockLocationActivity.getPackageName());
                return;
            case 2:
                mockLocationActivity.isMocking = true;
                // The banner flag is reset after one use, so the banner success event is logged
                // only once for that start.
                if (mockLocationActivity.fromLastLocationBanner) {
                    mockLocationActivity.fromLastLocationBanner = false;
                    AnalyticsTracker.logEvent("last_virtual_location_banner_click", "start_success");
                }
                AnalyticsTracker.logEvent("change_location_success");
                // ActionDispatcher type 6 runs on a background thread with no observer, so its
                // result and errors are not handled here.
                new SourceObservable(new ActionDispatcher(this, 6)).subscribeOn(WorkerSchedulers.background).subscribe();
                return;
            case 3:
                // Cases 3 and 4 are identical: the guide opens only while the activity is alive,
                // and a failed start is printed, not rethrown.
                if (!mockLocationActivity.isFinishingOrDestroyed()) {
                    try {
                        mockLocationActivity.startActivity(new Intent(mockLocationActivity, GuideDialogActivity.class));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                if (!mockLocationActivity.isFinishingOrDestroyed()) {
                    try {
                        mockLocationActivity.startActivity(new Intent(mockLocationActivity, GuideDialogActivity.class));
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any type above 4 lands here, for example 5.
                int i2 = MockLocationActivity.initGuard;
                mockLocationActivity.stopService(new Intent(mockLocationActivity.activity, JoystickService.class));
                mockLocationActivity.updateMockState(true);
                return;
        }
    }
}
