/*
 * Packs an integer kind and up to four untyped arguments into one Runnable so that a single call
 * can be built now and run later. The constructors decide which slot each argument lands in. run()
 * switches on kind, casts the slots back to the types that branch expects and makes one call. Most
 * kinds forward straight to a single method in an ad SDK, adapter loader, downloader or file
 * cache, while kinds 1 to 4 and 15 hold inline logic for config thresholds, banner display, banner
 * loading and revenue history. Because the slots are untyped, each caller must pair a kind with
 * the slot order its branch casts from, or run() throws ClassCastException.
 */
package app.dispatch2;

import ads.revenue.AdRevenueHolder;

import remoteconfig.ConfigData;
import remoteconfig.ConfigSnapshot;

import app.ads.startup.DeferredKeyedTask;

import app.prefs.PrefsUtil;

import ads.bridge.BannerAdHolder;
import ads.bridge.BannerAdManager;

import ads.config.AdLoadCallback2;
import ads.config.BaseAdController;

import app.billing.ui.ActivityCallbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.b1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.w2_2;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.xr;
import com.mbridge.msdk.MBridgeSDK;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.player.AdapterLoader;

import storage.AdSettings;
import storage.FileSource;

import download.DownloadCallback;
import download.FileCacheOps;
import download.FileDownloadTask;

import consent.CacheConfig;

import unsigned.ErrorListener;

import cipher.StringCipher;

import ads.config.AdLoadAwareListener;

import services.ServiceLocator;

import remoteconfig.AdPatternMatcher;

import app.analytics.AnalyticsHelper;

import ads.banner.BannerAd;
import ads.banner.BannerManager;

import ads.base.AdAdapterBase;

import ads.model.AdHolder;

import app.app.ads6.AdRequestHelper;

