/*
 * Shows, reloads and tears down Unity banner views inside tagged ViewGroup containers, using each
 * container's tag string as the key into inherited per-tag maps (slot, state, config, mode).
 * loadBannerInto records the holder, listener and tag under the shared lock. It then reuses a
 * cached BannerView through showBanner, builds a new one through createBannerView and startLoad,
 * or parks the listener until the running load finishes. refreshView, attachView and detachView
 * react to container lifecycle and set tag state 1, 2 and 3. adViews keeps the BannerView created
 * for each tag so detachView can destroy it.
 */
package ads.banner;

import ads.tasks.AttachBannerTask;
import app.callbacks2.JoystickTask;

import app.ads.startup.AdController;

import ads.model.AdHolder;
import ads.model.AdTargeting;
import ads.model.SessionState;
import ads.model.ViewBinder;
import ads.model.AdViewHelper;

import ads.config.BaseAdController;
import ads.config.AdExpiry;
import ads.config.AdFlags;
import ads.config.AdLoadAwareListener;

import ads.base.AdLoadCallback2;

import ads.bridge.AdTypeResolver;

import ads.core.AdBase;


import app.ads4.DrawerOverlayGuard;

import app.ads2.UpdateInstaller;

import app.billing.AdPlacement;

import app.dispatch2.SwitchTask;

import app.device.util.StorageChecker;

import cipher.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Final banner binder; INSTANCE is a ready-made shared instance, but the constructor is public, so
 * further instances can still be created.
 */
public final class BannerManager extends DrawerOverlayGuard implements ViewBinder {
    public static final BannerManager INSTANCE = new BannerManager();
    /**
     * Starts at -1, and attachView and detachView put it back to -1; no other assignment appears
     * here.
     */
    public int state = -1;
    /**
     * Raw map from tag string to the BannerView that createBannerView built for that tag;
     * detachView removes and destroys the entry once no other slot uses the placement.
     */
    public final ConcurrentHashMap adViews;

