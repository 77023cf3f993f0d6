/*
 * Shows rewarded ads for an activity and keeps one AdEventHandler per placement. showAd reads the
 * current placement and load limit from AdsController and asks the reward manager to prepare that
 * placement. It then either shows the ready RewardedAd, with a content callback and a reward
 * listener attached, or starts a load and reports failure. Every refusal path calls
 * onAdFailed(null) and then onAdVisibilityChanged(false) on the caller's handler. showAd casts
 * this to RewardAdManager, so a concrete subclass has to be one.
 */
package ads.base;

import app.billing.AdPlacement;

import app.config.AdHelper;

import android.app.Activity;
import android.util.ArrayMap;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.config.BaseFullscreenAd;
import ads.unity.ActivityAdCallback;
import app.ads.base.AdLoader;
import ads.unity.AdEventHandler;
import ads.unity.AdRequestConfig;
import ads.unity.UnityShowParams;
import app.ads.startup.AdsController;
import app.reward.RewardAdManager;
import app.reward.RewardAdWrapper;
import app.reward.RewardFullScreenCallback;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Base for rewarded ad managers: keeps a handler per placement and shows a loaded
 * rewarded ad for an activity.
 */
public abstract class AdManager extends AdLoader implements ActivityAdCallback {

    /**
     * getLoader locks on the map itself, so code that writes to it should take the same lock.
     */
    public ArrayMap<AdPlacement, AdEventHandler> loaders;

    /**
     * shouldAutoReload is ignored: every request is an AdRequestConfig built with the fixed flags
     * true and false.
     */
    @Override
    public final BaseFullscreenAd createRequest(AdPlacement placement, boolean shouldAutoReload) {
        return new AdRequestConfig(placement, true, false);
    }

    /**
     * Returns null when no handler is stored for the placement.
     */
    public final AdEventHandler getLoader(AdPlacement placement) {
        synchronized (loaders) {
            return loaders.get(placement);
        }
    }

    @Override
    public final void showAd(BaseActivity baseActivity, String proofToken, AdEventHandler ready) {
        AdPlacement placement = AdsController.INSTANCE.getAdUnit().adListener;
        int i = AdsController.INSTANCE.getAdUnit().maxLoads;
        UnityShowParams e = new UnityShowParams(placement, proofToken, i);
        RewardAdManager rewardManager = (RewardAdManager) this;
        AdsController.INSTANCE.isAdsEnabled();

        // If the reference is cleared or the placement is null, the request goes to the final
        // failure branch.
        WeakReference<BaseActivity> activity = new WeakReference<>(baseActivity);
        if (activity.get() != null && e.placement != null) {
            rewardManager.requestQuaternary(AdsController.INSTANCE.getContext(), (AdPlacement) e.placement, e.adUnitId);
            // isShowing is the static flag that FullScreenListener sets while a full-screen ad is
            // on screen, so a second ad is refused instead of shown on top of it.
            if (isShowing) {
                // Another full-screen ad is already on screen.
                xorDecode(new byte[]{-74, 103, 46, 120, -8, 3, 76, -80, -91, 102, 121, 95, -1, 11, 69, -89, -121, 112, 60, 124, -28, 71, 104, -80, -60, 107, 42, 57, -7, 15, 70, -93, -115, 108, 62, 57, -28, 8, 94}, new byte[]{-28, 2, 89, 25, -118, 103, 41, -44});
                ready.onAdFailed(null);
                ready.onAdVisibilityChanged(false);
            } else {
                RewardAdWrapper wrapper = rewardManager.getListener(e.placement) != null ? ((RewardAdWrapper) rewardManager.getListener(e.placement)) : null;
                // Both a stored wrapper and isAdReady are needed, because a wrapper alone does not
                // mean its ad can be shown.
                if (wrapper != null && rewardManager.isAdReady(e.placement)) {
                    xorDecode(new byte[]{-64, 52, -6, -123, -103, -104, -99, -40, -45, 53, -83, -73, -125, -109, -113, -100, -45, 21, -83, -105, -98, -97, -101, -39, -31, 34, -21, -111, -121, -112, -127}, new byte[]{-110, 81, -115, -28, -21, -4, -8, -68});
                    RewardedAd rewardedAd = wrapper.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setImmersiveMode(false);
                    }

                    WeakReference<BaseActivity> activity2 = new WeakReference<>(baseActivity);
                    if (activity2.get() != null && e.placement != null) {
                        // The handler receives a new RewardAdWrapper around the same RewardedAd
                        // before the ad appears.
                        ready.onAdReady(new RewardAdWrapper(rewardedAd));
                        // The content callback is attached before show, so dismissal and
                        // show-failure events for this display reach RewardFullScreenCallback
                        // along with the same handler and params.
                        rewardedAd.setFullScreenContentCallback(new RewardFullScreenCallback(rewardManager, e, activity2, ready, rewardedAd));
                        // AdHelper, built from the manager and the show params, is the listener
                        // that show calls when the reward is earned.
                        AdHelper rewardListener = new AdHelper(rewardManager, e);
                        Activity currentActivity = (Activity) activity2.get();
                        rewardedAd.show(currentActivity, rewardListener);
                    } else {
                        xorDecode(new byte[]{-113, -12, -54, -76, 5, 91, -111, 88, -100, -11, -99, -94, 17, 96, -105, 83, -77, -27, -40, -83, 3, 31, -120, 28, -100, -11, -12, -79, 4, 31, -55, 28, -77, -28, -47, -71}, new byte[]{-35, -111, -67, -43, 119, 63, -12, 60});
                        ready.onAdFailed(null);
                        ready.onAdVisibilityChanged(false);
                    }
                } else {
                    // No ready ad for this placement: start loading one and report the failure.
                    xorDecode(new byte[]{32, -83, -66, -105, 52, 77, 87, 29, 51, -84, -23, -112, 39, 64, 94, 89, 6, -89, -23, -123, 46, 70, 69, 89, 72, -24, -91, -103, 39, 77, 115, 29, 59, -82, -121, -103, 50, 101, 93, 24, 22, -83, -83}, new byte[]{114, -56, -55, -10, 70, 41, 50, 121});
                    // The load uses the application context, so it is not tied to this activity.
                    // Failure is still reported at once, so a later showAd call is needed to
                    // display the loaded ad.
                    rewardManager.requestLoad(activity.get().getApplicationContext(), e.placement, false, null);
                    ready.onAdFailed(null);
                    ready.onAdVisibilityChanged(false);
                }
            }
        } else {
            // Reached when the activity reference is empty or AdsController gives no placement.
            xorDecode(new byte[]{-17, -101, 70, 113, -110, 88, -21, 44, -4, -102, 17, 103, -122, 99, -19, 39, -45, -118, 84, 104, -108, 28, -14, 104, -4, -102, 120, 116, -109, 28, -77, 104, -45, -117, 93, 124}, new byte[]{-67, -2, 49, 16, -32, 60, -114, 72});
            ready.onAdFailed(null);
            ready.onAdVisibilityChanged(false);
        }
    }

    /** XOR-decodes an obfuscated byte string in place with a repeating key. */
    private static String xorDecode(byte[] data, byte[] key) {
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= key.length) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }
}
