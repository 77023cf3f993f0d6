/*
 * Handles rewarded ad load results for one placement of a RewardAdManager. onAdLoaded does
 * nothing, while onAdFailedToLoad hands the error to the load callback registered for the
 * placement, unregisters that callback and then lets the manager run its failure handling.
 */
package app.reward;

import app.billing.AdPlacement;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.unity.AdRequestConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class RewardLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdManager cache;
    public final Context context;
    /**
     * The placement is captured from the request config at construction, so later changes to the
     * config do not affect which placement is reported.
     */
    public final AdPlacement adData;

    public RewardLoadCallback(RewardAdManager cache, AdRequestConfig config, Context context) {
        this.cache = cache;
        this.context = context;
        this.adData = (AdPlacement) config.placement;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardAdManager rewardAdManager = this.cache;
        String tag = rewardAdManager.tag;
        decode(new byte[] {113, -81, 77, -52, 85, 13, 87, 71, 98, -82, 26, -63, 72, 8, 86, 98, 71, -22, 85, -61, 102,
                13, 116, 66, 74, -90, 95, -55, 115, 6, 126, 76, 66, -82, 0, -115},
                new byte[] {35, -54, 58, -83, 39, 105, 50, 35});
        loadAdError.getMessage();
        AdPlacement placement = this.adData;
        // The registered callback is optional; when none is registered, the error is not forwarded
        // but the cleanup below still runs.
        if (rewardAdManager.getLoadCallback(placement) != null) {
            rewardAdManager.getLoadCallback(placement).onAdFailedToLoad(loadAdError);
        }
        // The callback is removed only after it has been notified, so it cannot receive a second
        // report for this failure.
        rewardAdManager.removeLoadCallback(placement);
        loadAdError.getCode();
        // Runs last, once the placement's callback has been cleared.
        rewardAdManager.afterLoadFailure();
    }

    // Decodes a string stored as bytes XOR-ed with a repeating key
    private static String decode(byte[] data, byte[] key) {
        // Works on data in place like the manager's copy; an empty key throws on the first byte.
        int i = 0;
        int keyIndex = 0;
        while (i < data.length) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }
}
