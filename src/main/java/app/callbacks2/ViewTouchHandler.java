/*
 * Touch listener that acts on its target by type. Type 0 toggles the joystick screen's favourite
 * state on press, type 1 hides the soft keyboard in the search screen, and any other type posts
 * PostedTask type 15 to the rating dialog's rating bar. Every branch returns false, so the touch
 * is not consumed here and the view can still handle it.
 */
package app.callbacks2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.analytics.AnalyticsTracker;
import app.callbacks.AdShowBase;
import adcache.AdCacheConfig;
import app.dialog.RatingDialog;
import app.runnables.PostedTask;
import library.version.TaggedCallback;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class ViewTouchHandler implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public ViewTouchHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Action 0 is ACTION_DOWN, so the toggle happens once per touch, at press time
                // rather than on release.
                if (motionEvent.getAction() == 0) {
                    JoystickActivity joystickActivity = (JoystickActivity) obj;
                    if (joystickActivity.isFavorite) {
                        AnalyticsTracker.logEvent("joystick_page_btn_click", "favorite_off");
                        // With no selected marker, the main marker is used and is kept as the
                        // selected one.
                        if (joystickActivity.selectedMarker == null) {
                            joystickActivity.selectedMarker = joystickActivity.marker;
                        }
                        double latitude = joystickActivity.selectedMarker.getPosition().latitude;
                        double longitude = joystickActivity.selectedMarker.getPosition().longitude;
                        LocationBean locationBean = ((JoystickActivity) obj).currentLocation;
                        // A known address makes currentLocation's coordinates win over the
                        // marker's; with an empty address, the marker position is used for the
                        // lookup.
                        if (!TextUtils.isEmpty(locationBean.getAddress())) {
                            latitude = ((JoystickActivity) obj).currentLocation.getLatitude();
                            longitude = ((JoystickActivity) obj).currentLocation.getLongitude();
                        }
                        ((JoystickActivity) obj).favoriteRepository.requestLocationLookupAsync(latitude, longitude, new AdShowBase(this, 3), new AdCacheConfig(4));
                    } else {
                        AnalyticsTracker.logEvent("joystick_page_btn_click", "favorite_on");
                        JoystickActivity.refreshFavoriteState(joystickActivity);
                        // Adding a favourite refreshes isFavorite first, then saves
                        // currentLocation and reports the outcome through TaggedCallback type 5.
                        joystickActivity.favoriteRepository.saveLocationAsync(joystickActivity.currentLocation, new TaggedCallback(this, 5));
                    }
                }
                return false;
            case 1:
                int i2 = SearchAddressActivity.initGuard;
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) obj;
                Activity activity = searchAddressActivity.activity;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                // Flag 2 is HIDE_NOT_ALWAYS; the keyboard is hidden only when the input method is
                // active and a view has focus.
                if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                return false;
            default:
                ((RatingDialog) obj).ratingBar.post(new PostedTask(this, 15));
                return false;
        }
    }
}
