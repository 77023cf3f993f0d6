package ads.base;

import ads.config.AdLoadCallback2;
import app.ads.base.AdLoader;

import app.ads.startup.AdsController;
import app.billing.AdPlacement;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import ads.config.AdExpiry;
import ads.config.AdRequestManager;
import ads.config.BaseAdRequest;
import ads.config.BaseFullscreenAd;

/**
 * Load callback for full-screen ads. A successful load does nothing here; on failure the
 * placement is updated, the load is retried through the owner when an ad unit id is set and
 * the request is eligible, the placement's expiry entry is kept and the callback is notified.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final WeakReference activityRef;
    public final AdLoader owner;
    public final BaseFullscreenAd request;
    public final AdLoadCallback2 callback;

    public AdLoadListener(AdLoader owner, BaseFullscreenAd request, WeakReference<?> weakReference,
                   AdLoadCallback2 callback) {
        this.owner = owner;
        this.request = request;
        this.activityRef = weakReference;
        this.callback = callback;
    }

    /**
     * A successful load is not handled here.
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {

    }

    /**
     * Handles a failed load reported by the GMS SDK.
     *
     * @param error load error with its error code
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdRequestManager HostAdManagerImpl = (AdRequestManager) this.owner;

        String str = HostAdManagerImpl.tag;
        xorDecode(new byte[]{-29, -60, 7, -22, 70, 93, 76, 58, -23, -50, 18, -31, 76, 83, 68, 50}, new byte[]{-116, -86, 70, -114, 0, 60, 37, 86});
        BaseFullscreenAd request = this.request;

        // The listener is removed and the status set before any retry is started.
        HostAdManagerImpl.removeListener((AdPlacement) request.placement);

        ((AdPlacement) request.placement)
                .setState(1, 2);

        // Retries only when the ad unit id for slot 1 is non-empty, the activity is still alive
        // and the request is eligible. The retry runs before onError is delivered.
        if (!TextUtils.isEmpty(((AdPlacement) request.placement)
                .getUnitId(1))) {

            if (this.activityRef.get() != null) {

                if (((BaseAdRequest) HostAdManagerImpl
                        .createConfig())
                        .checkEligibility(AdsController.INSTANCE.getSpoofSettings())) {

                    Context context = (Context) this.activityRef.get();
                    AdPlacement placement = (AdPlacement) request.placement;
                    error.getCode();

                    // The same request object is reused for the retry.
                    HostAdManagerImpl.loadAd(null, request, context, placement);
                }
            }
        }

        AdPlacement placement = (AdPlacement) request.placement;
        if (error != null)
            error.getCode();

        // The expiry entry is written back under key 1 only when getExpiry(1) returns one.
        AdExpiry expiry = placement.getExpiry(1);

        if (expiry != null) {
           ((SparseArray) placement.expiries).put(1, expiry);
        }

        AdLoadCallback2 callback = this.callback;

        SchedulerConfigProvider error2 = null;
        // The callback may be null. A non-null error becomes SchedulerConfigProvider(16), and a null error is
        // passed on as null.
        if (callback != null) {
            if (error != null) {
                error.getCode();
                error2 = new SchedulerConfigProvider(16);
            }

            callback.onError(error2);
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