    public BannerManager() {
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < bs.length) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
        adViews = new ConcurrentHashMap<>();
    }

    /**
     * True only when banner is the first BannerView child of group and its direct parent is group.
     * With BannerViews A then B in group, passing B gives false because findBanner returns A. Null
     * for either argument gives false.
     */
    public static boolean isBannerInGroup(ViewGroup group, BannerView banner) {
        return group != null && banner != null && findBanner(group) == banner && banner.getParent() != null
                && banner.getParent() == group;
    }

    /**
     * Looks only at direct children, in index order, and returns the first BannerView; nested
     * banners are not found. Returns null for a null or childless group.
     */
    public static BannerView findBanner(ViewGroup group) {
        if (group != null && group.getChildCount() > 0) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = group.getChildAt(i);
                if (childAt instanceof BannerView) {
                    return (BannerView) childAt;
                }
            }
        }
        return null;
    }

    /**
     * Puts bannerAd's view into container. Nothing happens if config is disabled, an argument is
     * null, or bannerAd.banner is null. If the banner is already the container's banner, the tag
     * is only marked shown, the ad restarted and its holder rescheduled. Otherwise, unless the tag
     * is in an active state, the view is moved here from its old parent and made visible.
     */
    public final void showBanner(ViewGroup container, BannerAd bannerAd) {
        if (!createConfig().enabled) {
            return;
        }
        if (container == null) {
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            return;
        }
        if (bannerAd == null) {
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            return;
        }
        StringCipher.decrypt(new byte[0], new byte[0]);
        // Same lock as startLoad, loadBannerInto and attachView, so placing a view cannot
        // interleave with slot registration for the same tag.
        synchronized (lock) {
            BannerView bannerView = bannerAd.banner;
            if (bannerView != null) {
                // Drops the container's UpdateInstaller registration before the banner is
                // re-placed.
                UpdateInstaller.INSTANCE.clear(container);
                if (isBannerInGroup(container, bannerView)) {
                    StringCipher.decrypt(new byte[0], new byte[0]);
                    notifyTagShown(container);
                    bannerAd.start();
                    if (container.getTag() != null) {
                        AdHolder adHolder = getSlot(container.getTag().toString());
                        if (adHolder != null) {
                            scheduleShow(adHolder, container.getTag().toString(), bannerAd);
                        }
                    }
                    return;
                }
                // An active tag state means another flow owns this container, so the banner is
                // left where it is; loadBannerInto bails on the same check.
                if (container.getTag() != null && isActiveState(container.getTag().toString())) {
                    return;
                }
                // A View can have only one parent, and ViewGroup.addView throws
                // IllegalStateException for a child that still has one, so the banner is detached
                // first.
                ViewGroup parent = (ViewGroup) bannerView.getParent();
                if (parent != null) {
                    parent.removeView(bannerView);
                }
                // Clears the container's other direct BannerView children so the moved banner is
                // the one findBanner returns.
                removeBanners(container);
                // Rechecked because addViewCentered must only receive a parentless view.
                if (bannerView.getParent() == null) {
                    addViewCentered(container, bannerView);
                    bannerAd.start();
                    if (container.getTag() != null) {
                        AdHolder adHolder = getSlot(container.getTag().toString());
                        if (adHolder != null) {
                            scheduleShow(adHolder, container.getTag().toString(), bannerAd);
                        }
                    }
                }
                // Queued 50 ms later on the container's message queue, after the view has been
                // added in this call.
                container.postDelayed(new JoystickTask(container, false, bannerView, 18), 50L);
                // 0 is View.VISIBLE.
                container.setVisibility(0);
                notifyTagShown(container);
            }
            return;
        }
    }

    /**
     * Walks parent's direct children by index and removes those that are BannerViews; it is
     * skipped entirely when the targeting config is disabled.
     */
    public final void removeBanners(ViewGroup parent) {
        if (!createConfig().enabled) {
            return;
        }
        if (parent != null && parent.getChildCount() > 0) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                if (childAt instanceof BannerView) {
                    parent.removeView(childAt);
                }
            }
        }
    }

    @Override
    public final AdTargeting createConfig() {
        return AdController.INSTANCE.getSpoofSettings().getTargeting();
    }

    @Override
    public final void dispatchRequest(SessionState session, AdLoadAwareListener listener) {
        ((AdLoadCallback2) listener).onError(null);
    }

    @Override
    public final void bind(ComponentActivity activity, ViewGroup container, AdPlacement placement, String slot, AdLoadAwareListener listener) {
        Reference weakReference = new WeakReference<>(activity);
        if (weakReference.get() != null) {
            loadBannerInto((Context) weakReference.get(), new AdHolder(placement, slot, container, container), listener);
        }
    }

    @Override
    public final void refreshView(ViewGroup viewGroup) {
        StringCipher.decrypt(new byte[0], new byte[0]);
        BaseAdController controller = AdController.INSTANCE;
        controller.isAdsEnabled();
        if (viewGroup != null && viewGroup.getTag() != null) {
            UpdateInstaller installer = UpdateInstaller.INSTANCE;
            installer.getClass();
            if (UpdateInstaller.isPaused(viewGroup)) {
                installer.resume(viewGroup);
            }
            notifyTagShown(viewGroup);
            String tag = viewGroup.getTag().toString();
            putState(tag, 1);
            tryShow(viewGroup, tag);
            AdHolder adHolder = getSlot(tag);
            if (adHolder == null) {
                StringCipher.decrypt(new byte[0], new byte[0]);
                return;
            }
            controller.getSettings().getClass();
            putTag((AdPlacement) adHolder.placement, tag);
            // Points the holder at this container, which may be a new view instance using the same
            // tag.
            adHolder.containerRef = new WeakReference<>(viewGroup);
            BannerAd bannerAd = (BannerAd) resolveAd((AdPlacement) adHolder.placement, tag);
            ads.config.AdLoadCallback2 activeListener = null;
            BannerView bannerView;
            if (bannerAd == null) {
                bannerView = null;
            } else {
                bannerView = bannerAd.banner;
            }
            createConfig().getClass();
            StringCipher.decrypt(new byte[0], new byte[0]);
            createConfig().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            AdExpiry expiry = ((AdPlacement) adHolder.placement).getExpiry(4);
            boolean reload;
            // Reload when the ad is older than refreshInterval, has no view, or the holder is
            // stale. Example: interval 30000, startTime 10000, now 50000 gives 40000 > 30000, so
            // reload. A null expiry counts as startTime 0, so the age equals the current time.
            if (currentTimeMillis - (expiry != null ? expiry.startTime : 0L) <= createConfig().refreshInterval && bannerView != null && !isStale(adHolder)) {
                reload = false;
            } else {
                reload = true;
            }
            String currentTag = getTagOf((AdPlacement) adHolder.placement);
            // listenerRef is read under this object's monitor; if it differs from the tag's stored
            // listener, the stored one is made active.
            synchronized (this) {
                Reference reference = this.listenerRef;
                if (reference != null) {
                    activeListener = (ads.config.AdLoadCallback2) reference.get();
                }
            }
            if (activeListener != getSlotConfig(tag)) {
                setListener((AdLoadAwareListener) getSlotConfig(tag));
            }
            // The cached-banner shortcuts apply only when this tag is still the placement's
            // current tag; otherwise control falls through to a full load.
            if (tag.equals(currentTag)) {
                // startLoad records mode 0 when it calls load(), so nothing more is done for this
                // tag here.
                if (getMode((AdPlacement) adHolder.placement, tag) == 0) {
                    return;
                }
                if (!reload) {
                    // Banner already in place: only a hidden container is made visible, restarted
                    // and rescheduled.
                    if (isBannerInGroup(viewGroup, bannerView)) {
                        if (!viewGroup.isShown()) {
                            viewGroup.setVisibility(0);
                            bannerAd.start();
                            scheduleShow(adHolder, tag, bannerAd);
                        }
                        return;
                    }
                    // No banner in the container: AttachBannerTask is posted to the UI queue to
                    // place the cached ad instead of loading a new one.
                    if (findBanner(viewGroup) == null) {
                        StringCipher.decrypt(new byte[0], new byte[0]);
                        AdPlacement placement = (AdPlacement) adHolder.placement;
                        // Config and state for the tag are cleared only when the placement has no
                        // pending task.
                        if (pendingTasks.get(placement) == null) {
                            removeConfig(tag);
                            removeState(tag);
                        }
                        viewGroup.post(new AttachBannerTask(this, tag, bannerAd, viewGroup));
                        return;
                    }
                }
            }
            putTag((AdPlacement) adHolder.placement, tag);
            // fresh = true makes loadBannerInto skip its requestTertiary/requestQuaternary calls
            // and remove, rather than set, the loading flag.
            adHolder.reload = reload;
            adHolder.fresh = true;
            loadBannerInto(viewGroup.getContext(), adHolder, (AdLoadAwareListener) getSlotConfig(tag));
            return;
        }
        StringCipher.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public final void attachView(ViewGroup container) {
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < bs.length) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
        if (container != null && container.getTag() != null) {
            String tag = container.getTag().toString();
            putState(tag, 2);
            AdBase holder = getSlot(tag);
            if (holder == null) {
                return;
            }
            BannerAd displayedAd = (BannerAd) resolveAd((AdPlacement) holder.placement, tag);
            if (displayedAd != null) {
                displayedAd.stop();
            }
            putTag((AdPlacement) holder.placement, tag);
            createConfig().getClass();
            // AdViewHelper.attach runs only while a banner is still present, before removeBanners
            // takes it out.
            if (findBanner(container) != null) {
                AdViewHelper.attach(container.getContext(), container);
            }
            removeBanners(container);
            synchronized (lock) {
                // Only a FALSE flag, which loadBannerInto writes for non-fresh loads, is cleared;
                // a TRUE flag is kept.
                if (loadingFlags.get((AdPlacement) holder.placement) != null && Boolean.FALSE.equals(loadingFlags.get((AdPlacement) holder.placement))) {
                    loadingFlags.remove((AdPlacement) holder.placement);
                }
            }
            UpdateInstaller.INSTANCE.pause(container);
            this.state = -1;
            return;
        }
    }

    @Override
    public final int getFormat() {
        throw null;
    }

    @Override
    public final AdFlags createRequest(AdPlacement placement) {
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < bs.length) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
        return null;
    }

    @Override
    public final void showAd(Context context, AdFlags ad, ads.config.AdLoadCallback2 listener) {
        loadBannerInto(context, (AdHolder) ad, (AdLoadAwareListener) listener);
    }

    @Override
    public final void detachView(ViewGroup container) {
        StringCipher.decrypt(new byte[0], new byte[0]);
        if (container != null && container.getTag() != null) {
            AdViewHelper.detach(container);
            String tag = container.getTag().toString();
            putState(tag, 3);
            AdHolder adHolder;
            synchronized (this) {
                // The slot is removed before containsSlotFor runs, so that check sees only other
                // tags.
                adHolder = (AdHolder) slotMap.remove(tag);
            }
            unregisterConnectivityReceiver(container);
            UpdateInstaller.INSTANCE.clear(container);
            BannerAd bannerAd;
            if (adHolder != null) {
                bannerAd = (BannerAd) resolveAd((AdPlacement) adHolder.placement, tag);
            } else {
                bannerAd = null;
            }
            if (adHolder == null) {
                BannerView foundBanner = findBanner(container);
                if (foundBanner != null) {
                    if (foundBanner.getListener() != null && foundBanner.getListener() instanceof BannerListenerBase) {
                        ((BannerListenerBase) foundBanner.getListener()).getClass();
                    }
                    // The listener is detached before destroy so the destroyed view keeps no
                    // reference to it.
                    foundBanner.setListener(null);
                    foundBanner.destroy();
                    if (bannerAd != null) {
                        bannerAd.stop();
                    }
                }
                removeBanners(container);
                return;
            }
            removeConfig(tag);
            removeState(tag);
            BannerView bannerView;
            if (bannerAd == null) {
                bannerView = null;
            } else {
                bannerView = bannerAd.banner;
            }
            createConfig().getClass();
            ConcurrentHashMap adViews = this.adViews;
            // Placement shared by another tag: the views and per-placement maps are kept for that
            // tag, and only this tag's entries are cleared below.
            if (!containsSlotFor((AdPlacement) adHolder.placement)) {
                BannerView bannerView2 = (BannerView) adViews.remove(tag);
                if (bannerView2 != null) {
                    if (bannerView2.getListener() != null && bannerView2.getListener() instanceof BannerListenerBase) {
                        ((BannerListenerBase) bannerView2.getListener()).getClass();
                    }
                    bannerView2.setListener(null);
                    bannerView2.destroy();
                }
                if (bannerView != null) {
                    if (bannerView.getListener() != null && bannerView.getListener() instanceof BannerListenerBase) {
                        ((BannerListenerBase) bannerView.getListener()).getClass();
                    }
                    bannerView.setListener(null);
                    BannerView bannerView3 = bannerAd.banner;
                    if (bannerView3 != null) {
                        bannerView3.destroy();
                        // Nulled so later reads of bannerAd.banner, as in refreshView and
                        // loadBannerInto, get null instead of a destroyed view.
                        bannerAd.banner = null;
                    }
                    bannerAd.stop();
                }
                removeListener2((AdPlacement) adHolder.placement);
                cancelPending((AdPlacement) adHolder.placement);
                setListener(null);
                StringCipher.decrypt(new byte[0], new byte[0]);
                releaseMode((AdPlacement) adHolder.placement, tag);
                removeMode((AdPlacement) adHolder.placement, tag);
                removeTag((AdPlacement) adHolder.placement);
            } else {
                StringCipher.decrypt(new byte[0], new byte[0]);
            }
            removeConfig(tag);
            removeBanners(container);
            adHolder.release();
            removeState(tag);
            this.state = -1;
            return;
        }
    }

    /**
     * Runs under the shared lock. It stamps load time for key 4 and registers the slot, cancels
     * pending work and clears tag config and state. It records mode 0, which refreshView and
     * loadBannerInto read as a load already under way, then calls load().
     */
    public final void startLoad(AdHolder adHolder, BannerView bannerView) {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            ((AdPlacement) adHolder.placement).setLoadedAt(4, currentTimeMillis);
            String tag = ensureTag(adHolder);
            putSlot(ensureTag(adHolder), adHolder);
            cancelPending((AdPlacement) adHolder.placement);
            removeConfig(tag);
            removeState(tag);
            putMode((AdPlacement) adHolder.placement, tag, 0);
            adHolder.reload = false;
            putSlot(tag, adHolder);
            bannerView.load();
            return;
        }
    }

    /**
     * Central load path. It returns early on low storage or a missing container. Under the lock it
     * registers listener, slot and tag, and returns if the tag is active. It then reuses a cached
     * view, creates a new one, or parks the listener while a load is running. With no context or
     * unit id, it records mode 2.
     */
    public final void loadBannerInto(Context context, AdHolder adHolder, AdLoadAwareListener listener) {
        BaseAdController controller = AdController.INSTANCE;
        controller.isAdsEnabled();
        if (adHolder != null && adHolder.getContainer() != null) {
            if (!StorageChecker.hasEnoughStorage()) {
                StringCipher.decrypt(new byte[0], new byte[0]);
                if (listener != null) {
                    StringCipher.decrypt(new byte[0], new byte[0]);
                }
                return;
            }
            Object hostTag = adHolder.getContainer().getTag();
            // A null or empty container tag counts as untagged; for example tag "" gives untagged
            // = 1, so state 1 is set at once.
            int untagged = hostTag != null && !hostTag.toString().isEmpty() ? 0 : 1;
            String tag = ensureTag(adHolder);
            StringCipher.decrypt(new byte[0], new byte[0]);
            synchronized (lock) {
                if (isActiveState(tag)) {
                    return;
                }
                if (untagged != 0) {
                    putState(tag, 1);
                }
                createConfig().getClass();
                // The first listener stored for a tag is kept; later calls reuse it and ignore
                // their own listener for the active one.
                if (getSlotConfig(tag) == null) {
                    putBanner(tag, listener);
                }
                setListener((AdLoadAwareListener) getSlotConfig(tag));
                putSlot(tag, adHolder);
                putTag((AdPlacement) adHolder.placement, tag);
                if (!adHolder.fresh) {
                    requestTertiary(context, (AdPlacement) adHolder.placement, adHolder.adUnitId);
                }
                notifyTagShown(adHolder.getContainer());
            }
            UpdateInstaller.INSTANCE.register(adHolder.getContainer(), new AdTypeResolver(this, listener, adHolder, tag, 1));
            controller.getSettings().getClass();
            WeakReference weakReference = new WeakReference<>(context);
            // In mock mode the unit id for key 4 is replaced before the empty-id check below.
            if (controller.getSpoofSettings().isMockEnabled()) {
                String testId = StringCipher.decrypt(new byte[0], new byte[0]);
                ((AdPlacement) adHolder.placement).setUnitId(4, testId);
            }
            if (weakReference.get() != null) {
                AdPlacement placement = (AdPlacement) adHolder.placement;
                if (placement != null && !TextUtils.isEmpty(placement.getUnitId(4))) {
                    BannerEventListener bannerEventListener = new BannerEventListener(this, listener, adHolder, tag, weakReference, listener);
                    BannerAd bannerAd = (BannerAd) resolveAd((AdPlacement) adHolder.placement, tag);
                    BannerView bannerView;
                    if (bannerAd != null) {
                        bannerView = bannerAd.banner;
                    } else {
                        bannerView = null;
                    }
                    if (bannerView != null) {
                        StringCipher.decrypt(new byte[0], new byte[0]);
                        bannerView.setListener(bannerEventListener);
                    } else {
                        StringCipher.decrypt(new byte[0], new byte[0]);
                    }
                    // A cached view is reusable only if it has a size and a non-empty placement id
                    // and the holder is not stale.
                    int reusable = bannerView != null && bannerView.getSize() != null && !TextUtils.isEmpty(bannerView.getPlacementId()) && !isStale(adHolder)
                            ? 1 : 0;
                    createConfig().getClass();
                    if (reusable != 0) {
                        StringCipher.decrypt(new byte[0], new byte[0]);
                        if (!adHolder.fresh) {
                            requestQuaternary(context, (AdPlacement) adHolder.placement, adHolder.adUnitId);
                        }
                        // Create a new banner unless the cached one can be shown as is
                        show: {
                            // The cached view is kept unless reload is set or the mode is 2 or -1;
                            // mode 2 is what this method records when it lacks a context or unit
                            // id.
                            if (!adHolder.reload) {
                                AdPlacement placement2 = (AdPlacement) adHolder.placement;
                                if (getMode(placement2, tag) != 2 && getMode(placement2, tag) != -1) {
                                    StringCipher.decrypt(new byte[0], new byte[0]);
                                    AdPlacement placement3 = (AdPlacement) adHolder.placement;
                                    if (pendingTasks.get(placement3) == null) {
                                        removeConfig(tag);
                                        removeState(tag);
                                    }
                                    if (getSlotConfig(tag) != null) {
                                        ((AdLoadAwareListener) getSlotConfig(tag)).getClass();
                                    }
                                    break show;
                                }
                            }
                            StringCipher.decrypt(new byte[0], new byte[0]);
                            createBannerView((Context) weakReference.get(), adHolder, bannerEventListener);
                        }
                        // Both reuse branches end by placing the ad in the container; a newly
                        // created view is loaded by startLoad, not shown here.
                        if (adHolder.getContainer() != null) {
                            showBanner(adHolder.getContainer(), bannerAd);
                        }
                        return;
                    }
                    // Non-fresh loads mark the placement FALSE, which attachView later clears;
                    // fresh loads from refreshView remove the flag.
                    if (!adHolder.fresh) {
                        loadingFlags.put((AdPlacement) adHolder.placement, Boolean.FALSE);
                    } else {
                        loadingFlags.remove((AdPlacement) adHolder.placement);
                    }
                    synchronized (lock) {
                        AdPlacement placement2 = (AdPlacement) adHolder.placement;
                        AdExpiry expiry = placement2.getExpiry(4);
                        // Copies the key-4 expiry into the placement's expiries array under key 4.
                        if (expiry != null) {
                            ((SparseArray) placement2.expiries).put(4, expiry);
                        }
                        // A new view is built when reload is set or no load is recorded (mode not
                        // 0). Otherwise startLoad is already running, so the listener is only
                        // stored with putListener.
                        if (adHolder.reload || getMode((AdPlacement) adHolder.placement, tag) != 0) {
                            StringCipher.decrypt(new byte[0], new byte[0]);
                            createBannerView((Context) weakReference.get(), adHolder, bannerEventListener);
                            return;
                        }
                        StringCipher.decrypt(new byte[0], new byte[0]);
                        putListener((AdPlacement) adHolder.placement, bannerEventListener);
                    }
                    return;
                }
            }
            StringCipher.decrypt(new byte[0], new byte[0]);
            // Mode 2 marks a skipped load; the reuse branch above then builds a new view instead
            // of reusing.
            putMode((AdPlacement) adHolder.placement, tag, 2);
            return;
        }
        StringCipher.decrypt(new byte[0], new byte[0]);
    }

    /**
     * Builds and loads a 320 x 50 Unity banner for the holder's key-4 unit id. Low storage reports
     * failure to the listener with null arguments. The BannerView constructor needs an Activity,
     * so any other Context leaves this method without creating anything. The view is recorded in
     * adViews under the tag, and its listener is set before startLoad calls load().
     */
    public final void createBannerView(Context context, AdHolder adHolder, BannerEventListener listener) {
        if (!StorageChecker.hasEnoughStorage()) {
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            listener.onBannerFailedToLoad(null, null);
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            String id = ((AdPlacement) adHolder.placement).getUnitId(4);
            adHolder.options.getClass();
            UnityBannerSize size = new UnityBannerSize(320, 50);
            BannerView bannerView = new BannerView(activity, id, size);
            String tag = ensureTag(adHolder);
            if (tag != null) {
                adViews.put(tag, bannerView);
            }
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            ((AdPlacement) adHolder.placement).getUnitId(4);
            bannerView.setListener(listener);
            adHolder.reload = false;
            // Clearing both flags means the next loadBannerInto treats the holder as a normal
            // non-reload load.
            adHolder.fresh = false;
            AdPlacement placement = (AdPlacement) adHolder.placement;
            synchronized (this) {
                // Removed under this object's monitor so the placement has no entry in listeners
                // once a new view owns the load.
                listeners.remove(placement);
            }
            startLoad(adHolder, bannerView);
            return;
        }
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < bs.length) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
    }
}