public final class SwitchTask implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 23 have their own case, and any other value falls
     * through to the default file-store call.
     */
    public final int kind;

    /**
     * Which argument ends up in which slot depends on the constructor used, so the casts in run()
     * must match the constructor each caller picked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the revenue-recording task (kind 4), filling the slots in parameter order: holder, ad
     * value, unit id, context.
     */
    public SwitchTask(AdRevenueHolder first, AdValue second, String string, Context context) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = string;
        this.fourth = context;
    }

    /**
     * Builds the cached-banner task (kind 2) with the key in second, the holder in third and the
     * container in fourth, which is where case 2 casts them back from.
     */
    public SwitchTask(BannerAdManager first, String string, AdView adView, ViewGroup viewGroup, BannerAdHolder bannerAdHolder) {
        this.kind = 2;
        this.first = first;
        this.second = string;
        this.fourth = viewGroup;
        this.third = bannerAdHolder;
    }

    /**
     * Moves the Context into fourth and shifts the other three down one slot. Java picks this
     * overload over the Object one only when the first argument's static type is Context, so a
     * context typed as Object would land in first instead.
     */
    public SwitchTask(Context first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.fourth = first;
        this.first = second;
        this.second = third;
        this.third = fourth;
    }

    /**
     * Keeps first and second in place but swaps the last two: the third argument is stored in
     * fourth and the fourth argument in third.
     */
    public SwitchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = third;
        this.third = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        Object fourth = this.fourth;
        // Each kind forwards the four stored arguments to a different deferred call
        switch (kind) {
            case 0:
                // Initializes the Mintegral SDK with the settings map from second and the context
                // from fourth, wrapping the init callback from third in ActivityCallbacks with tag
                // 11.
                MintegralMediationAdapter mintegralMediationAdapter = (MintegralMediationAdapter) first;
                // getClass() throws NullPointerException here if the adapter slot is null, before
                // init is attempted.
                mintegralMediationAdapter.getClass();
                MBridgeSDK mBridgeSDK = MintegralMediationAdapter.a;
                mBridgeSDK.init((Map) second, (Context) fourth, new ActivityCallbacks((InitializationCompleteCallback) third, 11));
                return;
            case 1:
                // The region from the controller's spoof settings serves as the remote-config key;
                // unless AnalyticsHelper accepts that key, only the settings save at the end runs.
                BaseAdController baseAdController = ((DeferredKeyedTask) first).controller;
                String key = baseAdController.getSpoofSettings().getRegion();
                MyApplication application = (MyApplication) second;

                if (AnalyticsHelper.isKnownParam(key)) {
                    AdPatternMatcher matcher = ServiceLocator.getInstance().patternMatcher;
                    ConfigData configData = matcher.primaryConfig;
                    Double primaryValue = null;
                    // Primary config wins. A JSONException from a missing or non-numeric key is
                    // swallowed and leaves primaryValue null, which sends the lookup to the
                    // fallback config.
                    ConfigSnapshot snapshot = AdPatternMatcher.getSnapshot(configData);
                    if (snapshot != null) {
                        try {
                            primaryValue = snapshot.json.getDouble(key);
                        } catch (JSONException ignored) {
                        }
                    }
                    double doubleValue;
                    if (primaryValue != null) {
                        // Only a primary hit is recorded with its source; fallback hits and the
                        // 0.0 default are not recorded.
                        matcher.recordMatch(key, AdPatternMatcher.sourceOf(configData));
                        doubleValue = primaryValue;
                    } else {
                        ConfigSnapshot snapshot2 = AdPatternMatcher.getSnapshot(matcher.fallbackConfig);
                        Double fallbackValue = null;
                        if (snapshot2 != null) {
                            try {
                                fallbackValue = snapshot2.json.getDouble(key);
                            } catch (JSONException ignored2) {
                            }
                        }
                        if (fallbackValue != null) {
                            doubleValue = fallbackValue;
                        } else {
                            Pattern pattern = AdPatternMatcher.ENABLED_PATTERN;
                            // With neither config holding the key, the value defaults to 0.0.
                            doubleValue = 0.0;
                        }
                    }
                    float value = (float) doubleValue;

                    // Stores the value on the controller and persists it under the preference key
                    // from fourth. commit() writes synchronously, so the value is saved before the
                    // threshold is read.
                    baseAdController.getSpoofSettings().setSpeed(value);
                    SharedPreferences.Editor edit = PrefsUtil.edit(application);
                    edit.putFloat((String) fourth, value);
                    edit.commit();

                    String thresholdKey = (String) third;
                    // A missing threshold reads as -1, which falls outside 0..1 and triggers a
                    // fresh draw; a stored value outside that range is redrawn the same way.
                    float threshold = PrefsUtil.getFloat(application, thresholdKey, -1.0F);
                    if (threshold < 0.0f || threshold > 1.0f) {
                        // nextInt(100) gives 0 to 99, so the threshold is one of 0.00, 0.01 up to
                        // 0.99. It is persisted so later runs reuse the same draw.
                        threshold = new Random().nextInt(100) * 1.0F / 100.0F;

                        SharedPreferences.Editor edit2 = PrefsUtil.edit(application);
                        edit2.putFloat(thresholdKey, threshold);
                        edit2.commit();
                    }
                    // For example, value 0.3 with threshold 0.25 sets the flag to true, and with
                    // threshold 0.42 sets it to false. Value 0 is true only for a threshold of
                    // 0.00, and any value at or above 1 is always true because the threshold never
                    // exceeds 1.
                    baseAdController.isFirstLoad.set(value >= threshold);
                }
                try {
                    // Runs whether or not the key was accepted. Any exception from saving or
                    // loading defaults is printed and the task ends without rethrowing.
                    AdRequestHelper.saveAllSettings(application);
                    AdRequestHelper.loadDefaults(application);
                    return;
                } catch (Exception exception) {
                    // XOR-decodes an embedded string; the result is not used
                    byte[] messageBytes = {};
                    byte[] messageKey = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < messageBytes.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        messageBytes[index] ^= messageKey[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset messageCharset = StandardCharsets.UTF_8;
                    new String(messageBytes, messageCharset);
                    exception.printStackTrace();
                    return;
                }
            case 2:
                BannerAdManager bannerAdManager = (BannerAdManager) first;
                String listenerKey = (String) second;
                if (bannerAdManager.getPendingRequest(listenerKey) != null) {
                    System.currentTimeMillis();
                    ((AdLoadAwareListener) bannerAdManager.getPendingRequest(listenerKey)).getClass();
                }
                ViewGroup viewGroup = (ViewGroup) fourth;
                // isShown() is false when this view or any ancestor is hidden. setVisibility(0),
                // which is View.VISIBLE, only changes this container, so a hidden ancestor still
                // keeps the banner off screen.
                if (!viewGroup.isShown()) {
                    viewGroup.setVisibility(0);
                }
                // Places the previously cached ad held in third into the container.
                bannerAdManager.attachCachedAd(viewGroup, (BannerAdHolder) third);
                return;
            case 3:
                BannerAdManager adManager = (BannerAdManager) first;
                adManager.createConfig().getClass();
                // Builds the request from the builder in second with a 60,000 ms (60 second) HTTP
                // timeout. The request is loaded into the AdView in third further down.
                AdManagerAdRequest bannerRequest = ((AdManagerAdRequest.Builder) ((AdManagerAdRequest.Builder) second)
                        .setHttpTimeoutMillis(60000)).build();
                // XOR-decodes an embedded string; the result is not used
                byte[] encoded = {};
                byte[] mask = {};
                int i = 0;
                int j = 0;
                while (i < encoded.length) {
                    if (j >= 8) {
                        j = 0;
                    }
                    encoded[i] ^= mask[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                // The holder in fourth is only null-checked; getClass() throws if it is null,
                // before loadAd runs.
                AdHolder adHolder = (AdHolder) fourth;
                adHolder.getClass();
                AdView adView = (AdView) third;
                adView.loadAd(bannerRequest);
                return;
            case 4:
                AdRevenueHolder adRevenueHolder = (AdRevenueHolder) first;
                adRevenueHolder.getClass();
                AdValue adValue = (AdValue) second;
                // Divides the micro-unit value by 1000, so 2,500 micros becomes 2.5, kept as a
                // float.
                float valueMicros = (float) (adValue.getValueMicros() / 1000.0d);
                int initialCount = AdRequestHelper.INITIAL_COUNT;
                String adapterName = ((AdAdapterBase) adRevenueHolder.adapter).tag;
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                adValue.getCurrencyCode();
                String unitId = (String) third;
                // Nothing is saved for a null or empty unit id or a negative value; zero passes
                // and is recorded.
                if (!TextUtils.isEmpty(unitId) && !(valueMicros < 0.0F)) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    // The preference key is a decoded prefix followed by the unit id, so each ad
                    // unit keeps its own history string.
                    String prefsKey = StringCipher.decode(new byte[]{}, new byte[]{}) + unitId;
                    Context context = (Context) fourth;
                    // The stored string is parsed into a map from timestamp in milliseconds to
                    // recorded value.
                    HashMap timedValues = AdRequestHelper.parseTimedValues(PrefsUtil.getString(context, prefsKey));
                    Iterator it = timedValues.entrySet().iterator();
                    // Drop entries older than 30 minutes
                    while (it.hasNext()) {
                        // The window is 30 * 60 * 1000 = 1,800,000 ms, and the comparison is
                        // strict, so an entry exactly that old is kept.
                        if (System.currentTimeMillis() - ((Long) ((Map.Entry) it.next()).getKey()).longValue() > 30 * 60 * 1000) {
                            it.remove();
                        }
                    }
                    // The new value is keyed by the current time; a second value recorded in the
                    // same millisecond replaces the first.
                    timedValues.put(Long.valueOf(System.currentTimeMillis()), Float.valueOf(valueMicros));
                    // Rewrites the whole history as space-separated records of timestamp,
                    // separator and value. HashMap iteration order is not timestamp order, so
                    // readers cannot rely on sequence.
                    StringBuilder builder = new StringBuilder();
                    for (Map.Entry entry : (Set<Map.Entry>) timedValues.entrySet()) {
                        builder.append(entry.getKey());
                        byte[] separator = {-125};
                        byte masked = separator[0];
                        separator[0] = (byte) ((new byte[]{})[0] ^ masked);
                        Charset separatorCharset = StandardCharsets.UTF_8;
                        builder.append(new String(separator, separatorCharset));
                        builder.append(entry.getValue());
                        builder.append(" ");
                    }
                    // Overwrites the previous history under the same key, so pruned entries are
                    // gone from storage after this write.
                    PrefsUtil.putString(context, prefsKey, builder.toString());
                }
                return;
            case 5:
                // From here on, most kinds only unpack the slots and forward them to one call.
                // Several of them pass fourth before third, matching the slot swap done by the
                // Object and Context constructors.
                b1_2.c((b1_2) first, (com.applovin.impl.adview.a_2) second, (Activity) fourth, (String) third);
                return;
            case 6:
                com.applovin.impl.f_2.a((com.applovin.impl.f_2) first, (com.applovin.impl.f_2.b_2) second, (String) fourth, (String) third);
                return;
            case 7:
                // The ViewGroup comes from second but is passed last, after the context from
                // fourth and the observer from third.
                h2_2.c((h2_2) first, (Context) fourth, (AppLovinFullscreenAdViewObserver) third, (ViewGroup) second);
                return;
            case 8:
                l2_2.r((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) fourth, (AppLovinAdViewDisplayErrorCode) third);
                return;
            case 9:
                z1_2.a((z1_2) first, (String) second, (y1_2) fourth, (JSONObject) third);
                return;
            case 10:
                // The Long passed third is read from fourth, so the creating caller must have
                // placed it in that slot.
                MediationServiceImpl.b((MediationServiceImpl) first, (w2_2) second, (Long) fourth, (MaxAdListener) third);
                return;
            case 11:
                g_2.o((g_2) first, (MaxAdapterResponseParameters) second, (MaxAdFormat) fourth, (Activity) third);
                return;
            case 12:
                g_2.b((g_2) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) fourth, (Activity) third);
                return;
            case 13:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl) first, (Activity) second, (Context) fourth, (com.applovin.impl.mediation.d.b_2) third);
                return;
            case 14:
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl) first, (String) second, (String) fourth, (Activity) third);
                return;
            case 15:
                BannerManager bannerManager = (BannerManager) first;
                String bannerKey = (String) second;
                // Follows the same steps as kind 2, but for BannerManager: it checks for a
                // registered slot config, makes the container visible if hidden, and shows the
                // banner there.
                AdLoadCallback2 listener = bannerManager.getSlotConfig(bannerKey);
                BannerAd bannerAd = (BannerAd) fourth;
                if (listener != null) {
                    // bannerAd.getClass() throws if fourth is null, but only when a slot config
                    // exists; otherwise showBanner receives the null unchecked.
                    bannerAd.getClass();
                    System.currentTimeMillis();
                    ((AdLoadAwareListener) bannerManager.getSlotConfig(bannerKey)).getClass();
                }
                ViewGroup bannerContainer = (ViewGroup) third;
                if (!bannerContainer.isShown()) {
                    bannerContainer.setVisibility(0);
                }
                bannerManager.showBanner(bannerContainer, bannerAd);
                return;
            case 16:
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) first, (File) second, (com.applovin.impl.sdk.c.c_2) fourth,
                        (com.applovin.impl.sdk.c.a_2) third);
                return;
            case 17:
                // Both fourth and third are cast to Context and passed as the first and last
                // arguments.
                xr.h((Context) fourth, (qr) first, (rr) second, (Context) third);
                return;
            case 18:
                ImageViewUtils.d((com.applovin.impl.sdk.j_2) first, (String) second, (ImageView) fourth, (Uri) third);
                return;
            case 19:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) first, (JSONObject) second, (NativeAdSmashListener) fourth, (String) third);
                return;
            case 20:
                LevelPlayNativeAd.b((LevelPlayNativeAd) first, (AdapterNativeAdData) second, (AdapterNativeAdViewBinder) fourth, (AdInfo) third);
                return;
            case 21:
                // The adapter name is read from first as a String and the loader from second; the
                // context comes from fourth.
                AdapterLoader.loadAdapter((Context) fourth, (String) first, (AdapterLoader) second, (ErrorListener) third);
                return;
            case 22:
                // Passes the target file from first and the download task from second, with
                // settings from fourth and the completion callback from third.
                FileDownloadTask.execute((File) first, (FileDownloadTask) second, (AdSettings) fourth, (DownloadCallback) third);
                return;
            case 23:
                // The three File arguments come from first, second and third, and the cache config
                // comes from fourth.
                FileCacheOps.move((File) first, (File) second, (CacheConfig) fourth, (File) third);
                return;
            // An unknown kind runs this store call rather than throwing, so a kind with no case of
            // its own still has its slots cast to the store types.
            default:
                FileCacheOps.store((FileSource) first, (AdSettings) second, (CacheConfig) fourth, (File) third);
                return;
        }
    }
}
