/*
 * Wraps one callback as a Runnable. The constructor stores an integer selector plus an untyped
 * target and argument. run() uses the selector to cast both values to the types one static method
 * expects, then calls that method once. The fields are final and set only here, so the call a task
 * makes is fixed when it is built. Only the caller ties kind to the runtime types of target and
 * argument, so a mismatched pair fails with ClassCastException inside run() rather than at
 * construction.
 */
package ad.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.impl.f3_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.j4_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.b_2;
import com.applovin.impl.p1_2;
import com.applovin.impl.q0;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.t1_2;
import com.applovin.impl.v3_2;
import com.applovin.impl.w2_2;
import com.applovin.impl.w7_2;
import com.applovin.impl.x5;
import com.applovin.impl.y5;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.lang.ref.WeakReference;

public final class AdCallbackTask implements Runnable {
    // Selects which static callback run() dispatches to.
    public final int kind;
    /**
     * Passed as the first parameter, and its real type depends on kind: kind 0 needs an f3_2, kind
     * 4 an AppLovinPostbackListener, kind 18 a BiddingBaseManager.
     */
    public final Object target;
    /**
     * Passed as the second parameter, cast per kind. Kinds 4, 8, 10, 12, 14, 19 and 23 read it as
     * a String, and a null passes every cast and reaches the callee as null.
     */
    public final Object argument;

    /**
     * Does no checking, so a wrong pairing of kind with target or argument shows up only when
     * run() executes.
     */
    public AdCallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts and forwards to exactly one static method and ignores any result, so the
        // task keeps nothing once it has run.
        switch (kind) {
            case 0:
                f3_2.b((f3_2) target, (Context) argument);
                break;
            // Cases 1 and 2 both take an h2_2 but differ in argument type, AppLovinAd versus
            // Context. The same receiver type appears under several kinds, and the kind number
            // alone decides which method runs.
            case 1:
                h2_2.e((h2_2) target, (AppLovinAd) argument);
                break;
            case 2:
                h2_2.a((h2_2) target, (Context) argument);
                break;
            case 3:
                j4_2.c((j4_2) target, (j4_2.b_2) argument);
                break;
            case 4:
                l2_2.k((AppLovinPostbackListener) target, (String) argument);
                break;
            case 5:
                l2_2.u((AppLovinNativeAdLoadListener) target, (AppLovinError) argument);
                break;
            case 6:
                l2_2.j((AppLovinAdClickListener) target, (AppLovinAd) argument);
                break;
            case 7:
                l2_2.f((AppLovinAdVideoPlaybackListener) target, (AppLovinAd) argument);
                break;
            case 8:
                l2_2.D((AppLovinAdDisplayListener) target, (String) argument);
                break;
            case 9:
                l2_2.n((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) argument);
                break;
            case 10:
                p1_2.a((p1_2) target, (String) argument);
                break;
            case 11:
                q0.a((q0) target, (Activity) argument);
                break;
            case 12:
                t1_2.D((t1_2) target, (String) argument);
                break;
            case 13:
                v3_2.a((v3_2) target, (WebView) argument);
                break;
            case 14:
                v3_2.f((v3_2) target, (String) argument);
                break;
            // The argument stays a WeakReference, so w7_2.a gets the reference itself, whose
            // referent may have been cleared by the time this runs.
            case 15:
                w7_2.a((w7_2) target, (WeakReference) argument);
                break;
            case 16:
                x5.m((x5) target, (MaxErrorImpl) argument);
                break;
            case 17:
                y5.e((y5) target, (MaxErrorImpl) argument);
                break;
            case 18:
                BiddingBaseManager.a((BiddingBaseManager) target, (BiddingSignals) argument);
                break;
            case 19:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                break;
            case 20:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                break;
            case 21:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target, (WebView) argument);
                break;
            case 22:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                break;
            case 23:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
                break;
            case 24:
                ShowOperationState.d(
                        (ShowOperationState) target,
                        (UnityAds.UnityAdsShowCompletionState) argument);
                break;
            case 25:
                MediationServiceImpl.b_2.a((MediationServiceImpl.b_2) target, (MaxAd) argument);
                break;
            case 26:
                b_2.a((b_2) target, (w2_2) argument);
                break;
            case 27:
                com.applovin.impl.mediation.c.a(
                        (com.applovin.impl.mediation.c) target,
                        (w2_2) argument);
                break;
            // The argument here is itself a Runnable, handed on to g_2.q, so another task of this
            // class can be passed in as that argument.
            case 28:
                com.applovin.impl.mediation.g_2.q((com.applovin.impl.mediation.g_2) target, (Runnable) argument);
                break;
            // Any kind outside 0 to 28, negatives included, lands here. An unknown selector is not
            // rejected: it throws ClassCastException unless target is a MaxFullscreenAdImpl.b_2
            // and argument a w2_2 or null.
            default:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) target, (w2_2) argument);
                break;
        }
    }
}
