/*
 * Carries either an AdMob load or a permission-group request for whatever runs it later. The ad
 * constructors fill the manager, request, context and listener and leave the permission fields
 * null, while the permission constructor does the reverse, so run branches on kind before it
 * touches either set. Each load hands the manager and request to the SDK callback built for its
 * kind.
 */
package app.ads.interstitial;

import android.content.Context;

import ads.base.AdLoadListener;
import ads.config.AdLoadCallback2;
import ads.unity.AdRequestConfig;

import app.ads.base.AdLoader;
import app.ads.display.AppOpenLoadCallback;
import app.ads.display.AppOpenManager;
import app.billing.AdPlacement;
import app.reward.RewardAdManager;
import app.reward.RewardLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.List;

import android.app.Activity;

import app.ads.base.AdBase;
import app.ads.response.AdResponse;
import app.permission.PermissionRequester;
import app.permission.request.PermissionDownloadTask;

/**
 * Asks AdMob for one full-screen ad of the request's placement, off the caller's lock: kind 0 an
 * interstitial, 1 an app-open ad, 2 a rewarded ad. Kind 3 asks for one permission group after the
 * wait its permissions need, then the walk over the groups goes on.
 */
public final class LoadRunnable implements Runnable {
    public final AdLoader manager;
    public final AdRequestConfig request;
    public final WeakReference<Context> contextRef;
    public final AdLoadCallback2 listener;
    public final Context context;
    public final int kind;
    public final PermissionDownloadTask walk;
    public final Activity activity;
    public final List group;
    public final AdBase permissionCallback;
    public final AdResponse host;

    /**
     * The permission form leaves request null, and run reads request for every kind but 3, so this
     * form needs kind 3.
     */
    public LoadRunnable(PermissionDownloadTask walk, Activity activity, List group, AdBase permissionCallback, AdResponse host, int kind) {
        this.manager = null;
        this.request = null;
        this.contextRef = null;
        this.listener = null;
        this.context = null;
        this.kind = kind;
        this.walk = walk;
        this.activity = activity;
        this.group = group;
        this.permissionCallback = permissionCallback;
        this.host = host;
    }

    /**
     * This interstitial shorthand uses kind 0, which run sends to the default branch and
     * InterstitialAd.load.
     */
    public LoadRunnable(InterstitialManager manager, AdRequestConfig request, WeakReference<Context> contextRef, AdLoadCallback2 listener, Context context) {
        this(manager, request, contextRef, listener, context, 0);
    }

    public LoadRunnable(AdLoader manager, AdRequestConfig request, WeakReference<Context> contextRef, AdLoadCallback2 listener, Context context, int kind) {
        this.manager = manager;
        this.request = request;
        this.contextRef = contextRef;
        this.listener = listener;
        this.context = context;
        this.kind = kind;
        this.walk = null;
        this.activity = null;
        this.group = null;
        this.permissionCallback = null;
        this.host = null;
    }

    @Override
    public void run() {
        if (kind == 3) {
            PermissionRequester.requestGroup(activity, group, permissionCallback, host, walk);
            return;
        }
        // The weakly held context is preferred while it is still alive, with the strong one as
        // fallback.
        Context ctx = contextRef != null && contextRef.get() != null ? contextRef.get() : context;
        AdPlacement placement = request.placement;
        // A missing context or placement ends the request at once with onError(null), so the
        // listener still hears back.
        if (ctx == null || placement == null) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        // Every kind reads the placement's AdMob entry (network 1), and each run builds a fresh
        // default AdRequest.
        String unitId = placement.getUnitId(AdLoader.NETWORK);
        AdRequest adRequest = new AdRequest.Builder().build();
        switch (kind) {
            // The manager is cast to the type of the kind, so a kind that does not match the
            // manager fails with a ClassCastException. For example, kind 2 needs a RewardAdManager
            // and loads a RewardedAd whose callback gets that manager, the request and the
            // context.
            case 1:
                AppOpenAd.load(ctx, unitId, adRequest, new AppOpenLoadCallback((AppOpenManager) manager, request, ctx));
                return;
            case 2:
                RewardedAd.load(ctx, unitId, adRequest, new RewardLoadCallback((RewardAdManager) manager, request, ctx));
                return;
            // Kind 0 and any kind other than 1, 2 and 3 load an interstitial; only this branch
            // passes the listener and the weak reference to its callback.
            default:
                InterstitialAd.load(ctx, unitId, adRequest, new AdLoadListener(manager, request, contextRef, listener));
        }
    }
}
