/*
 * Implements four callback interfaces in one class. Each implemented method casts the four stored
 * Object fields to the types its static target expects and forwards them along with the callback's
 * own arguments. The meaning of the fields depends on the method. a(Activity) and a(d2_2, j2_2)
 * read sdk as an sdk.j_2. The two a(b_2 ...) methods read sdk as a q and ad as a JSONObject or an
 * sdk.c.a_2. Only a method whose casts match how the instance was filled can run without
 * ClassCastException.
 */
package ad.callbacks;

import android.app.Activity;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

public final class AdListenerBridge implements com.applovin.impl.d.b_2, k2_2.a_2, com.applovin.impl.sdk.d.a_2,
        com.applovin.impl.sdk.c.c_2 {

    // The fields hold different types depending on which callback this instance serves.
    public final Object owner;
    public final Object sdk;
    public final Object listener;
    public final Object ad;

    public AdListenerBridge(com.applovin.impl.h_2 owner, com.applovin.impl.sdk.j_2 sdk, com.applovin.impl.j_2 listener, com.applovin.impl.k_2 ad) {
        this.owner = owner;
        this.sdk = sdk;
        this.listener = listener;
        this.ad = ad;
    }

    /**
     * The parameter order here (owner, listener, ad, sdk) differs from the typed constructor's
     * (owner, sdk, listener, ad), so callers must follow this order.
     */
    public AdListenerBridge(Object owner, Object listener, Object ad, Object sdk) {
        this.owner = owner;
        this.listener = listener;
        this.ad = ad;
        this.sdk = sdk;
    }

    /**
     * Casts the activity to MaxDebuggerAdUnitDetailActivity, so any other Activity throws before
     * h_2.b is reached.
     */
    @Override
    public void a(Activity activity) {
        com.applovin.impl.sdk.j_2 sdk = (com.applovin.impl.sdk.j_2) this.sdk;
        MaxDebuggerAdUnitDetailActivity detailActivity = (MaxDebuggerAdUnitDetailActivity) activity;
        com.applovin.impl.h_2.b((j2_2) this.owner, (com.applovin.impl.j_2) this.listener, (com.applovin.impl.k_2) this.ad, sdk, detailActivity);
    }

    @Override
    public void a(d2_2 appLovinAdImpl, j2_2 appLovinAdImpl2) {
        com.applovin.impl.j_2 listener = (com.applovin.impl.j_2) this.listener;
        com.applovin.impl.k_2 ad = (com.applovin.impl.k_2) this.ad;
        com.applovin.impl.h_2.c((com.applovin.impl.h_2) this.owner, (com.applovin.impl.sdk.j_2) this.sdk, listener, ad, appLovinAdImpl, appLovinAdImpl2);
    }

    /**
     * Requires owner to be an AppLovinAdServiceImpl, listener an AppLovinAdLoadListener, ad a
     * JSONObject and sdk a q. All four are forwarded together with the received b_2.
     */
    @Override
    public void a(b_2 loadedAd) {
        JSONObject json = (JSONObject) this.ad;
        com.applovin.impl.q params = (com.applovin.impl.q) this.sdk;
        AppLovinAdServiceImpl.h((AppLovinAdServiceImpl) this.owner, (AppLovinAdLoadListener) this.listener, json, params, loadedAd);
    }

    /**
     * Same layout as the method above, except that owner is an sdk.d, listener an sdk.d.a_2 and ad
     * an sdk.c.a_2. The String is forwarded last, after the b_2.
     */
    @Override
    public void a(b_2 loadedAd, String text) {
        com.applovin.impl.sdk.c.a_2 callback = (com.applovin.impl.sdk.c.a_2) this.ad;
        com.applovin.impl.q params = (com.applovin.impl.q) this.sdk;
        com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) this.owner, (com.applovin.impl.sdk.d.a_2) this.listener, callback, params, loadedAd, text);
    }
}
