/*
 * Tracks ad containers by placement and by their string tag, and decides when an ad view is
 * hidden, shown, loaded or refreshed. Maps keyed by placement hold load states, listeners, tags
 * and delayed tasks. Maps keyed by a container's tag hold view holders, callbacks and status
 * codes, and their accessors are synchronized on the instance. The visibility checks walk the
 * current activity's view tree for an open DrawerLayout, overlay windows or an on-screen keyboard,
 * set ad views to GONE and record their tags in hiddenTags, which requestAd then treats as still
 * eligible for loading. Refresh goes through scheduleAdLoad, which either reloads at once through
 * resetAndShow or posts a delayed ActionTask that cancelScheduledTask can withdraw.
 */
package ads.base;

import ads.config.AdRetryPolicy;
import ads.config.AdHandle;
import ads.config.AdLoadAwareListener;
import ads.config.ElapsedTimer;
import ads.config.SpoofSettings;

import ads.bridge.BannerAdHolder;
import ads.bridge.BannerAdManager;
import ads.bridge.DelegatingAdListener;

import ads.model.AdHolder;
import ads.model.SessionState;
import ads.config.AdControllerHolder;

import app.ads.startup.AdsController;
import app.analytics.AnalyticsHelper;
import app.billing.AdPlacement;

import cipher.StringCipher;
import services.ServiceLocator;
import ads.host.AdHost;
import bridge.AdBridge;
import app.scheduler.TaskScheduler;
import tracking.ActivityTracker;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class DrawerAdManager extends AdAdapterBase implements AdHost {
    /**
     * Pending delayed ActionTask per placement, written by scheduleAdLoad and cleared by
     * cancelScheduledTask; scheduleAdLoad cancels any earlier task first, so each placement has at
     * most one entry.
     */
    public final HashMap scheduledTasks = new HashMap();
    /**
     * Working copy of the config's session list for drainQueue, cleared at the start of every
     * drainQueue call.
     */
    public final ArrayList pendingSessions = new ArrayList();
    /**
     * Tags of views this class set to GONE; a tag is added only if absent and is removed whenever
     * its view is made visible again.
     */
    public final ArrayList hiddenTags = new ArrayList();
    /**
     * Held weakly so the manager does not keep the listener reachable; replaced on each
     * setListener call.
     */
    public WeakReference listenerRef = null;
    /**
     * Placement to int load state; a missing entry reads as -1 in getLoadState.
     */
    public final ArrayMap loadStates = new ArrayMap();
    /**
     * Keyed by the container's tag string, the same key getOrAssignTag produces and requestAd
     * looks up.
     */
    public final HashMap viewHolders = new HashMap();
    public final HashMap adListeners = new HashMap();
    public final ArrayMap callbacks = new ArrayMap();
    public final ArrayMap tagsByKey = new ArrayMap();
    /**
     * Tag to status; missing reads as 0, 1 lets requestAd load, and 2 or 3 count as loaded or
     * loading.
     */
    public final ArrayMap statusCodes = new ArrayMap();
    public boolean busy = false;

    public DrawerAdManager() {
        super(0);
        new ArrayMap();
        new ArrayMap();
    }

    /**
     * Only the placement is the key and the string argument is not consulted, so every tag sharing
     * one placement sees the same state.
     */
    public final synchronized int getLoadState(final AdPlacement adPlacement, final String adPlacement2) {
        ((AdRetryPolicy) createConfig()).getClass();
        if (loadStates.get(adPlacement) == null) {
            return -1;
        }
        return (int) loadStates.get(adPlacement);
    }

    public final synchronized AdHolder getViewHolder(final String adPlacement) {
        return (AdHolder) viewHolders.get(adPlacement);
    }

    /**
     * Depth-first pre-order search: the view itself wins if it is a DrawerLayout, otherwise the
     * first match among children in index order, or null when none exists; recursion depth equals
     * the tree depth.
     */
    public final DrawerLayout findDrawerLayout(final View view) {
        if (view == null) return null;
        if (view instanceof DrawerLayout) return (DrawerLayout) view;
        if (view instanceof ViewGroup) {
            int i = 0;
            while (i < ((ViewGroup) view).getChildCount()) {
                final DrawerLayout drawerLayout = findDrawerLayout(((ViewGroup) view).getChildAt(i));
                if (drawerLayout != null) return drawerLayout;
                else ++i;
            }
            return null;
        }
        return null;
    }

    public final synchronized String getTagForKey(final AdPlacement adPlacement) {
        return (String) tagsByKey.get(adPlacement);
    }

    public final synchronized void setListener(final AdLoadAwareListener listener) {
        listenerRef = new WeakReference(listener);
    }

    public abstract void performLoad(final SessionState sessionState, final AdLoadAwareListener listener);

    /**
     * Wraps the runnable in an AdLoadCallback2 listener so the subclass's performLoad reports back
     * through the same listener type as other loads.
     */
    public final void performLoadWithCallback(final SessionState sessionState, final Runnable runnable) {
        performLoad(sessionState, new AdLoadCallback2(this, runnable, 0));
    }

    public final synchronized void putAdListener(final AdPlacement adPlacement, final DelegatingAdListener value) {
        if (adListeners != null) adListeners.put(adPlacement, value);
    }

    /**
     * The string argument is ignored, so a later write for the same placement overwrites the
     * earlier state.
     */
    public final synchronized void putLoadState(final AdPlacement adPlacement, final String adPlacement2, final int n) {
        ((AdRetryPolicy) createConfig()).getClass();
        loadStates.put(adPlacement, n);
    }

    /**
     * Stores the banner holder in the inherited listener storage, where findCachedAd looks it up
     * and releaseAd removes it.
     */
    public final synchronized void putBannerHolder(final AdPlacement adPlacement, final String adPlacement2, final BannerAdHolder bannerAdHolder) {
        ((AdRetryPolicy) createConfig()).getClass();
        putListener(adPlacement, bannerAdHolder);
    }

    /**
     * Hides the view only when a drawer is open, the view lies inside the DrawerLayout and it is
     * not inside the drawer panel; otherwise shows it. Example: drawer open with the ad in the
     * main content gives b2 false, so the view goes GONE and its tag is recorded; with the drawer
     * closed it becomes visible and the tag is dropped. Null or empty arguments leave the view
     * untouched.
     */
    public final void hideViewInDrawer(final Activity activity, final View view, final String s) {
        if (activity != null && view != null && s != null && !s.isEmpty()) {
            final DrawerLayout drawerLayout = findDrawerLayout(activity.getWindow().getDecorView());
            // Both START and END are checked so a drawer opened from either side counts.
            if (drawerLayout != null && containsView((View) drawerLayout, view) && (drawerLayout.isDrawerOpen(GravityCompat.START) || drawerLayout.isDrawerOpen(GravityCompat.END))) {
                // True only when the view sits inside the drawer panel itself, which stays visible
                // while the drawer is open.
                boolean b2 = false;
                try {
                    final byte[] array = {};
                    final byte[] array2 = {};
                    int i = 0;
                    int j = 0;
                    while (j < array.length) {
                        if (i >= 8) i = 0;
                        array[j] ^= array2[i];
                        ++j;
                        ++i;
                    }
                    // The drawer's gravity lookup is not public, so it is reached by reflection
                    final Method declaredMethod = DrawerLayout.class.getDeclaredMethod(new String(array, StandardCharsets.UTF_8), View.class);
                    declaredMethod.setAccessible(true);
                    // Only the first child whose gravity is a horizontal edge is examined, because
                    // of the break below; 3 and 5 are the absolute LEFT and RIGHT values, START
                    // and END the relative ones.
                    for (int n = 0; n < drawerLayout.getChildCount(); ++n) {
                        final View child = drawerLayout.getChildAt(n);
                        final Integer n2 = (Integer) declaredMethod.invoke(drawerLayout, child);
                        if (n2 == 3 || n2 == GravityCompat.START || n2 == 5 || n2 == GravityCompat.END) {
                            b2 = containsView(child, view);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!b2) {
                    if (!hiddenTags.contains(s)) hiddenTags.add(s);
                    // 8 is View.GONE.
                    view.setVisibility(8);
                    return;
                }
            }
            // Reached when no drawer is open, no DrawerLayout exists, or the view is not inside
            // it.
            hiddenTags.remove(s);
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        } else {
            final byte[] array3 = {};
            final byte[] array4 = {};
            int n3 = 0;
            int n4 = 0;
            while (n3 < array3.length) {
                if (n4 >= 8) n4 = 0;
                array3[n3] ^= array4[n4];
                ++n3;
                ++n4;
            }
            new String(array3, StandardCharsets.UTF_8);
        }
    }

    /**
     * The container's tag string is the key; a zero retryLimit, a missing tag or an empty tag
     * makes this a no-op. clearAdTag detaches any earlier binding for the same tag before a new
     * DrawListener is attached, and bridge exceptions are printed and swallowed.
     */
    public final void loadAdForGroup(final ViewGroup container) {
        AdsController.INSTANCE.isAdsEnabled();
        if (((AdRetryPolicy) createConfig()).retryLimit == 0) return;
        if (container == null || container.getTag() == null) return;
        final String s = container.getTag().toString();
        if (s.isEmpty()) return;
        clearAdTag(container);
        final DrawListener drawListener = new DrawListener(this, s, container, 0);
        final Activity currentActivity = ActivityTracker.getCurrentActivity();
        if (!s.isEmpty()) {
            final AdBridge bridge = ActivityTracker.bridge;
            if (bridge != null) {
                try {
                    bridge.attach(currentActivity, s, drawListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads only when the config is enabled, an activity is current, a holder is registered for
     * the tag and its status is 1. Example: status 1 with the tag in hiddenTags submits a LoadTask
     * even though the container is GONE; status 1, not hidden and not shown returns without
     * loading.
     */
    public final void requestAd(final ViewGroup containerRef, final String s) {
        if (((AdRetryPolicy) createConfig()).retryLimit == 0) return;
        if (ActivityTracker.getCurrentActivity() == null) return;
        if (containerRef == null) return;
        final AdHolder viewHolder = getViewHolder(s);
        if (viewHolder == null) return;
        // A container is bound only when the holder has none, so a holder keeps the first
        // container it received.
        if (viewHolder.getContainer() == null) viewHolder.containerRef = new WeakReference(containerRef);
        if (getStatusCode(s) != 1) return;
        if (!hiddenTags.contains(s) && !viewHolder.getContainer().isShown()) return;
        TaskScheduler.getInstance().submit(new LoadTask(this, viewHolder, s));
    }

    /**
     * Clears leftovers first; with no configured sessions the runnable runs at once on the calling
     * thread. Otherwise all sessions are copied, the first is handed to performLoadWithCallback
     * together with the runnable, and the rest stay in pendingSessions.
     */
    public final void drainQueue(final Runnable runnable) {
        final byte[] array = {};
        final byte[] array2 = {};
        int i = 0;
        int j = 0;
        while (i < array.length) {
            if (j >= 8) j = 0;
            array[i] ^= array2[j];
            ++i;
            ++j;
        }
        new String(array, StandardCharsets.UTF_8);
        pendingSessions.clear();
        if (((AdRetryPolicy) createConfig()).listeners.isEmpty()) runnable.run();
        else {
            pendingSessions.addAll(((AdRetryPolicy) createConfig()).listeners);
            performLoadWithCallback((SessionState) pendingSessions.remove(0), runnable);
        }
    }

    public final synchronized void putStatusCode(final String s, final int i) {
        statusCodes.put(s, i);
    }

    public final synchronized void putCallback(final String s, final AdLoadAwareListener value) {
        if (callbacks != null) callbacks.put(s, value);
    }

    public final synchronized void putViewHolder(final String s, final AdHolder value) {
        viewHolders.put(s, value);
    }

    /**
     * The map pairs window layout params with window root views. An application panel whose
     * on-screen rect overlaps the view ends the scan and hides it; another window containing the
     * view shows it and returns. Example: panel at (0,0,100,100) and ad at (50,50,150,150)
     * intersect, so the ad goes GONE. An empty map, or a scan with no match, also hides it; null
     * or empty arguments change nothing.
     */
    public final void hideIfCoveredByOverlay(final HashMap map, final View view, final String s) {
        if (view == null || s == null || s.isEmpty()) {
            final byte[] array = {};
            final byte[] array2 = {};
            int n = 0;
            int n2 = 0;
            while (n < array.length) {
                if (n2 >= 8) n2 = 0;
                array[n] ^= array2[n2];
                ++n;
                ++n2;
            }
            new String(array, StandardCharsets.UTF_8);
        } else {
            boolean b = map.isEmpty();
            if (!b) {
                for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (((WindowManager.LayoutParams) entry.getKey()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                        final View value = (View) entry.getValue();
                        final Rect rect = new Rect();
                        value.getGlobalVisibleRect(rect);
                        final Rect rect2 = new Rect();
                        view.getGlobalVisibleRect(rect2);
                        // Leaving the loop falls through to the hide step below.
                        if (Rect.intersects(rect, rect2)) {
                            break;
                        }
                    }
                    else {
                        if (containsView((View) entry.getValue(), view)) {
                            hiddenTags.remove(s);
                            view.setVisibility(0);
                            return;
                        }
                    }
                }
            }
            if (!hiddenTags.contains(s)) hiddenTags.add(s);
            view.setVisibility(8);
        }
    }

    /**
     * True when the two views are identical or the second is a descendant at any depth;
     * indexOfChild is a direct-child shortcut before recursion. A non-ViewGroup matches only
     * itself.
     */
    public final boolean containsView(final View view, final View view2) {
        if (view == view2) return true;
        if (view instanceof ViewGroup) {
            if (((ViewGroup) view).indexOfChild(view2) >= 0) return true;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                if (containsView(((ViewGroup) view).getChildAt(i), view2)) return true;
            }
        }
        return false;
    }

    /**
     * Exact match on the fully qualified runtime class name, checking the view itself and then
     * every descendant depth-first.
     */
    public final boolean containsClassNamed(final View view, final String s) {
        if (view.getClass().getName().equals(s)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                if (containsClassNamed(((ViewGroup) view).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    /**
     * Returns "" when no container is bound; otherwise a missing or empty tag is replaced by a
     * random UUID, so later calls return the same tag for that container.
     */
    public final String getOrAssignTag(final AdHolder adHolder) {
        if (adHolder.getContainer() == null) return "";
        final Object tag = adHolder.getContainer().getTag();
        if (tag == null || tag.equals("")) adHolder.getContainer().setTag(UUID.randomUUID().toString());
        return adHolder.getContainer().getTag().toString();
    }

    /**
     * The overlay list is checked once outside the lock for a cheap exit and again inside it,
     * since the list can change in between. A visible overlay is hidden when its simple class name
     * contains one string and its subtree holds a view whose class has another exact name.
     */
    public final void hideOverlayViews() {
        if (((AdRetryPolicy) createConfig()).retryLimit == 0) return;
        if (ActivityTracker.getCurrentActivity() == null) return;
        if (ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity()).isEmpty()) return;
        synchronized (lock) {
            final ArrayList views = ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity());
            if (!views.isEmpty()) {
                for (final View view : (ArrayList<View>) views) {
                    if (view.getClass().getSimpleName().contains(StringCipher.decode(new byte[]{}, new byte[]{})) && containsClassNamed(view, StringCipher.decode(new byte[]{}, new byte[]{})) && view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null placement; otherwise prefers getListener, then scans listenerMap by
     * key reference equality and caches the first non-null value through putListener before
     * returning it.
     */
    public final AdHandle findCachedAd(final AdPlacement adPlacement, final String s) {
        if (adPlacement == null) return null;
        ((AdRetryPolicy) createConfig()).getClass();
        if (getListener(adPlacement) != null) return getListener(adPlacement);
        for (final Map.Entry entry : (Set<Map.Entry>) (Set) listenerMap.entrySet()) {
            if (adPlacement == entry.getKey() && entry.getValue() != null) {
                putListener(adPlacement, (AdHandle) entry.getValue());
                return (AdHandle) entry.getValue();
            }
        }
        return null;
    }

    public final synchronized AdLoadAwareListener getPendingRequest(final String s) {
        return (AdLoadAwareListener) callbacks.get(s);
    }

    public final synchronized AdListener getAdListener(final AdPlacement adPlacement) {
        return (AdListener) adListeners.get(adPlacement);
    }

    /**
     * Compares the timer's elapsed time with the refresh interval. Example: interval 30000 and
     * elapsed 12000 cancel any old task and post a new one 18000 ms later; elapsed 31000 reloads
     * at once through resetAndShow. In the delayed branch the timer must be a BannerAdHolder, or
     * the cast throws.
     */
    public final void scheduleAdLoad(final AdHolder storedAdHolder, final String finalKey, final ElapsedTimer elapsedTimer) {
        if (elapsedTimer == null) return;
        AdsController.INSTANCE.isAdsEnabled();
        AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getClass();
        final long fetchRefreshInterval = fetchRefreshInterval();
        final long elapsedTime = elapsedTimer.getElapsedTime();
        if (elapsedTime >= fetchRefreshInterval) {
            final byte[] array = {};
            final byte[] array2 = {};
            int n = 0;
            int n2 = 0;
            while (n < array.length) {
                if (n2 >= 8) n2 = 0;
                array[n] ^= array2[n2];
                ++n;
                ++n2;
            }
            new String(array, StandardCharsets.UTF_8);
            resetAndShow(storedAdHolder, finalKey, elapsedTimer);
        } else {
            cancelScheduledTask((AdPlacement) storedAdHolder.placement);
            final BannerAdHolder bannerAdHolder = (BannerAdHolder) elapsedTimer;
            final ActionTask actionTask = new ActionTask(0, finalKey, this, storedAdHolder, bannerAdHolder);
            TaskScheduler.getInstance().postDelayed(actionTask, fetchRefreshInterval - elapsedTime);
            scheduledTasks.put((AdPlacement) storedAdHolder.placement, actionTask);
        }
    }

    /**
     * Detaches the bridge binding for the container's tag; no tag, an empty tag or a missing
     * bridge make it a no-op, and bridge exceptions are printed and swallowed.
     */
    public final void clearAdTag(final ViewGroup viewGroup) {
        if (viewGroup == null) return;
        if (viewGroup.getTag() == null) return;
        final String s = viewGroup.getTag().toString();
        final Activity currentActivity = ActivityTracker.getCurrentActivity();
        if (s == null) return;
        if (s.isEmpty()) return;
        final AdBridge bridge = ActivityTracker.bridge;
        if (bridge != null) {
            try {
                bridge.detach(currentActivity, s);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A missing holder or placement counts as expired; otherwise the age since getLoadedAt(1) is
     * compared with 3,000,000 ms, i.e. 50 minutes. Example: loaded 49 minutes ago gives 2,940,000,
     * so not expired.
     */
    public final boolean isExpired(final AdHolder adHolder) {
        if (adHolder == null) return true;
        if ((AdPlacement) adHolder.placement == null) return true;
        final long n = System.currentTimeMillis() - ((AdPlacement) adHolder.placement).getLoadedAt(1);
        ((AdRetryPolicy) createConfig()).getClass();
        return n >= 3_000_000L;
    }

    public final synchronized int getStatusCode(final String s) {
        if (statusCodes.get(s) == null) return 0;
        return (int) statusCodes.get(s);
    }

    /**
     * When spoof settings exist and their network is a known parameter, the long stored under that
     * key overwrites the config's retryDelayMillis; the new value persists for later calls.
     * Otherwise the last stored value is returned.
     */
    public final long fetchRefreshInterval() {
        final SpoofSettings spoofSettings = AdsController.INSTANCE.getSpoofSettings();
        if (spoofSettings != null) {
            final String network = spoofSettings.getNetwork();
            if (AnalyticsHelper.isKnownParam(network)) {
                final long a = ServiceLocator.getInstance().getLong(network);
                ((AdRetryPolicy) createConfig()).retryDelayMillis = a;
            }
        }
        return ((AdRetryPolicy) createConfig()).retryDelayMillis;
    }

    /**
     * Zeroing the timer fields restarts elapsed time for the next scheduleAdLoad comparison. The
     * holder is marked reload and fresh, then shown with the callback registered for the tag,
     * which may be null, and only when its container has a context.
     */
    public final void resetAndShow(final AdHolder adHolder, final String s, final ElapsedTimer elapsedTimer) {
        final byte[] array = {};
        final byte[] array2 = {};
        int n = 0;
        int n2 = 0;
        while (n < array.length) {
            if (n2 >= 8) n2 = 0;
            array[n] ^= array2[n2];
            ++n;
            ++n2;
        }
        new String(array, StandardCharsets.UTF_8);
        if (elapsedTimer != null) {
            elapsedTimer.accumulatedTime = 0L;
            elapsedTimer.startTime = 0L;
            elapsedTimer.running = false;
        }
        adHolder.reload = true;
        adHolder.fresh = true;
        final AdLoadAwareListener pendingRequest = getPendingRequest(s);
        final View container = adHolder.getContainer();
        if (container != null && container.getContext() != null) {
            showAd(container.getContext(), adHolder, pendingRequest);
        }
    }

    /**
     * Panel windows are skipped; each other window entry triggers a full hideOverlayViews pass
     * over the same overlay list.
     */
    public final void hideOverlaysIfAny() {
        final HashMap windowMap = ActivityTracker.getWindowMap(ActivityTracker.getCurrentActivity());
        if (!windowMap.isEmpty()) {
            for (final Map.Entry entry : (Set<Map.Entry>) windowMap.entrySet()) {
                if (((WindowManager.LayoutParams) entry.getKey()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                    continue;
                }
                hideOverlayViews();
            }
        }
    }

    /**
     * Casts this to BannerAdManager, so calling it on any other subclass throws
     * ClassCastException.
     */
    public final synchronized void removeLoadState(final AdPlacement adPlacement, final String s) {
        ((BannerAdManager) this).createConfig().getClass();
        loadStates.remove(adPlacement);
    }

    /**
     * Linear scan comparing placements by reference; every stored holder must be non-null or the
     * dereference throws.
     */
    public final synchronized boolean hasViewHolderFor(final AdPlacement adPlacement) {
        for (final Map.Entry entry : (Set<Map.Entry>) viewHolders.entrySet()) {
            if ((AdPlacement) ((AdHolder) entry.getValue()).placement == adPlacement) {
                return true;
            }
        }
        return false;
    }

    public final synchronized boolean isLoadedOrLoading(final String s) {
        return getStatusCode(s) == 2 || getStatusCode(s) == 3;
    }

    /**
     * The current activity is dereferenced directly, so it must be non-null here.
     */
    public final void hideOverlaysWhenDrawerOpen() {
        final DrawerLayout drawerLayout = findDrawerLayout(ActivityTracker.getCurrentActivity().getWindow().getDecorView());
        if (drawerLayout != null && (drawerLayout.isDrawerOpen(GravityCompat.START) || drawerLayout.isDrawerOpen(GravityCompat.END))) {
            hideOverlayViews();
        }
    }

    /**
     * Removes the placement's entry from the inherited listener storage; like removeLoadState it
     * needs this to be a BannerAdManager.
     */
    public final synchronized void releaseAd(final AdPlacement adPlacement, final String tag) {
        ((BannerAdManager) this).createConfig().getClass();
        removeListener(adPlacement);
    }

    /**
     * Treats the keyboard as shown when the decor view is more than 200 px taller than the visible
     * frame. Example: decor height 2000 and frame 0..1200 give 800, so overlays are hidden.
     */
    public final void hideOverlaysOnKeyboard() {
        if (ActivityTracker.getCurrentActivity() != null && ActivityTracker.getCurrentActivity().getWindow() != null) {
            final View decorView = ActivityTracker.getCurrentActivity().getWindow().getDecorView();
            final Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (decorView.getHeight() - (rect.bottom - rect.top) > 200) {
                hideOverlayViews();
            }
        }
    }

    public final synchronized void removeTag(final AdPlacement key) {
        tagsByKey.remove(key);
    }

    /**
     * Drops the placement's tag the same way removeTag does, under the same instance lock as the
     * other tag accessors.
     */
    @Override
    public final void onRequestPrepared(AdPlacement key) {
        synchronized (this) {
            tagsByKey.remove(key);
        }
    }

    public final synchronized void putTag(final AdPlacement key, final String value) {
        tagsByKey.put(key, value);
    }

    public final synchronized void removeCallback(final String s) {
        callbacks.remove(s);
    }

    public final synchronized void removeAdListener(final AdPlacement adPlacement) {
        adListeners.remove(adPlacement);
    }

    public final synchronized void removeStatusCode(final String s) {
        statusCodes.remove(s);
    }

    /**
     * Cancels the posted task, then forgets it, so the next scheduleAdLoad for this placement
     * starts with no pending task; a placement with nothing scheduled is a no-op.
     */
    public final synchronized void cancelScheduledTask(final AdPlacement adPlacement) {
        if (scheduledTasks.get(adPlacement) != null) {
            final byte[] array = {};
            final byte[] array2 = {};
            final int length = array.length;
            final int length2 = array2.length;
            int n = 0;
            int n2 = 0;
            while (n < length) {
                if (n2 >= length2) n2 = 0;
                array[n] ^= array2[n2];
                ++n;
                ++n2;
            }
            new String(array, StandardCharsets.UTF_8);
            TaskScheduler.getInstance().cancel((Runnable) scheduledTasks.get(adPlacement));
            scheduledTasks.remove(adPlacement);
        }
    }
}
