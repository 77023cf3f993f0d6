/*
 * Routes events from ad, billing, map, image-loading, reactive and SDK-init interfaces into one
 * class, whose behaviour depends on the object stored in delegate. Most methods cast delegate to
 * the type their interface needs, such as a subscription activity, an init callback, a Context or
 * Resources. Each instance must therefore be built with the delegate that matches the interface it
 * is registered under, or the cast throws ClassCastException. The kind value picks what the
 * one-argument constructor stores and which branch accept takes. Several listener methods are
 * empty and ignore their events.
 */
package app.billing.ui;

import ads.base.SchedulerConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import ads.config.AdControllerHolder;
import ads.config.AdListener2;
import ads.config.AdHandle;
import ads.config.BaseAdController;
import ads.unity.UnityListener;

import app.ads.response.AdResponse;
import app.ads.sdk.SdkListener;
import app.billing.AdEventHandler;
import app.map.MapStyleListener;
import app.callbacks2.JoystickButtonClickListener;
import app.callbacks2.SubscriptionSuccessTask;
import app.rx.core.DbTask;
import app.map.MapFlags;
import app.purchase.BillingCallback;
import holders.CallbackHolder;
import app.rx.Action;
import app.rx.operators.SafeObserver;
import app.scheduler.TaskScheduler;
import kotlin.text.StringsKt;
import app.ui.adapter.Size;
import app.update.UpdateManager;
import app.update.CleanupTask;
import library.version.TaggedCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.PriceDetails;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.ads.mediation.mintegral.MintegralConstants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class ActivityCallbacks implements ActivityCallback, AdListener2, Action, MapStyleListener, DbTask, BillingCallback, ModelLoaderFactory, ResourceTranscoder, SDKInitStatusListener, SdkListener, UnityListener {
    /**
     * Static slot for a shared instance, volatile so a value written on one thread is seen by
     * reads on other threads.
     */
    public volatile static ActivityCallbacks instance;

    /**
     * Fixed at construction. It picks the delegate built by the one-argument constructor and the
     * branch taken in accept, where 3 means a joystick activity and anything else a search-result
     * holder.
     */
    public final int kind;
    /**
     * Target object that each callback casts to its own expected type; its real type depends on
     * which constructor built this instance.
     */
    public Object delegate;

    /**
     * For example, kind 9 stores a model cache of size 500, kind 13 an empty list, and any other
     * kind the spoof settings read from the empty controller holder.
     */
    public ActivityCallbacks(int kind) {
        this.kind = kind;

        switch (kind){
            case 9:{
                this.delegate = new ModelCache(500L);
                break;
            }
            case 13:{
                delegate = new ArrayList();
                break;
            }
            default:{
                delegate = ((BaseAdController) AdControllerHolder.EMPTY_INSTANCE.delegate).getSpoofSettings();
                break;
            }
        }
    }

    /**
     * The boolean is ignored and delegate stays null, so onActivityReady takes its no-delegate
     * branch for such an instance.
     */
    public ActivityCallbacks(int kind, boolean useOnceMainHandler) {
        this.kind = kind;
    }

    public ActivityCallbacks(Object d,int kind) {
        this.kind = kind;
        delegate =d;
    }

    /**
     * Delegate must be an UpdateManager; while its dismissing flag is set, nothing is scheduled,
     * otherwise a cleanup task built from this instance and 0 goes to the shared scheduler.
     */
    public void requestLoad() {
        UpdateManager adManager = (UpdateManager) delegate;

        if (adManager.dismissing.get()) {
            return;
        }
        TaskScheduler.getInstance().submit(new CleanupTask( this,0));
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider message) {

    }

    @Override
    public void accept(Object o) {
        // For kind 3 the incoming error is not inspected: the joystick activity's loading flag is
        // cleared, unless the activity is finishing or destroyed. Any other kind treats delegate
        // as a holder whose owner is a search activity and refreshes its results.
        switch (kind){
            case 3:{
                Throwable error = (Throwable) o;

                if (!((JoystickActivity) delegate).isFinishingOrDestroyed()) {
                    ((JoystickActivity) delegate).loading = false;
                }
                break;
            }
            default:{
                SearchAddressActivity activity = (SearchAddressActivity) ((CallbackHolder) delegate).owner;
                activity.refreshResults();
                break;
            }
        }
    }

    @Override
    public void onActivityReady(Activity activity, TaggedCallback callback) {
        ActivityCallback callback1 = (ActivityCallback) delegate;
        if(callback1 != null){
            callback1.onActivityReady(activity, callback);
        }else{
            // XOR-decoded message, not used further
            byte[] text = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < text.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                text[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(text, StandardCharsets.UTF_8);

            callback.onAdVisibilityChanged(false);
        }
    }

    @Override
    public final Resource transcode(Resource drawable, Options properties) {
        return LazyBitmapDrawableResource.obtain((Resources) delegate, drawable);
    }

    @Override
    public void onMapStyleSelected(int position, Object item) {
        Size speed = (Size) item;
        JoystickButtonClickListener listener = (JoystickButtonClickListener) delegate;
        // The style is stored before the map check, so the choice stays on the activity even when
        // no map exists yet.
        listener.activity.mapStyle = MapFlags.createStyles(4)[position];
        JoystickActivity activity = listener.activity;
        if(activity.map != null) {
            activity.applyMapStyle(position);
        }
    }

    @Override
    public void subscribe(SafeObserver result) {
        Context context = ((MockLocationActivity) delegate).activity;
        SharedPreferences.Editor edit2 = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit2.putBoolean("is_first_click_start", false);
        edit2.commit();
    }

    @Override
    public void onInitSuccess() {
        ((InitializationCompleteCallback) delegate).onInitializationSucceeded();
    }

    @Override
    public void onInitFail(String reason) {
        // A failure becomes an SDK error with code 105 and the given reason, and only its message
        // is passed on to the init callback.
        AdError error = MintegralConstants.createSdkError(105, reason);
        String message = error.getMessage();
        ((InitializationCompleteCallback) delegate).onInitializationFailed(message);
        error.toString();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new MediaStoreVideoThumbLoader((Context) delegate);
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onPurchasesUpdatedStart() {

    }

    @Override
    public void onLaunchError(String message) {
        Toast.makeText((SubscriptionActivity) delegate, R.string.subscription_failed, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPurchasesUpdatedEnd(boolean result, Purchase purchase) {

        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) delegate;
        if (result) {
            ArrayList array = new ArrayList(3);
            PriceDetails yearlyDetails = subscriptionActivity.yearlyDetails;

            if (yearlyDetails != null) {
                array.add(yearlyDetails);
            }

            PriceDetails quarterlyDetails = subscriptionActivity.quarterlyDetails;

            if (quarterlyDetails != null) {
                array.add(quarterlyDetails);
            }

            PriceDetails monthlyDetails = subscriptionActivity.monthlyDetails;

            if (monthlyDetails != null) {
                array.add(monthlyDetails);
            }

            // Purchase is checked only on the success path, so a failed update may pass null.
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            Iterator iterator = purchase.b().iterator();

            while (iterator.hasNext()) {
                String sku = (String) iterator.next();
                Iterator iterator2 = array.iterator();
                Object info;

                // Linear search for the first price entry whose product id equals sku. For
                // example, sku premium_monthly against [yearly, monthly] tests yearly, then
                // monthly, and stops there; with no match, info ends as null and the sku is
                // skipped.
                do {
                    if (!iterator2.hasNext()) {
                        info = null;
                        break;
                    }
                    info = iterator2.next();
                } while (!Intrinsics.areEqual(((PriceDetails) info).getProductId(), sku));

                PriceDetails info2 = (PriceDetails) info;

                if (info2 != null) {
                    if (info2.getCurrencyCode() == null) {
                        break;
                    }

                    String product = sku;
                    Intrinsics.checkNotNull(product);
                    // Passing false makes these comparisons case-sensitive, so PREMIUM_MONTHLY
                    // would not match.
                    if (!StringsKt.equals(product, "premium_yearly", false)
                            && !StringsKt.equals(product, "premium_quarterly", false)
                            && !StringsKt.equals(product, "premium_monthly", false)) {
                        break;
                    }
                }
            }
        }

        // Runs on the UI thread because it touches the activity, and it receives the raw result so
        // it can handle both outcomes.
        subscriptionActivity.runOnUiThread(new SubscriptionSuccessTask(this, result));

    }

    @Override
    public void onAdVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // Checked twice, outside and inside the class lock, so concurrent first calls create
            // only one instance.
            if (AdResponse.instance == null) {
                synchronized (AdResponse.class) {
                    if (AdResponse.instance == null) {
                        AdResponse created = new AdResponse(0);
                        // The config is loaded only on first creation; later calls reuse the
                        // existing instance and its config unchanged.
                        AdResponse.config = ((BaseAdController) AdControllerHolder.EMPTY_INSTANCE.delegate).getAdSettings();
                        AdResponse.instance = created;
                    }
                }
            }
            AdResponse openAdManager = AdResponse.instance;
            BaseActivity activity = (MainActivity) delegate;
            String name = "OpenAd_Switch";
            openAdManager.request(activity.activity, name, new AdEventHandler(this, 1));
        } else {
            MainActivity.continueStartup((MainActivity) delegate);
        }
    }

    @Override
    public void onAdReady(AdHandle handle) {

    }
}
