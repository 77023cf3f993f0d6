/*
 * Listens to MainActivity's navigation drawer: opening it logs a drawer_display event, closing it
 * clears the activity's drawerOpen flag, and sliding and state changes are ignored.
 */
package app.callbacks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import location.changer.fake.gps.spoof.emulator.MainActivity;

import app.analytics.AnalyticsTracker;

public final class DrawerHandler
implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public DrawerHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View view) {
        // Only this callback touches the flag, and it only sets it to false.
        activity.drawerOpen = false;
    }

    @Override
    public final void onDrawerOpened(View view) {
        AnalyticsTracker.logEvent("drawer_display");
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
