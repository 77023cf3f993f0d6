/*
 * Manages banner ads for container views. It binds a container to a placement and either reuses a
 * cached banner that is still usable or builds a new adaptive banner and hands it to a scheduled
 * task. It then moves that banner between containers as they are refreshed, paused and torn down.
 * Per-tag state (view holders, callbacks, status codes, load states and the tag stored per
 * placement) lives in the inherited DrawerAdManager maps and is changed mostly under its lock.
 * bind and showAd route into loadAd, and refreshView re-enters loadAd when a reload is needed.
 * attachView pauses a container's banner and detachView releases it, while performLoad is a
 * separate path keyed by the empty tag "".
 */
package ads.bridge;

import app.dispatch.TaskRunnable;

import app.callbacks2.JoystickTask;

import app.ads.startup.AdsController;

import ads.base.AdAdapterBase;
import ads.base.SchedulerConfigProvider;
import ads.base.AdLoadCallback2;
import ads.base.DrawerAdManager;

import ads.model.AdHolder;
import ads.model.AdTargeting;
import ads.model.AdViewHelper;
import ads.model.AdManagerCallback;
import ads.model.SessionState;
import ads.model.ViewBinder;

import ads.config.AdExpiry;
import ads.config.AdFlags;
import ads.config.AdRequestManager;
import ads.config.AdStrings;
import ads.config.AdLoadAwareListener;
import ads.config.BaseAdController;


import app.dispatch2.SwitchTask;

import app.billing.AdPlacement;

import cipher.StringCipher;

import app.device.util.StorageChecker;

