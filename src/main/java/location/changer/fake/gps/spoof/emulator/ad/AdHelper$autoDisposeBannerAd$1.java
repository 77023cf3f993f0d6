/*
 * Destroys a screen's banner ads when that screen is destroyed. onStateChanged ignores every
 * lifecycle event except ON_DESTROY. It then calls destroy on each BaseAdView child of
 * adViewGroup, empties the group and removes itself from the activity's lifecycle.
 */
package location.changer.fake.gps.spoof.emulator.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.BaseAdView;

/**
 * Watches the screen of a banner (AppEventsHelper.showBannerAd): when the screen is destroyed, the
 * banner views in adViewGroup are destroyed and removed.
 */
public final class AdHelper$autoDisposeBannerAd$1 implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final ViewGroup adViewGroup;

    public AdHelper$autoDisposeBannerAd$1(ComponentActivity activity, ViewGroup adViewGroup, Object adEventListener) {
        this.activity = activity;
        this.adViewGroup = adViewGroup;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // destroy runs while the children are still attached; children that are not ads are only
        // removed by the next step.
        for (int i = 0; i < adViewGroup.getChildCount(); i++) {
            View child = adViewGroup.getChildAt(i);
            if (child instanceof BaseAdView) {
                ((BaseAdView) child).destroy();
            }
        }
        adViewGroup.removeAllViews();
        // Removing the observer here keeps the stored activity and group from being held after
        // destruction.
        activity.getLifecycle().removeObserver(this);
    }
}
