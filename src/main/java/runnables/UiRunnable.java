package runnables;

import app.billing.ui.ActivityCallbacks;
import app.callbacks.SkuDetailsObserver;
import app.callbacks2.MockLocationTask;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.DelegatingAdapter;
import app.purchase.BillingCache;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActionRunnable;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Follow-up steps of a DelegatingAdapter task; kind picks the step. 2: the splash has no currency
 * yet, so it watches the products (SkuDetailsObserver mode 0 stores prices and currency). 8: inside
 * the history transaction, the mocked point is added to the history. 9: the found address of my
 * location is shown, with its coordinates and marker.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final DelegatingAdapter adapter;

    public UiRunnable(DelegatingAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2: {
                SplashActivity splash = (SplashActivity) this.adapter.target;
                BillingCache.INSTANCE.getSkuDetails().observe(splash, new SkuDetailsObserver(new ActivityCallbacks(this.adapter, 0), 0));
                return;
            }
            case 8: {
                ActionRunnable runnable = (ActionRunnable) this.adapter.target;
                MockLocationActivity activity = ((MockLocationTask) ((ActionDispatcher) runnable.payload).target).activity;
                LocationBean location = activity.currentLocation;
                if (location != null) {
                    activity.historyDao.insertLocation(location.getLatitude(), location.getLongitude(), location.getAddress());
                }
                return;
            }
            default: {
                MyLocationActivity activity = (MyLocationActivity) this.adapter.target;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.binding.tvAddress.setText(activity.myAddress);
                    activity.onFirstLocation();
                }
            }
        }
    }
}