import app.scheduler.TaskScheduler;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.UpdateInstaller;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class BannerAdManager extends DrawerAdManager implements ViewBinder {
    /**
     * Shared instance. The maps here and in the base class belong to each instance, so callers
     * that go through this one see the same banner state.
     */
    public static final BannerAdManager instance = new BannerAdManager();
    /**
     * Set to 3 when performLoad hands back a cached banner younger than 3,000,000 ms, and reset to
     * -1 by attachView and detachView.
     */
    public int loadState = -1;
    /**
     * Maps a holder's tag to the AdView built for it by createAdView. detachView removes and
     * destroys the entry once no other view holder uses the placement.
     */
    public final ConcurrentHashMap adViews = new ConcurrentHashMap();

    /**
     * True only when adView is the first AdView child found in viewGroup and viewGroup is also its
     * direct parent. A banner placed behind an earlier AdView child, or held in another container,
     * gives false.
     */
    public static boolean isViewAttachedTo(ViewGroup viewGroup, AdView adView) {
        return viewGroup != null && adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup;
    }

    public static String getErrorMessage(AdHolder adHolder) {
        try {
            adHolder.getClass();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            adHolder.options.getClass();
            return AdStrings.constantE;
        }
    }

    /**
     * Scans direct children in index order and returns the first AdView. It returns null for a
     * null or childless group, and AdViews nested inside child layouts are not found.
     */
    public static AdView findAdView(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {
                    return (AdView) childAt;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new adaptive banner for the holder and marks its placement as loading. When the
     * storage check fails, it reports onAdFailedToLoad with code -1 and this manager's tag as the
     * domain, then returns null, so callers storing the result hold a reference to null. Otherwise
     * it records the view under the holder's tag, sizes it, sets its unit id and listener, updates
     * state under lock and posts the view to the scheduler.
     */
    public final AdView createAdView(AdHolder adHolder, DelegatingAdListener delegatingAdListener) {
        if (!StorageChecker.hasEnoughStorage()) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            String message = StringCipher.decode(new byte[]{}, new byte[]{});
            String str = this.tag;
            delegatingAdListener.onAdFailedToLoad(new LoadAdError(-1, message, str, null, null));
            return null;
        }
        adHolder.getClass();
        Context context = AdsController.INSTANCE.getContext();
        AdView adView = new AdView(context);
        String safeTag = getOrAssignTag(adHolder);
        if (safeTag != null) {
            adViews.put(safeTag, adView);
        }
        adHolder.options.getClass();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Width in dp is pixels divided by density, truncated. For example, 1080 px at density
        // 2.75 gives 392 dp, the unit the anchored adaptive size expects. System display metrics
        // give the full screen width rather than the width of the holder's context.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.instance, width));
        // Every placement access in this class (unit id, expiry, load time) uses index 1.
        adView.setAdUnitId(((AdPlacement) adHolder.placement).getUnitId(1));
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        ((AdPlacement) adHolder.placement).getUnitId(1);
        adView.setAdListener(delegatingAdListener);
        // Clearing reload and fresh means a later loadAd on this holder is treated as a
        // non-refresh call and runs requestTertiary and requestQuaternary again.
        adHolder.reload = false;
        adHolder.fresh = false;
        // Drops any listener parked for this placement by loadAd's putAdListener branch, since
        // this call starts the load directly.
        removeAdListener((AdPlacement) adHolder.placement);
        // Timestamp, holder, cleared callback and status, and load state 0 are all set inside one
        // lock, so other paths never see the placement half-updated before the task is posted.
        synchronized (this.lock) {
            long currentTimeMillis = System.currentTimeMillis();
            ((AdPlacement) adHolder.placement).setLoadedAt(1, currentTimeMillis);
            String str2 = getOrAssignTag(adHolder);
            putViewHolder(getOrAssignTag(adHolder), adHolder);
            cancelScheduledTask((AdPlacement) adHolder.placement);
            removeCallback(str2);
            removeStatusCode(str2);
            // State 0 marks a load in flight. While it holds, loadAd parks listeners instead of
            // building a second view, and refreshView returns early.
            putLoadState((AdPlacement) adHolder.placement, str2, 0);
            adHolder.reload = false;
            putViewHolder(str2, adHolder);
            // The TaskRunnable here is tagged 7; performLoad posts its own with tag 8.
            TaskScheduler.getInstance().post(new TaskRunnable(this, adHolder, adView, 7));
            return adView;
        }
    }

    /**
     * Binds the holder's container to a tag and starts or reuses a banner. Under lock it skips
     * tags that are already loaded or loading, then registers the callback, holder and tag. It
     * next resolves the unit id and registers an AdTypeResolver. With a live context and a
     * non-empty unit id, it either reattaches a usable cached view or creates a new one. An empty
     * unit id leaves the placement in load state 2, which a later call treats as needing a new
     * view.
     */
    public final void loadAd(Context context, AdHolder holder, AdLoadAwareListener listener) {
        BaseAdController runtime = AdsController.INSTANCE;
        runtime.isAdsEnabled();
        // Returns without calling the listener when there is no holder or container.
        if (holder == null || holder.getContainer() == null) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            return;
        }
        Object tag = holder.getContainer().getTag();
        // Computed before getOrAssignTag, so it reflects whether the container arrived untagged.
        // Untagged containers get status code 1 below.
        boolean isEmpty = tag == null || tag.toString().isEmpty();
        final String str = getOrAssignTag(holder);
        StringCipher.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // A second bind for a tag that is already loaded or loading returns before any
            // listener or holder is stored.
            if (isLoadedOrLoading(str)) {
                return;
            }
            if (isEmpty) {
                putStatusCode(str, 1);
            }
            this.createConfig().getClass();
            // The first listener stored for a tag is kept. setListener then points at that stored
            // one, not necessarily the listener passed in.
            if (getPendingRequest(str) == null) {
                putCallback(str, listener);
            }
            setListener((AdLoadAwareListener) getPendingRequest(str));
            putViewHolder(str, holder);
            putTag((AdPlacement) holder.placement, str);
            // fresh is set by refreshView, so refresh-driven calls skip requestTertiary.
            if (!holder.fresh) {
                requestTertiary(context, (AdPlacement) holder.placement, holder.adUnitId);
            }
            loadAdForGroup(holder.getContainer());
        }
        // The load below runs only while this reference still yields the context.
        // DelegatingAdListener receives the weak reference, not the context itself.
        WeakReference weakReference = new WeakReference<>(context);
        // In test mode the placement gets a fixed ad unit id
        if (runtime.getSpoofSettings().isMockEnabled()) {
            String d10 = StringCipher.decode(new byte[]{}, new byte[]{});
            ((AdPlacement) holder.placement).setUnitId(1, d10);
        } else {
            // The non-test path stores constantE (from getErrorMessage) and constantP for the
            // placement through AdAdapterBase.storeResolvedValue.
            AdPlacement cfg = (AdPlacement) holder.placement;
            String err = getErrorMessage(holder);
            try {
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                holder.options.getClass();
                AdAdapterBase.storeResolvedValue(context, cfg, err, AdStrings.constantP);
            }
        }
        // attachCachedAd and detachView clear this UpdateInstaller registration, and attachView
        // pauses it.
        UpdateInstaller.INSTANCE.register(holder.getContainer(), new AdTypeResolver(this, listener, holder, str, 0));
        AdsController.INSTANCE.getSpoofSettings().getClass();
        if (weakReference.get() != null) {
            AdPlacement adSlot = (AdPlacement) holder.placement;
            // Both branches inside end in return. Only an empty unit id or a collected context
            // falls through to load state 2.
            if (adSlot != null && !TextUtils.isEmpty(adSlot.getUnitId(1))) {
                // Shared with DelegatingAdListener. It later receives a weak reference to whatever
                // createAdView returns, which can be null.
                final AtomicReference atomicReference = new AtomicReference<>(null);
                getTagForKey((AdPlacement) holder.placement);
                DelegatingAdListener delegatingAdListener = new DelegatingAdListener(this, holder, listener, weakReference, atomicReference, str);
                BannerAdHolder adHolder = (BannerAdHolder) findCachedAd((AdPlacement) holder.placement, str);
                AdView existingAdView = adHolder != null ? adHolder.adView : null;
                if (existingAdView != null) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    existingAdView.setAdListener(delegatingAdListener);
                } else {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                }
                // A cached view counts as loaded only if it has a size and a non-empty unit id,
                // and the holder is not expired.
                boolean loadedAd = (existingAdView == null || existingAdView.getAdSize() == null || TextUtils.isEmpty(existingAdView.getAdUnitId()) || isExpired(holder)) ? false : true;
                AdTargeting effectiveConfig = this.createConfig();
                effectiveConfig.getClass();
                if (loadedAd) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    if (!holder.fresh) {
                        requestQuaternary((Context) weakReference.get(), (AdPlacement) holder.placement, holder.adUnitId);
                    }
                    // Even with a usable cached view, the reload flag or a load state of 2 or -1
                    // forces a new view. Any other state reuses the cached one.
                    if (holder.reload || getLoadState((AdPlacement) holder.placement, str) == 2 || getLoadState((AdPlacement) holder.placement, str) == -1) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        atomicReference.set(new WeakReference<>(createAdView(holder, delegatingAdListener)));
                    } else {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        AdPlacement slot = (AdPlacement) holder.placement;
                        // The tag's callback and status code are cleared only when no scheduled
                        // task exists for the placement.
                        if (scheduledTasks.get(slot) == null) {
                            removeCallback(str);
                            removeStatusCode(str);
                        }
                        if (getPendingRequest(str) != null) {
                            ((AdLoadAwareListener) getPendingRequest(str)).getClass();
                        }
                    }
                    if (holder.getContainer() != null) {
                        attachCachedAd(holder.getContainer(), adHolder);
                    }
                    return;
                }
                // Without a usable cached view, normal calls set the loading flag to false, which
                // attachView later clears. Refresh calls remove the flag instead.
                if (!holder.fresh) {
                    this.loadingFlags.put((AdPlacement) holder.placement, Boolean.FALSE);
                } else {
                    this.loadingFlags.remove((AdPlacement) holder.placement);
                }
                synchronized (this.lock) {
                    AdPlacement adSlot2 = (AdPlacement) holder.placement;
                    // Copies the expiry at index 1 into the expiries SparseArray when one exists.
                    AdExpiry expiry = adSlot2.getExpiry(1);
                    if (expiry != null) {
                        ((SparseArray) adSlot2.expiries).put(1, expiry);
                    }
                    // On reload, or any state other than 0, a view is built now. State 0 means a
                    // load is already running, so the listener is parked with putAdListener, and
                    // createAdView drops it when the next direct load starts.
                    if (holder.reload || getLoadState((AdPlacement) holder.placement, str) != 0) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        atomicReference.set(new WeakReference<>(createAdView(holder, delegatingAdListener)));
                        return;
                    }
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    putAdListener((AdPlacement) holder.placement, delegatingAdListener);
                }
                return;
            }
        }
        StringCipher.decode(new byte[]{}, new byte[]{});
        putLoadState((AdPlacement) holder.placement, str, 2);
    }

    /**
     * Places a cached banner into viewGroup. Nothing happens when targeting is disabled, either
     * argument is null or the holder has no view. An already attached view is just refreshed,
     * started and rescheduled. A tag that is loaded or loading is left alone. Otherwise the view
     * is moved here from its old parent, centered, started and rescheduled, and the group is made
     * visible.
     */
    public final void attachCachedAd(ViewGroup viewGroup, BannerAdHolder bannerAdHolder) {
        if (!this.createConfig().enabled) {
            return;
        }
        if (viewGroup == null) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
        } else if (bannerAdHolder == null) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
        } else {
            StringCipher.decode(new byte[]{}, new byte[]{});
            synchronized (this.lock) {
                AdView adView = bannerAdHolder.adView;
                if (adView != null) {
                    UpdateInstaller instance2 = UpdateInstaller.INSTANCE;
                    // The UpdateInstaller registration is cleared and the view resumed before
                    // placement. The resume pairs with the pause in attachView.
                    instance2.clear(viewGroup);
                    adView.resume();
                    if (isViewAttachedTo(viewGroup, adView)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        loadAdForGroup(viewGroup);
                        bannerAdHolder.start();
                        if (viewGroup.getTag() != null) {
                            AdHolder viewHolder = getViewHolder(viewGroup.getTag().toString());
                            if (viewHolder != null) {
                                scheduleAdLoad(viewHolder, viewGroup.getTag().toString(), bannerAdHolder);
                            }
                        }
                        return;
                    } else if (viewGroup.getTag() != null && isLoadedOrLoading(viewGroup.getTag().toString())) {
                        return;
                    } else {
                        // An AdView can have only one parent, and Android throws if a view with a
                        // parent is added again, so it is detached from the previous container
                        // first.
                        ViewGroup viewGroup2 = (ViewGroup) adView.getParent();
                        if (viewGroup2 != null) {
                            viewGroup2.removeView(adView);
                        }
                        // Clears any other AdView children of this group so the moved banner is
                        // the one findAdView returns.
                        removeAdViews(viewGroup);
                        if (adView.getParent() == null) {
                            AdRequestManager.addViewCentered(viewGroup, adView);
                            bannerAdHolder.start();
                            if (viewGroup.getTag() != null) {
                                AdHolder viewHolder2 = getViewHolder(viewGroup.getTag().toString());
                                if (viewHolder2 != null) {
                                    scheduleAdLoad(viewHolder2, viewGroup.getTag().toString(), bannerAdHolder);
                                }
                            }
                        }
                        // JoystickTask (flag false, code 4) runs 50 ms later on the group's
                        // message queue, after the add above has been processed.
                        viewGroup.postDelayed(new JoystickTask(viewGroup, false, adView, 4), 50L);
                        // 0 is View.VISIBLE.
                        viewGroup.setVisibility(0);
                        loadAdForGroup(viewGroup);
                    }
                }
            }
        }
    }

    /**
     * Only removes the views. detachView calls destroy on the banners it releases before reaching
     * this.
     */
    public final void removeAdViews(ViewGroup viewGroup) {
        if (!createConfig().enabled) return;
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {
                    viewGroup.removeView(childAt);
                }
            }
        }
    }

    /**
     * Targeting is read from the spoof settings on every call, so a change there shows in the next
     * enabled or refreshInterval check.
     */
    @Override
    public final AdTargeting createConfig() {
        return AdsController.INSTANCE.getSpoofSettings().getTargeting();
    }

    /**
     * Preloads a banner under the empty tag "". A null session or a failed storage check ends in
     * onError, with SchedulerConfigProvider(16) for storage. A cached view younger than 3,000,000
     * ms is returned through onLoaded. Otherwise, under lock, a ready session or a load state
     * other than 0 gets a wired view, state 0, a new load time and a posted task. A running load
     * with an unready session gets onError(null).
     */
    @Override
    public final void performLoad(SessionState sessionState, final AdLoadAwareListener listener) {
        AdLoadCallback2 callbackRef;
        BaseAdController runtime = AdsController.INSTANCE;
        runtime.isAdsEnabled();
        this.createConfig().getClass();
        if (sessionState == null) {
            ((AdLoadCallback2) listener).onError(null);
            return;
        }
        runtime.getSpoofSettings().getClass();
        if (!StorageChecker.hasEnoughStorage()) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            StringCipher.decode(new byte[]{}, new byte[]{});
            ((AdLoadCallback2) listener).onError(new SchedulerConfigProvider(16));
            return;
        }
        AdPlacement owner = sessionState.placement;
        AdManagerCallback options = sessionState.getListener();
        boolean ready = sessionState.ready;
        SessionState bundle = new SessionState(owner, options, ready);

        if (runtime.getSpoofSettings().isMockEnabled()) {
            String testUnitId = StringCipher.decode(new byte[]{}, new byte[]{});
            bundle.placement.setUnitId(1, testUnitId);
        } else {
            Context applicationContext = runtime.getContext();
            AdPlacement slot = bundle.placement;
            options.getClass();
            String value = AdStrings.constantE;
            options.getClass();
            AdAdapterBase.storeResolvedValue(applicationContext, slot, value, AdStrings.constantP);
        }
        AdPlacement adSlot = bundle.placement;
        if (adSlot == null || TextUtils.isEmpty(adSlot.getUnitId(1))) {
            if (bundle.placement != null) {
                putLoadState(bundle.placement, "", 2);
            }
            ((AdLoadCallback2) listener).onError(null);
        } else {
            BannerAdHolder adHolder = (BannerAdHolder) findCachedAd(bundle.placement, "");
            AdView existingAdView = adHolder == null ? null : adHolder.adView;
            if (existingAdView != null) {
                // Example: loaded at T and checked at T + 1,200,000 gives 1,200,000 < 3,000,000,
                // so the cached banner is reused. At T + 3,000,000 or later, a load starts.
                long elapsed = System.currentTimeMillis() - bundle.placement.getLoadedAt(1);
                this.createConfig().getClass();
                if (elapsed < 3000000L) {
                    this.loadState = 3;
                    ((AdLoadCallback2) listener).onLoaded(adHolder);
                    return;
                }
            }
            synchronized (this.lock) {
                if (bundle.ready || getLoadState(bundle.placement, "") != 0) {
                    // The one-element array is passed to ForwardingAdListener, so a holder created
                    // further down at the new-view step is still visible to it.
                    BannerAdHolder[] holderSlot = {adHolder};
                    AdPlacement adSlot2 = bundle.placement;
                    AdExpiry expiry = adSlot2.getExpiry(1);
                    if (expiry != null) {
                        ((SparseArray) adSlot2.expiries).put(1, expiry);
                    }
                    callbackRef = (AdLoadCallback2) listener;
                    ForwardingAdListener forwardingAdListener = new ForwardingAdListener(this, callbackRef, (AdRequestHolder) bundle, holderSlot);
                    if (existingAdView != null) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        existingAdView.setAdListener(forwardingAdListener);
                    } else {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                    }
                    StringCipher.decode(new byte[]{}, new byte[]{});

                    if (existingAdView == null) {
                        Context context = runtime.getContext();
                        existingAdView = new AdView(context);
                        options.getClass();
                        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                        int width = (int) (dm.widthPixels / dm.density);
                        existingAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.instance, width));
                        existingAdView.setAdUnitId(bundle.placement.getUnitId(1));
                        existingAdView.setAdListener(forwardingAdListener);

                        // With no cached holder, the new one lives only in holderSlot. Otherwise
                        // the existing holder's view is replaced.
                        if (adHolder == null) holderSlot[0] = new BannerAdHolder(existingAdView);
                        else adHolder.adView = existingAdView;
                    }
                    // Same ordering as createAdView: state 0 and the load time are set under lock
                    // before the task is posted.
                    putLoadState(bundle.placement, "", 0);
                    bundle.placement.setLoadedAt(1, System.currentTimeMillis());
                    cancelScheduledTask(bundle.placement);
                    TaskScheduler.getInstance().post(new TaskRunnable(this, bundle, existingAdView, 8));
                } else {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    ((AdLoadCallback2) listener).onError(null);
                }
            }
        }
    }

    @Override
    public final void bind(ComponentActivity activity, ViewGroup viewGroup, AdPlacement adPlacement, String str, AdLoadAwareListener adEventListener) {
        // The activity is held weakly, and the container is passed twice to AdHolder before
        // loadAd.
        Reference reference = new WeakReference<>(activity);
        if (reference.get() != null) {
            loadAd((Context) reference.get(), new AdHolder(adPlacement, str, viewGroup, viewGroup), adEventListener);
        }
    }

    /**
     * Re-shows the banner for a tagged container. It resumes a paused UpdateInstaller
     * registration, sets status 1, requests an ad and looks up the tag's holder, returning if
     * there is none. When the placement's stored tag is this one, it returns during a load, keeps
     * an attached banner, or posts a SwitchTask when the group holds no AdView. Every other case
     * re-enters loadAd with fresh set.
     */
    @Override
    public final void refreshView(ViewGroup viewGroup) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        BaseAdController runtime = AdsController.INSTANCE;
        runtime.isAdsEnabled();
        if (viewGroup != null && viewGroup.getTag() != null) {
            UpdateInstaller instance2 = UpdateInstaller.INSTANCE;
            instance2.getClass();
            if (UpdateInstaller.isPaused(viewGroup)) {
                instance2.resume(viewGroup);
            }
            loadAdForGroup(viewGroup);
            String obj = viewGroup.getTag().toString();
            putStatusCode(obj, 1);
            requestAd(viewGroup, obj);
            AdHolder viewHolder = getViewHolder(obj);
            if (viewHolder == null) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                return;
            }
            runtime.getSpoofSettings().getClass();
            putTag((AdPlacement) viewHolder.placement, obj);
            viewHolder.containerRef = new WeakReference<>(viewGroup);
            BannerAdHolder adHolder = (BannerAdHolder) findCachedAd((AdPlacement) viewHolder.placement, obj);
            AdLoadAwareListener listener = null;
            AdView existingAdView = adHolder == null ? null : adHolder.adView;
            if (existingAdView != null) {
                existingAdView.resume();
            }
            this.createConfig().getClass();
            StringCipher.decode(new byte[]{}, new byte[]{});
            this.createConfig().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AdExpiry expiry = ((AdPlacement) viewHolder.placement).getExpiry(1);
            // Example: expiry start 1,000, now 70,000 and refreshInterval 60,000 give 69,000 >
            // 60,000, so a reload is needed. With no expiry the start is 0, so elapsed equals the
            // current epoch millis.
            boolean needsReload = currentTimeMillis - (expiry != null ? expiry.startTime : 0L) > this.createConfig().refreshInterval || existingAdView == null || isExpired(viewHolder);
            String safeTag = getTagForKey((AdPlacement) viewHolder.placement);
            // Reads listenerRef under this object's monitor, which detachView also uses when
            // removing a holder.
            synchronized (this) {
                Reference ref = listenerRef;
                if (ref != null) {
                    listener = (AdLoadAwareListener) ref.get();
                }
            }

            if (listener != getPendingRequest(obj)) {
                setListener((AdLoadAwareListener) getPendingRequest(obj));
            }

            // The shortcuts apply only when the placement's stored tag is this container's tag. A
            // placement last tagged by another container goes straight to loadAd.
            if (obj.equals(safeTag)) {
                if (getLoadState((AdPlacement) viewHolder.placement, obj) == 0) {
                    return;
                }

                if (!needsReload) {
                    if (isViewAttachedTo(viewGroup, existingAdView)) {
                        // isShown is also false when an ancestor is hidden, and that case also
                        // restarts the holder and reschedules it.
                        if (!viewGroup.isShown()) {
                            viewGroup.setVisibility(View.VISIBLE);
                            adHolder.start();
                            scheduleAdLoad(viewHolder, obj, adHolder);
                        }
                        return;
                    }
                    // If the group holds a different AdView, neither shortcut applies and the call
                    // falls through to loadAd.
                    if (findAdView(viewGroup) == null) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        AdPlacement slot = (AdPlacement) viewHolder.placement;
                        if (scheduledTasks.get(slot) == null) {
                            removeCallback(obj);
                            removeStatusCode(obj);
                        }
                        viewGroup.post(new SwitchTask(this, obj, existingAdView, viewGroup, adHolder));
                        return;
                    }
                }
            }

            putTag((AdPlacement) viewHolder.placement, obj);
            viewHolder.reload = needsReload;
            // fresh makes loadAd skip requestTertiary and requestQuaternary and remove the loading
            // flag instead of setting it.
            viewHolder.fresh = true;
            loadAd(viewGroup.getContext(), viewHolder, (AdLoadAwareListener) getPendingRequest(obj));
        } else {
            StringCipher.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Pauses a tagged container's banner. It sets status 2, pauses the view and stops its holder,
     * then calls AdViewHelper.attach if an AdView is present and removes the AdViews. It clears a
     * false loading flag, pauses the UpdateInstaller registration and resets loadState.
     */
    @Override
    public final void attachView(ViewGroup viewGroup) {
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (viewGroup != null && viewGroup.getTag() != null) {
            String safeTag = viewGroup.getTag().toString();
            putStatusCode(safeTag, 2);
            AdHolder adHolder = getViewHolder(safeTag);
            if (adHolder == null) {
                return;
            }
            BannerAdHolder adHolder2 = (BannerAdHolder) findCachedAd((AdPlacement) adHolder.placement, safeTag);
            AdView existingAdView = adHolder2 == null ? null : adHolder2.adView;
            if (existingAdView != null) {
                existingAdView.pause();
            }
            if (adHolder2 != null) {
                adHolder2.stop();
            }

            putTag((AdPlacement) adHolder.placement, safeTag);
            AdTargeting c = createConfig();
            c.getClass();
            if (findAdView(viewGroup) != null) {
                AdViewHelper.attach(viewGroup.getContext(), viewGroup);
            }
            removeAdViews(viewGroup);
            synchronized (lock) {
                // Only a false flag, the value set by a normal loadAd, is cleared here.
                if (loadingFlags.get((AdPlacement) adHolder.placement) != null && Boolean.FALSE.equals(loadingFlags.get((AdPlacement) adHolder.placement))) {
                    loadingFlags.remove((AdPlacement) adHolder.placement);
                }
            }
            UpdateInstaller.INSTANCE.pause(viewGroup);
            loadState = -1;
        }
    }

    @Override
    public final int getFormat() {
        return 3;
    }

    /**
     * Returns null, so this manager supplies no AdFlags of its own.
     */
    @Override
    public final AdFlags createRequest(AdPlacement adPlacement) {
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    @Override
    public final void showAd(Context context, AdFlags flags, ads.config.AdLoadCallback2 listener) {
        // flags and listener must be an AdHolder and an AdLoadAwareListener, or the casts throw
        // ClassCastException.
        loadAd(context, (AdHolder) flags, (AdLoadAwareListener) listener);
    }

    /**
     * Tears down a tagged container. It sets status 3, removes the view holder under this object's
     * monitor, unregisters the connectivity receiver and clears UpdateInstaller. With no holder,
     * any AdView in the group is destroyed and removed. With a holder, the shared banner state is
     * released only when no other holder uses the placement. Either way, callbacks, AdViews, the
     * holder and the status code are cleared.
     */
    @Override
    public final void detachView(ViewGroup viewGroup) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            AdViewHelper.detach(viewGroup);
            String safeTag = viewGroup.getTag().toString();
            putStatusCode(safeTag, 3);
            AdHolder holder;
            synchronized (this) {
                holder = (AdHolder) viewHolders.remove(safeTag);
            }
            unregisterConnectivityReceiver(viewGroup);
            UpdateInstaller.INSTANCE.clear(viewGroup);
            final BannerAdHolder adHolder = holder != null ? (BannerAdHolder) findCachedAd((AdPlacement) holder.placement, safeTag) : null;
            if (holder == null) {
                AdView adView = findAdView(viewGroup);
                if (adView != null) {
                    adView.setAdListener(null);
                    adView.destroy();
                }
                if (adHolder != null) {
                    adHolder.stop();
                }
                removeAdViews(viewGroup);
                return;
            }
            removeCallback(safeTag);
            removeStatusCode(safeTag);
            AdView adView2 = adHolder == null ? null : adHolder.adView;
            AdTargeting c = createConfig();
            c.getClass();

            // Checked after this tag's holder was removed, so it is true only if another container
            // still uses the placement, and then the shared views survive.
            if (!hasViewHolderFor((AdPlacement) holder.placement)) {
                AdView poolView = (AdView) adViews.remove(safeTag);
                if (poolView != null) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    poolView.pause();
                    // The listener is detached before destroy, so no ad events reach old listeners
                    // after teardown.
                    poolView.setAdListener(null);
                    poolView.destroy();
                }
                if (adView2 != null) {
                    adView2.pause();
                    adView2.setAdListener(null);
                    adView2.destroy();
                    if (adHolder != null) {
                        adHolder.stop();
                    }
                }
                removeAdListener((AdPlacement) holder.placement);
                cancelScheduledTask((AdPlacement) holder.placement);
                setListener(null);
                StringCipher.decode(new byte[]{}, new byte[]{});
                releaseAd((AdPlacement) holder.placement, safeTag);
                removeLoadState((AdPlacement) holder.placement, safeTag);
                removeTag((AdPlacement) holder.placement);
            } else {
                StringCipher.decode(new byte[]{}, new byte[]{});
            }
            removeCallback(safeTag);
            removeAdViews(viewGroup);
            holder.release();
            // Removing the status code last means status 3 is visible only while teardown runs.
            removeStatusCode(safeTag);
            loadState = -1;
        }
    }
}
