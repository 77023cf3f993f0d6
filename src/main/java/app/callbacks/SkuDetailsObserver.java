/*
 * Observer for a list of AugmentedSkuDetails. It finds the first product with id "premium_a" and
 * reads the first PriceDetails of each entry in that product's price map, then routes it by base
 * plan id. Mode 0 saves each plan's amount in micros to preferences, and the currency code for the
 * yearly plan. Other modes store the details on the SubscriptionActivity, write formatted prices
 * into the adapter rows, then set discounts and clear the loading state.
 */
package app.callbacks;

import app.rx.schedulers.WorkerSchedulers;
import app.rx.operators.SourceObservable;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.prefs.PrefsUtil;
import app.util.ViewTagFormatter;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

import app.dispatch3.DelegatingAdapter;
import app.billing.ui.ActivityCallbacks;
import ads.loader.BackgroundAction;
import ads.unity.ServiceHub;

/**
 * In mode 0 `source` is an ActivityCallbacks whose delegate is a DelegatingAdapter targeting
 * SplashActivity. In every other mode it is a SubscriptionActivity.
 */
public final class SkuDetailsObserver implements Observer {
    public final int mode;
    public final Object source;

    public SkuDetailsObserver(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                // A null or empty list is ignored.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((AugmentedSkuDetails) list.get(i)).getProductId() != null) {
                            ((AugmentedSkuDetails) list.get(i)).getProductId();
                            // Items with a null id are skipped. The return after the first
                            // "premium_a" match means any later product with the same id is
                            // ignored.
                            if ("premium_a".equals(((AugmentedSkuDetails) list.get(i)).getProductId())) {
                                Map<String, List<PriceDetails>> mPrices = ((AugmentedSkuDetails) list.get(i)).getMPrices();
                                // A product without a price map returns without saving anything.
                                if (mPrices != null) {
                                    for (String key : mPrices.keySet()) {
                                        List<PriceDetails> list2 = mPrices.get(key);
                                        if (list2 == null) {
                                            continue;
                                        }
                                        // Only the first PriceDetails of each map entry is used; a
                                        // null entry is skipped.
                                        PriceDetails priceDetails = list2.get(0);
                                        if (priceDetails == null) {
                                            continue;
                                        }
                                        String basePlanId2 = priceDetails.getBasePlanId();
                                        // Monthly and yearly are matched explicitly. Any other
                                        // base plan id, null included, is saved as weekly.
                                        boolean equals = "premium-monthly".equals(basePlanId2);
                                        ActivityCallbacks callback = (ActivityCallbacks) this.source;
                                        if (equals) {
                                            PrefsUtil.putLong(((SplashActivity) ((DelegatingAdapter) callback.delegate).target).getApplicationContext(), "premium-monthly", priceDetails.getAmountMicros());
                                        } else if ("premium-yearly".equals(basePlanId2)) {
                                            PrefsUtil.putLong(((SplashActivity) ((DelegatingAdapter) callback.delegate).target).getApplicationContext(), "premium-yearly", priceDetails.getAmountMicros());
                                            Context applicationContext = ((SplashActivity) ((DelegatingAdapter) callback.delegate).target).getApplicationContext();
                                            // The currency code is taken from the formatted price
                                            // string and written with commit, which writes
                                            // synchronously, into the package-named preferences.
                                            String currency = ViewTagFormatter.getCurrency(priceDetails.getPrice());
                                            SharedPreferences.Editor edit = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0).edit();
                                            edit.putString("CURRENCY_CODE", currency);
                                            edit.commit();
                                        } else {
                                            PrefsUtil.putLong(((SplashActivity) ((DelegatingAdapter) callback.delegate).target).getApplicationContext(), "premium-weekly", priceDetails.getAmountMicros());
                                        }
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                List list3 = (List) obj;
                // Non-zero modes: a null or empty list leaves the screen untouched, still loading.
                if (list3 == null || list3.size() <= 0) {
                    return;
                }
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.source;
                int i2 = 0;
                // The index advances only past non-matching items. The first "premium_a" product
                // is processed and the loop breaks; if none is found, the loop ends and the
                // discount step still runs.
                while (i2 < list3.size()) {
                    if (((AugmentedSkuDetails) list3.get(i2)).getProductId() == null
                            || !"premium_a".equals(((AugmentedSkuDetails) list3.get(i2)).getProductId())) {
                        i2++;
                        continue;
                    }
                    Map<String, List<PriceDetails>> mPrices2 = ((AugmentedSkuDetails) list3.get(i2)).getMPrices();
                    if (mPrices2 != null) {
                        for (String key : mPrices2.keySet()) {
                            List<PriceDetails> list4 = mPrices2.get(key);
                            if (list4 == null) {
                                continue;
                            }
                            PriceDetails priceDetails2 = list4.get(0);
                            if (priceDetails2 == null) {
                                continue;
                            }
                            String basePlanId = priceDetails2.getBasePlanId();
                            if ("premium-monthly".equals(basePlanId)) {
                                subscriptionActivity.monthlyDetails = priceDetails2;
                                subscriptionActivity.currency = ViewTagFormatter.getCurrency(priceDetails2.getPrice());
                                // Micros become major units rounded to cents. 4990000 gives 4.99
                                // and the row shows currency + "4.99"; 10000000 shows "10.0".
                                float amountMicros = subscriptionActivity.monthlyDetails.getAmountMicros() / 1000000.0f;
                                SubscriptionAdapter subscriptionAdapter = subscriptionActivity.adapter;
                                String str = subscriptionActivity.currency + Math.round(amountMicros * 100.0f) / 100.0f;
                                ArrayList arrayList = subscriptionAdapter.items;
                                // The monthly row is index 1 and is written only when the adapter
                                // holds at least three rows.
                                if (arrayList != null && arrayList.size() >= 3) {
                                    ((SubscriptionBean) arrayList.get(1)).setPrice(str);
                                    subscriptionAdapter.notifyItemChanged(1);
                                }
                                // A BackgroundAction built with this observer and 6 is started in
                                // the background without waiting.
                                new SourceObservable(new BackgroundAction(this, 6)).subscribeOn(WorkerSchedulers.background).subscribe();
                            } else if ("premium-yearly".equals(basePlanId)) {
                                subscriptionActivity.yearlyDetails = priceDetails2;
                                // The yearly plan also becomes the preselected plan.
                                subscriptionActivity.selectedDetails = priceDetails2;
                                subscriptionActivity.currency = ViewTagFormatter.getCurrency(priceDetails2.getPrice());
                                // Kept rounded to cents so later code sees the same figure the row
                                // displays.
                                subscriptionActivity.yearlyPrice = Math.round(subscriptionActivity.yearlyDetails.getAmountMicros() / 1000000.0f * 100.0f) / 100.0f;
                                SubscriptionAdapter subscriptionAdapter2 = subscriptionActivity.adapter;
                                String str2 = subscriptionActivity.currency + subscriptionActivity.yearlyPrice;
                                ArrayList arrayList2 = subscriptionAdapter2.items;
                                // The yearly row is index 0 and needs only one row to exist.
                                if (arrayList2 != null && arrayList2.size() >= 1) {
                                    ((SubscriptionBean) arrayList2.get(0)).setPrice(str2);
                                    subscriptionAdapter2.notifyItemChanged(0);
                                }
                                // A ServiceHub built with this observer and 8 is started in the
                                // background without waiting.
                                new SourceObservable(new ServiceHub(this, 8)).subscribeOn(WorkerSchedulers.background).subscribe();
                            } else {
                                subscriptionActivity.weeklyDetails = priceDetails2;
                                // Each plan overwrites the currency, so the one handled last in
                                // the map's key order wins.
                                subscriptionActivity.currency = ViewTagFormatter.getCurrency(priceDetails2.getPrice());
                                float amountMicros2 = subscriptionActivity.weeklyDetails.getAmountMicros() / 1000000.0f;
                                SubscriptionAdapter subscriptionAdapter3 = subscriptionActivity.adapter;
                                String str3 = subscriptionActivity.currency + Math.round(amountMicros2 * 100.0f) / 100.0f;
                                ArrayList arrayList3 = subscriptionAdapter3.items;
                                // The weekly row is index 2 and, like monthly, needs at least
                                // three rows.
                                if (arrayList3 != null && arrayList3.size() >= 3) {
                                    ((SubscriptionBean) arrayList3.get(2)).setPrice(str3);
                                    subscriptionAdapter3.notifyItemChanged(2);
                                }
                                // Unlike monthly and yearly, the weekly amount is also saved to
                                // preferences in micros.
                                PrefsUtil.putLong(subscriptionActivity.getApplicationContext(), "premium-weekly", subscriptionActivity.weeklyDetails.getAmountMicros());
                            }
                        }
                    }
                    break;
                }
                // Row 0 gets a discount of 90 and row 1 a discount of 50, each only if that row
                // exists. Loading is then cleared with a full refresh; any exception ends this
                // step silently.
                try {
                    SubscriptionAdapter subscriptionAdapter4 = subscriptionActivity.adapter;
                    ArrayList arrayList4 = subscriptionAdapter4.items;
                    if (arrayList4 != null && arrayList4.size() >= 1) {
                        ((SubscriptionBean) arrayList4.get(0)).setDiscount(90);
                        subscriptionAdapter4.notifyItemChanged(0);
                    }
                    SubscriptionAdapter subscriptionAdapter5 = subscriptionActivity.adapter;
                    ArrayList arrayList5 = subscriptionAdapter5.items;
                    if (arrayList5 != null && arrayList5.size() >= 2) {
                        ((SubscriptionBean) arrayList5.get(1)).setDiscount(50);
                        subscriptionAdapter5.notifyItemChanged(1);
                    }
                    SubscriptionAdapter subscriptionAdapter6 = subscriptionActivity.adapter;
                    subscriptionAdapter6.loading = false;
                    subscriptionAdapter6.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
