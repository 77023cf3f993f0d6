/*
 * One class plays several roles picked by the type code, keeping each role's state in the single
 * untyped target field that its methods cast as needed. Code 4 builds a byte-array stream factory
 * and code 6 an 8-byte buffer for hashing long cache keys; other codes take target from the
 * two-argument constructor. Its roles include ad description text for banner (8), provider (9) and
 * app-open ads, completing a billing deferred, refreshing or geocoding a location, building Glide
 * loaders, and forwarding ad play events to the listener from VungleInterstitialAdapter.j. Calling
 * a method that belongs to another role fails on the cast or on a null target.
 */
package app.billing;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;


import ads.AdPlayListener;
import ads.PlacementAdBase;
import ads.AdException;
import ads.bridge.BannerAdHolder;
import ads.config.AdHandle;
import ads.config.AdTextSource;
import app.ads.display.AppOpenAdHolder;
import app.callbacks2.LocationUpdateCallback;
import app.rx.operators.SafeObserver;
import com.bumptech.glide.load.Option;
import app.rx.Action;
import provider.AdProvider;
import app.util.ActivityChecker;
import app.rx.core.DbTask;

public final class MediationHandler implements DbTask, Action, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, Option.CacheKeyUpdater, AdPlayListener, AdTextSource {
    /**
     * Role selector fixed at construction; getText, toString and build branch on it.
     */
    public final int type;
    public Object target;

    /**
     * Only codes 4 and 6 create a target here; every other code leaves it null.
     */
    public MediationHandler(int i) {
        this.type = i;
        switch (i) {
            case 4:
                this.target = new ByteArrayLoader.StreamFactory();
                break;
            case 6:
                // Eight bytes hold exactly one long for update.
                this.target = ByteBuffer.allocate(8);
                break;
        }
    }

    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(bytes);
        // The shared buffer is locked and rewound to 0 each time so putLong always fills the same
        // 8 bytes instead of overflowing.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    @Override // app.rx.Action
    public void accept(Object value) {
        LocationUpdateCallback locationUpdateCallback = (LocationUpdateCallback) this.target;
        if (locationUpdateCallback.activity.isFinishingOrDestroyed()) {
            return;
        }
        locationUpdateCallback.activity.refreshLocation();
    }

    @Override // ads.config.AdTextSource
    public String getText() {
        switch (this.type) {
            case 8: {
                BannerAdHolder bannerAdHolder = (BannerAdHolder) this.target;
                return bannerAdHolder.adView != null && bannerAdHolder.adView.getResponseInfo() != null
                        ? bannerAdHolder.adView.getResponseInfo().getMediationAdapterClassName() : null;
            }
            case 9: {
                AdHandle adHandle = ((AdProvider) this.target).getAdHandle();
                return adHandle != null && adHandle.getAd() != null ? adHandle.getAd().getText() : null;
            }
            default: {
                AppOpenAd appOpenAd = ((AppOpenAdHolder) this.target).appOpenAd;
                return appOpenAd != null ? appOpenAd.getResponseInfo().getMediationAdapterClassName() : null;
            }
        }
    }

    /**
     * Unlike the version in AdEventHandler, the list must also be non-null, and a null one throws
     * before the deferred completes.
     */
    public void resolveDeferred(BillingResult billingResult, List list) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNull(billingResult);
        Intrinsics.checkNotNull(list);
        deferred.complete(new ResolveTaskList(billingResult, list));
    }

    @Override
    public DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override // app.rx.core.DbTask
    public void subscribe(SafeObserver safeObserver) {
        MockLocationActivity mockLocationActivity = (MockLocationActivity) this.target;
        String address = ActivityChecker.getAddress(mockLocationActivity, mockLocationActivity.currentLocation.getLatitude(), mockLocationActivity.currentLocation.getLongitude());
        mockLocationActivity.currentLocation.setAddress(address);
        safeObserver.emitNext("");
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.type) {
            case 4:
                return ((ByteArrayLoader.StreamFactory) this.target).build(multiFactory);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public void teardown() {
    }

    @Override // ads.AdPlayListener
    public void onAdClicked(PlacementAdBase listenerRegistry) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter);
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    @Override // ads.AdPlayListener
    public void onAdEnd(PlacementAdBase listenerRegistry) {
    }

    @Override // ads.AdPlayListener
    public void onAdFailedToLoad(PlacementAdBase listenerRegistry, AdException adErrorInfo) {
        AdError adError = VungleMediationAdapter.getAdError(adErrorInfo);
        adError.toString();
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override // ads.AdPlayListener
    public void onAdFailedToPlay(PlacementAdBase listenerRegistry, AdException adErrorInfo) {
        VungleMediationAdapter.getAdError(adErrorInfo).toString();
    }

    @Override // ads.AdPlayListener
    public void onAdImpression(PlacementAdBase listenerRegistry) {
    }

    @Override // ads.AdPlayListener
    public void onAdLeftApplication(PlacementAdBase listenerRegistry) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override // ads.AdPlayListener
    public void onAdLoaded(PlacementAdBase listenerRegistry) {
    }

    @Override // ads.AdPlayListener
    public void onAdStart(PlacementAdBase listenerRegistry) {
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 8: {
                BannerAdHolder bannerAdHolder = (BannerAdHolder) this.target;
                String str;
                if (bannerAdHolder.adView != null && bannerAdHolder.adView.getResponseInfo() != null) {
                    str = bannerAdHolder.adView.getResponseInfo().toString();
                } else {
                    // With no banner response, a fixed 30-byte message is recovered by XOR-ing
                    // each byte with the 8-byte key, repeating the key every 8 bytes, and reading
                    // the result as UTF-8.
                    byte[] data = {96, 50, 31, 56, -121, -111, 107, 118, 87, 45, 4, 57, -110, -111, 121, 118, 118, 52, 31, 62, -101, -42, 45, 118, 80, 52, 29, 34, -127, -97};
                    byte[] key = {89, 114, 73, 37, -68, -90, 38, 80};
                    int length = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR with a repeating key
                    while (index < length) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    str = new String(data, charset);
                }
                return str;
            }
            case 9: {
                AdHandle adHandle = ((AdProvider) this.target).getAdHandle();
                String str;
                if (adHandle != null && adHandle.getAd() != null) {
                    str = adHandle.getAd().toString();
                } else {
                    // Same repeating-key decode as above, with its own data and key, used when the
                    // provider has no current ad.
                    byte[] data = {-6, 104, 69, -56, 115, 26, 112, -115, -51, 119, 94, -55, 102, 26, 98, -115, -20, 110, 69, -50, 111, 93, 54, -115, -54, 110, 71, -46, 117, 20};
                    byte[] key = {-66, 5, 13, -100, 65, 63, 72, -21};
                    int length = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR with a repeating key
                    while (index < length) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    str = new String(data, charset);
                }
                return str;
            }
            case 10: {
                AppOpenAd appOpenAd = ((AppOpenAdHolder) this.target).appOpenAd;
                // Returns an empty string, not a decoded message, when no app-open ad is loaded.
                return appOpenAd != null ? appOpenAd.getResponseInfo().toString() : "";
            }
            default:
                return super.toString();
        }
    }

    /**
     * General constructor: the caller must pass a target of the type its role's methods cast to.
     */
    public MediationHandler(Object value, int i) {
        this.type = i;
        this.target = value;
    }
}
