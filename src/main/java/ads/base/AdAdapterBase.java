/*
 * Moves remotely chosen ad unit ids into an AdPlacement, attaches revenue listeners to loaded ads,
 * picks a timeout from a placement's retry count, and reports fetch requests to an event logger.
 * AdAdapterBase is an AdRequestManager whose behaviour depends on the kind fixed at construction.
 * Kind 0 may take its timeout from a ServiceLocator value and is the only kind that logs in
 * fetchAd; other kinds use only the retry-count tiers. The methods share state only through the
 * AdPlacement: unit id slot 1 holds the id in use, and slot 100 holds the first id that was
 * replaced.
 */
package ads.base;

import ads.revenue.AdRevenueHolder;
import services.ServiceLocator;
import cipher.StringCipher;
import app.ads.startup.AdsController;
import app.ads.display.AppOpenAdHolder;
import app.ads.interstitial.InterstitialHolder;
import app.reward.AbstractRewardAd;
import app.reward.RewardAdWrapper;
import ads.bridge.BannerAdHolder;
import ads.config.AdHandle;
import ads.config.AdRequestManager;
import ads.config.AdExpiry;
import ads.config.AdControllerHolder;
import ads.config.SpoofSettings;
import app.billing.AdPlacement;
import app.analytics.AnalyticsHelper;
import app.app.ads6.AdRequestHelper;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class AdAdapterBase extends AdRequestManager {
    public final int kind;
    public AdAdapterBase(int kind) {
        super();
        this.kind = kind;
    }

    private final void prepare(Context context, AdPlacement placement, String key, String value) {
    }

    /**
     * Static, so it works on the placement alone. The key and value checks decide whether unit id
     * slot 1 is overwritten, and the placement is left alone when no usable candidate or valid
     * value is found.
     */
    public static void storeResolvedValue(Context context, AdPlacement placement, String key, String fullValue) {
        boolean isValidKey = AdRequestHelper.isNotDefaultTokenAlt(key);
        boolean isValidValue = AdRequestHelper.isNotDefaultToken(fullValue);
        boolean hasSeparator = AdRequestHelper.containsMatchingParts(fullValue);
        // There are three outcomes. A valid key with a value that passes containsMatchingParts
        // picks one part of a looked-up list. A valid value without that match takes
        // getValidValue, whatever the key check says. A failed value check, or an invalid key with
        // a matching value, changes nothing.
        if (isValidKey && isValidValue && hasSeparator) {
            String resolved = "";
            try {
                // Any exception from the lookup, split or index search is caught below and leaves
                // resolved empty, so the placement stays as it was.
                String raw = AdRequestHelper.lookupValue(fullValue);
                if (!TextUtils.isEmpty(raw)) {
                    String delimiter = StringCipher.decode(new byte[]{}, new byte[]{});
                    String[] parts = raw.trim().split(delimiter);
                    if (parts.length != 0) {
                        // If raw splits into three parts and this returns 1, the trimmed second
                        // part is the candidate; a result of -1 or 3 falls back to the first part.
                        // Either way the candidate is kept only if isValidPattern accepts it.
                        int selectedIdx = AdRequestHelper.findMatchingIndex(context, placement, key);
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        if (selectedIdx >= 0 && selectedIdx < parts.length) {
                            String candidate = parts[selectedIdx].trim();
                            if (AdRequestHelper.isValidPattern(candidate)) {
                                resolved = candidate;
                            }
                        } else if (parts.length > 0) {
                            String candidate = parts[0].trim();
                            if (AdRequestHelper.isValidPattern(candidate)) {
                                resolved = candidate;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Slot 100 is written only while it is empty. If ids A, B and C arrive in turn, slot
            // 100 still holds the first id A and slot 1 holds C.
            if (!TextUtils.isEmpty(resolved)) {
                // keep the original value in slot 100 before overwriting slot 1
                if (TextUtils.isEmpty(placement.getUnitId(100))) {
                    placement.setUnitId(100, placement.getUnitId(1));
                }
                placement.setUnitId(1, resolved);
                StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                StringCipher.decode(new byte[]{}, new byte[]{});
            }
        } else if (isValidKey && isValidValue && !hasSeparator) {
            // Same backup-then-overwrite rule as above, with getValidValue in place of the list
            // lookup; an empty result leaves both slots unchanged.
            String validVal = AdRequestHelper.getValidValue(fullValue);
            if (!TextUtils.isEmpty(validVal)) {
                if (TextUtils.isEmpty(placement.getUnitId(100))) {
                    placement.setUnitId(100, placement.getUnitId(1));
                }
                placement.setUnitId(1, validVal);
                StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                StringCipher.decode(new byte[]{}, new byte[]{});
            }
        } else if (!isValidKey && isValidValue && !hasSeparator) {
            String validVal = AdRequestHelper.getValidValue(fullValue);
            if (!TextUtils.isEmpty(validVal)) {
                if (TextUtils.isEmpty(placement.getUnitId(100))) {
                    placement.setUnitId(100, placement.getUnitId(1));
                }
                placement.setUnitId(1, validVal);
                StringCipher.decode(new byte[]{}, new byte[]{});
            } else {
                StringCipher.decode(new byte[]{}, new byte[]{});
            }
        } else {
            StringCipher.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Wraps this adapter, the context, the ad and the tag in one AdRevenueHolder and registers it
     * as the paid-event listener on the SDK object inside the matching holder type. A null ad
     * returns before anything is built.
     */
    public void registerPaidEventListener(Context ctx, AdHandle ad, String tag) {
        if (ad == null) return;
        StringCipher.decode(new byte[]{}, new byte[]{});
        AdRevenueHolder listener = new AdRevenueHolder();
        listener.adapter = this;
        listener.context = ctx;
        listener.ad = ad;
        listener.tag = tag;
        // Any exception during registration is caught and dropped, so a failed attachment leaves
        // the ad without a revenue listener and gives the caller no signal.
        try {
            if (ad instanceof AppOpenAdHolder) {
                ((AppOpenAdHolder) ad).appOpenAd.setOnPaidEventListener(listener);
            } else if (ad instanceof InterstitialHolder) {
                ((InterstitialHolder) ad).interstitialAd.setOnPaidEventListener(listener);
            } else if (ad instanceof RewardAdWrapper) {
                ((RewardAdWrapper) ad).rewardedAd.setOnPaidEventListener(listener);
            } else if (ad instanceof AbstractRewardAd) {
                throw null;
            } else if (ad instanceof BannerAdHolder) {
                ((BannerAdHolder) ad).adView.setOnPaidEventListener(listener);
            } else {
                StringCipher.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            e.getMessage();
        }
    }

    /**
     * Returns a tier chosen from the retry count in the placement's expiry slot 1, which counts as
     * 0 when there is no expiry. Both kinds throw NullPointerException when the shared
     * AdControllerHolder.EMPTY_INSTANCE has no SpoofSettings.
     */
    @Override
    public final long getTimeout(AdPlacement placement) {
        long timeout;
        int retryCount = 0;
        AdControllerHolder holder = AdControllerHolder.EMPTY_INSTANCE;
        switch(this.kind) {
            case 0:
            {
                SpoofSettings config = holder.getSpoofSettings();
                if(config == null) {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int j = 0;
                    while (i < data.length) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    throw new NullPointerException(new String(data, charset));
                }
                String name = config.getName();
                // Kind 0 only: when the settings' name passes isKnownParam, the long stored under
                // that name in ServiceLocator is returned and the retry tiers are skipped.
                if(AnalyticsHelper.isKnownParam(name)) {
                    timeout = ServiceLocator.getInstance().getLong(name);
                    return timeout;
                }
                AdExpiry expiry = placement.getExpiry(1);
                if(expiry == null) {
                }
                else {
                    retryCount = expiry.retryCount;
                }

                // Tiers are: up to 30 gives 1000, 31 to 60 gives 2000, 61 to 90 gives 8000, 91 to
                // 120 gives 32000, and anything higher gives 128000. A retry count of 75 fails the
                // first three tests and returns 8000.
                if(retryCount <= 0) {
                    timeout = 1000;
                    return timeout;
                }
                if(retryCount <= 30) {
                    timeout = 1000;
                    return timeout;
                }

                if(retryCount <= 60) {
                    timeout = 2000;
                    return timeout;
                }

                if(retryCount <= 90) {
                    timeout = 8000;
                    return timeout;
                }

                if(retryCount <= 120) {
                    timeout = 32000;
                    return timeout;
                }

                timeout = 128000;
                return timeout;
            }
            default: {
                if(holder.getSpoofSettings() == null) {
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int j = 0;
                    while (i < data.length) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= key[j];
                        i++;
                        j++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    throw new NullPointerException(new String(data, charset));
                }
                // Same tiers as kind 0, but the SpoofSettings are only checked for null, never
                // read for a remote value.
                AdExpiry expiry = placement.getExpiry(1);
                if(expiry == null) {
                }
                else {
                    retryCount = expiry.retryCount;
                }

                if(retryCount <= 0) {
                    timeout = 1000;
                    return timeout;
                }

                if(retryCount <= 30) {
                    timeout = 1000;
                    return timeout;
                }

                if(retryCount <= 60) {
                    timeout = 2000;
                    return timeout;
                }

                if(retryCount <= 90) {
                    timeout = 8000;
                    return timeout;
                }

                if(retryCount <= 120) {
                    timeout = 32000;
                    return timeout;
                }

                timeout = 128000;
                return timeout;
            }
        }
    }

    /**
     * Does nothing for kinds other than 0. It also does nothing unless AdsController has started
     * and the context, placement, ad type, slot 1 unit id and network are all present and
     * non-empty.
     */
    @Override
    public final void fetchAd(Context ctx, AdPlacement placement, String adType, String adNetwork) {
        if (this.kind != 0) return;
        if (AdsController.INSTANCE.started.get() && ctx != null && placement != null &&
                !TextUtils.isEmpty(adType) && !TextUtils.isEmpty(placement.getUnitId(1)) &&
                !TextUtils.isEmpty(adNetwork)) {
            // The map carries three entries (the ad type, the shortened unit id and the network)
            // and goes to SchedulerConfigProvider.logEvent together with the context and a tag.
            HashMap<String, Object> data = new HashMap<>();
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), adType);
            String adId = placement.getUnitId(1);
            // A unit id of "abcdefgh" is reported as "defgh", while an id of five or fewer
            // characters is reported whole.
            int len = adId.length();
            // only the last five characters of the ad id are reported
            String shortId = len > 5 ? adId.substring(len - 5) : adId;
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), shortId);
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), adNetwork);
            String debugTag = StringCipher.decode(new byte[]{}, new byte[]{});
            SchedulerConfigProvider.getInstance().logEvent(ctx, debugTag, data);
        }
    }
}
