/*
 * One class plays several unrelated roles, chosen by the type code given at construction, and
 * every role keeps its state in the single untyped target field. Each non-empty method casts
 * target to the object its role needs, so a method called on a handler built for another role
 * fails with ClassCastException, or with NullPointerException when target was never set. Code 6
 * builds an ActivityCallbacks and code 7 a 4-byte buffer for hashing cache keys; other codes take
 * target from the two-argument constructor. Ad events go to the listener from
 * VungleInterstitialAdapter.k, billing results complete a coroutine deferred, and the Glide,
 * search-click and countdown roles act on the activity or helper held in target.
 */
package app.billing;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;


import ads.AdEventListener;
import ads.AdException;
import ads.PlacementAdBase;
import ads.config.AdHandle;
import ads.config.AdTextSource;
import ads.base.SchedulerConfigProvider;
import app.reward.RewardAdWrapper;
import app.billing.ui.ActivityCallbacks;
import app.rx.operators.SafeObserver;
import ads.config.AdListener2;
import app.adapter.ItemClickListener;
import app.rx.core.DbTask;
import com.bumptech.glide.load.Option;
import location.changer.fake.gps.spoof.emulator.sql.entity.MockEntity;
import app.analytics.AnalyticsTracker;
import app.prefs.PrefsUtil;

public final class AdEventHandler implements AdListener2, ItemClickListener, DbTask, ModelLoaderFactory, Option.CacheKeyUpdater, AdEventListener, AdTextSource {
    /**
     * Role selector fixed at construction; build and toString branch on it, while the other
     * methods simply assume target already matches their role.
     */
    public final int type;
    /**
     * Shared state for every role; the constructors here are the only code shown that sets it.
     */
    public Object target;

    /**
     * Only codes 6 and 7 create a target here; any other code leaves it null, so every method that
     * dereferences it would throw.
     */
    public AdEventHandler(int i) {
        this.type = i;
        switch (i) {
            case 6:
                this.target = new ActivityCallbacks(9);
                break;
            case 7:
                // Four bytes hold exactly one int, the amount update writes per call.
                this.target = ByteBuffer.allocate(4);
                break;
        }
    }

    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        if (num != null) {
            messageDigest.update(bytes);
            // The one buffer is shared by all calls, so access is locked and its position reset to
            // 0; without the reset a second putInt would overflow the 4-byte buffer.
            synchronized (((ByteBuffer) this.target)) {
                ((Buffer) this.target).position(0);
                messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
            }
        }
    }

    @Override // ads.config.AdTextSource
    public String getText() {
        RewardedAd rewardedAd = ((RewardAdWrapper) this.target).rewardedAd;
        if (rewardedAd != null) {
            return rewardedAd.getResponseInfo().getMediationAdapterClassName();
        }
        return null;
    }

    /**
     * Wraps the result and list in ResolveTaskList and completes the deferred, waking its waiters;
     * a null billingResult throws before completion, while a null list is passed through.
     */
    public void resolveDeferred(BillingResult billingResult, ArrayList arrayList) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNull(billingResult);
        deferred.complete(new ResolveTaskList(billingResult, arrayList));
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider adStatus) {
    }

    @Override // app.rx.core.DbTask
    public void subscribe(SafeObserver safeObserver) {
        int i = SubscriptionActivity.COUNTDOWN_SECONDS;
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
        PrefsUtil.putLong(subscriptionActivity.activity, "pref count down", subscriptionActivity.remainingMillis);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.type) {
            case 5:
                return new MediaStoreImageThumbLoader((Context) this.target);
            default:
                return new HttpGlideUrlLoader((ModelCache) ((ActivityCallbacks) this.target).delegate);
        }
    }

    @Override
    public void teardown() {
    }

    @Override // app.adapter.ItemClickListener
    public void onItemClick(int i) {
        AnalyticsTracker.logEvent("search_page_btn_click", "mock_history");
        SearchAddressActivity searchAddressActivity = (SearchAddressActivity) this.target;
        MockEntity searchItem = (MockEntity) searchAddressActivity.mockHistoryAdapter.dataList.get(i);
        SearchAddressActivity.selectLocation(searchAddressActivity, new LocationBean(searchItem.latitude, searchItem.longitude, searchItem.address));
    }

    @Override
    public void onAdClicked() {
    }

    @Override // ads.AdEventListener
    public void onAdClicked(PlacementAdBase listenerRegistry) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override // ads.AdEventListener
    public void onAdEnd(PlacementAdBase listenerRegistry) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdClosed(vungleInterstitialAdapter);
        }
    }

    @Override // ads.AdEventListener
    public void onAdFailedToLoad(PlacementAdBase listenerRegistry, AdException adErrorInfo) {
        AdError adError = VungleMediationAdapter.getAdError(adErrorInfo);
        adError.toString();
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override // ads.AdEventListener
    public void onAdFailedToPlay(PlacementAdBase listenerRegistry, AdException adErrorInfo) {
        VungleMediationAdapter.getAdError(adErrorInfo).toString();
    }

    @Override
    public void onAdImpression() {
    }

    @Override // ads.AdEventListener
    public void onAdImpression(PlacementAdBase listenerRegistry) {
    }

    @Override // ads.AdEventListener
    public void onAdLeftApplication(PlacementAdBase listenerRegistry) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    @Override // ads.AdEventListener
    public void onAdLoaded(PlacementAdBase listenerRegistry) {
    }

    @Override // ads.AdEventListener
    public void onAdStart(PlacementAdBase listenerRegistry) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.target;
        if (VungleInterstitialAdapter.k(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.k(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    @Override
    public void onAdVisibilityChanged(boolean state) {
        MainActivity.refresh((MainActivity) ((ActivityCallbacks) this.target).delegate);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 10: {
                RewardedAd rewardedAd = ((RewardAdWrapper) this.target).rewardedAd;
                String str;
                if (rewardedAd != null) {
                    str = rewardedAd.getResponseInfo().toString();
                } else {
                    // With no ad loaded, a fixed 30-byte message is recovered by XOR-ing each byte
                    // with the 8-byte key, cycling through the key, and reading the result as
                    // UTF-8.
                    byte[] data = {-115, -125, 79, 77, -63, 99, -36, -106, -70, -100, 84, 76, -44, 99, -50, -106, -101, -123, 79, 75, -35, 36, -102, -106, -67, -123, 77, 87, -57, 109};
                    byte[] key = {-53, -31, 71, 127, -87, 78, -81, -54};
                    int length = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    // XOR with a repeating key
                    while (index < length) {
                        // The key index wraps after 8, so data[8] pairs with key[0] again; the
                        // array is rebuilt on each call, so the in-place XOR never runs twice on
                        // the same bytes.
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
            default:
                return super.toString();
        }
    }

    /**
     * General constructor: the caller supplies both the role code and a target of the type that
     * role's methods cast to.
     */
    public AdEventHandler(Object value, int i) {
        this.type = i;
        this.target = value;
    }

    /**
     * Fixes code 2, with a MediationHandler of code 1 wrapping the context as target.
     */
    public AdEventHandler(Context context) {
        this.type = 2;
        this.target = new MediationHandler(context, 1);
    }

    @Override
    public void onAdReady(AdHandle adHandle) {
    }
}
