/*
 * Passes GMS full-screen events for one displayed ad to an AdListener2 and keeps the owner's
 * shared display state in step. Showing sets AdLoader.isShowing, and dismissal or a failed show
 * clears it; dismissal also records lastDismissedAt for formats 0 to 2. The target's attempts
 * value decides when owner.showAd requests the next ad: a value of 2 does so as soon as the ad
 * appears, and a value of 1 after the ad is dismissed or fails to show.
 */
package ads.base;

import ads.config.AdListener2;
import app.ads.base.AdLoader;

import app.billing.AdPlacement;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.config.BaseAdRequest;
import ads.config.BaseAdState;

public final class FullScreenListener extends FullScreenContentCallback {
    /**
     * A raw reference whose get() is cast to Context; once it is collected, the follow-up request
     * is skipped.
     */
    public final WeakReference activityRef;
    public final AdListener2 callback;
    public final BaseAdState target;
    public final AdLoader owner;

    public FullScreenListener(AdLoader owner, AdListener2 callback, BaseAdState target, WeakReference activityRef) {
        this.owner = owner;
        this.callback = callback;
        this.target = target;
        this.activityRef = activityRef;
    }

    @Override
    public final void onAdClicked() {
        String tag = owner.tag;
        xorDecode(new byte[]{-98, -121, -16, -127, -91, -96, 22, 46, -102, -116, -43}, new byte[]{-15, -23, -79, -27, -26, -52, 127, 77});
        callback.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdLoader HostAdManagerImpl = this.owner;
        String str = HostAdManagerImpl.tag;
        xorDecode(new byte[]{-127, -111, -11, 2, -47, 120, 88, -95, -117, -101}, new byte[]{-18, -1, -76, 102, -110, 20, 55, -46});
        // Only formats 0, 1 and 2 record the dismissal time; other formats leave lastDismissedAt
        // unchanged.
        if (HostAdManagerImpl.getFormat() == 0 || HostAdManagerImpl.getFormat() == 1 || HostAdManagerImpl.getFormat() == 2) {
            AdLoader.lastDismissedAt = System.currentTimeMillis();
        }

        AdLoader.isShowing = false;
        ((BaseAdRequest) HostAdManagerImpl.createConfig()).getClass();
        BaseAdState adRequestItem = this.target;
        // When attempts is 2, onAdShowedFullScreenContent has already reset the state, so this
        // step skips it.
        if (adRequestItem.attempts != 2) {
            HostAdManagerImpl.resetAdState(adRequestItem);
        }

        if (adRequestItem.attempts == 1) {
            Context context = (Context) this.activityRef.get();
            AdPlacement placement = (AdPlacement) adRequestItem.placement;
            boolean z = adRequestItem.paused;

            if (context != null && placement != null) {
                // The follow-up request reuses the target's placement and paused flag and passes
                // no listener.
                HostAdManagerImpl.showAd(context, HostAdManagerImpl.createRequest(placement, z), null);
            }

        }

        // A dismissal reports visibility true, while the show-failure path below reports false.
        callback.onAdClosed();
        callback.onAdVisibilityChanged(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdLoader HostAdManagerImpl = this.owner;
        String str = HostAdManagerImpl.tag;
        xorDecode(new byte[]{25, -61, 77, 58, 64, -14, -30, 97, 19, -55, 88, 49, 85, -5, -28, 122}, new byte[]{118, -83, 12, 94, 6, -109, -117, 13});
        AdLoader.isShowing = false;
        BaseAdState adRequestItem = this.target;

        // Unlike dismissal, this path resets the state whatever value attempts holds.
        HostAdManagerImpl.resetAdState(adRequestItem);
        if (adRequestItem.attempts == 1) {
            Context context = (Context) this.activityRef.get();
            AdPlacement placement = (AdPlacement) adRequestItem.placement;
            boolean z = adRequestItem.paused;

            if (context != null && placement != null) {
                HostAdManagerImpl.showAd(context, HostAdManagerImpl.createRequest(placement, z), null);
            }

        }

        AdListener2 repositoryCallback = this.callback;
        SchedulerConfigProvider bannerError = null;
        // Any non-null error maps to SchedulerConfigProvider(16) whatever its code. A null error is passed on as
        // null.
        if (error != null) {
            error.getCode();
            bannerError = new SchedulerConfigProvider(16);
        }

        repositoryCallback.onAdFailed(bannerError);
        repositoryCallback.onAdVisibilityChanged(false);
    }

    @Override
    public final void onAdImpression() {
        String tag = owner.tag;
        xorDecode(new byte[]{-44, 44, 53, -51, -48, -96, 119, 75, -34, 49, 7, -64, -10, -93}, new byte[]{-69, 66, 116, -87, -103, -51, 7, 57});
        this.callback.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdLoader HostAdManagerImpl = this.owner;
        String str = HostAdManagerImpl.tag;
        xorDecode(new byte[]{19, 87, 32, 50, 110, -54, -35, 122, 25, 93}, new byte[]{124, 57, 97, 86, 61, -94, -78, 13});
        // The flag is set before the listener runs, so other show requests see an ad on screen
        // until dismissal or a failed show clears it.
        AdLoader.isShowing = true;
        ((BaseAdRequest) HostAdManagerImpl.createConfig()).getClass();
        // The listener's onAdLoaded fires when the ad appears on screen, not when loading
        // finishes.
        this.callback.onAdLoaded();
        BaseAdState adRequestItem = this.target;
        HostAdManagerImpl.resetAdState(adRequestItem);
        if (adRequestItem.attempts == 2) {
            Context context = (Context) this.activityRef.get();
            AdPlacement placement = (AdPlacement) adRequestItem.placement;
            boolean z = adRequestItem.paused;

            if (context != null && placement != null) {
                HostAdManagerImpl.showAd(context, HostAdManagerImpl.createRequest(placement, z), null);
            }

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
