/*
 * Keeps banner ad containers visible only when nothing covers them. It tracks a state per tag, a
 * slot per tag and a list of tags it has hidden itself. tryShow reads retryLimit from the config
 * as a mode: 0 turns everything off, 1 checks extra windows and falls back to the drawer check, 2
 * checks only the drawer, and 3 checks only windows. hideIfCovered and updateVisibility add a tag
 * to hiddenTags when they set its view to GONE and remove it when they make the view visible
 * again, which lets tryShow revisit hidden containers. scheduleShow holds showNow back until
 * retryDelayMillis has elapsed, keeping one delayed task per placement so that cancelPending can
 * drop it.
 */
package app.ads4;

import app.ads.startup.AdController;

import ads.model.SessionState;

import ads.config.AdRetryPolicy;
import ads.config.AdHandle;
import ads.config.AdLoadAwareListener;
import ads.config.ElapsedTimer;
import ads.config.AdControllerHolder;

import ads.model.AdHolder;

import app.billing.AdPlacement;

import ads.base.AdAdapterBase;
import ads.base.AdLoadCallback2;
import ads.base.ActionTask;
import ads.base.DrawListener;

import ads.banner.BannerAd;
import ads.banner.BannerEventListener;
import ads.banner.BannerManager;

import ads.host.AdHost;
import cipher.StringCipher;
import bridge.AdBridge;
import tracking.ActivityTracker;
import app.scheduler.TaskScheduler;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class DrawerOverlayGuard extends AdAdapterBase implements AdHost {
    /**
     * Maps a tag to an Integer state. getState reads a missing tag as 0, tryShow acts only on
     * state 1, and isActiveState accepts 2 or 3.
     */
    public final ArrayMap stateMap;
    /**
     * Maps a placement to its tracked tag string. Both removeTag and onRequestPrepared clear the
     * entry.
     */
    public final ArrayMap tagMap;
    /**
     * Maps a tag to its AdHolder. containsSlotFor scans the values, comparing placements by
     * identity.
     */
    public final HashMap slotMap;
    public final HashMap listeners;
    /**
     * Maps a tag to a load callback. getSlotConfig reads it back with a cast to
     * ads.config.AdLoadCallback2, and showNow passes the result to showAd.
     */
    public final ArrayMap bannerMap;
    /**
     * Maps a placement to the delayed ActionTask posted by scheduleShow. There is at most one per
     * placement, because scheduleShow cancels any existing task before it posts a new one.
     */
    public final HashMap pendingTasks2 = new HashMap<>();
    /**
     * Work queue for drainQueue. Each call clears it and refills it from the config.
     */
    public final ArrayList pendingSessions = new ArrayList<>();
    /**
     * Tags whose containers this class set to GONE. Every add is guarded by contains, so the list
     * holds no duplicates.
     */
    public final ArrayList hiddenTags = new ArrayList<>();
    /**
     * Held through a WeakReference, so storing it here does not keep the listener reachable.
     */
    public WeakReference listenerRef = null;
    /**
     * Maps a placement to an Integer mode. getMode returns -1 when no entry exists.
     */
    public final ArrayMap modes = new ArrayMap<>();
    /**
     * Checked and set under lock. A tryShow that starts while a pass is running, for example
     * re-entrantly on the same thread, skips its pass entirely.
     */
    public boolean busy = false;

    public DrawerOverlayGuard() {
        super(1);
        new ArrayMap<>();
        this.slotMap = new HashMap<>();
        this.listeners = new HashMap<>();
        this.bannerMap = new ArrayMap<>();
        new ArrayMap<>();
        this.tagMap = new ArrayMap<>();
        this.stateMap = new ArrayMap<>();
    }

    /**
     * Depth-first pre-order search that returns the first DrawerLayout found. If one drawer is
     * nested inside another, the outer one wins. Returns null for a null view or when the tree has
     * no drawer.
     */
    public final DrawerLayout findDrawer(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof DrawerLayout) {
            return (DrawerLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DrawerLayout result = findDrawer(group.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * bannerTag is never consulted, so modes are stored per placement only.
     */
    public final synchronized int getMode(AdPlacement adUnit, String bannerTag) {
        createConfig().getClass();
        if (modes.get(adUnit) == null) {
            return -1;
        }
        return (Integer) modes.get(adUnit);
    }

    public final synchronized void putListener(AdPlacement adUnit, BannerEventListener listener) {
        if (listeners != null) {
            listeners.put(adUnit, listener);
        }
    }

    /**
     * Overwrites any earlier mode for the placement. bannerTag plays no part.
     */
    public final synchronized void putMode(AdPlacement adUnit, String bannerTag, int i) {
        createConfig().getClass();
        modes.put(adUnit, Integer.valueOf(i));
    }

    /**
     * Does nothing unless the mode is nonzero, an activity is current, a slot exists for id and
     * that tag's state is 1.
     */
    public final void tryShow(ViewGroup viewGroup, String id) {
        if (((AdRetryPolicy) createConfig()).retryLimit == 0) {
            return;
        }
        if (ActivityTracker.getCurrentActivity() == null || viewGroup == null) {
            return;
        }
        AdHolder slot = getSlot(id);
        if (slot == null) {
            return;
        }
        // Only the first container seen for a slot is recorded. Later calls keep that container
        // and ignore viewGroup.
        if (slot.getContainer() == null) {
            slot.containerRef = new WeakReference<>(viewGroup);
        }
        if (getState(id) != 1) {
            return;
        }
        // A GONE view reports isShown false. Without the hiddenTags exception, a container hidden
        // here could never be checked again and restored.
        if (!hiddenTags.contains(id) && !slot.getContainer().isShown()) {
            return;
        }
        synchronized (lock) {
            if (!busy) {
                busy = true;
                int mode = ((AdRetryPolicy) createConfig()).retryLimit;
                // Mode 1 runs the window check when extra windows exist and the drawer check
                // otherwise. Mode 2 runs only the drawer check, and mode 3 only the window check.
                // Any other value does nothing but still clears busy.
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            HashMap windows = ActivityTracker.getWindowMap(ActivityTracker.getCurrentActivity());
                            if (!windows.isEmpty()) {
                                hideIfCovered(windows, slot.getContainer(), id);
                            }
                            windows.clear();
                        }
                    } else {
                        updateVisibility(ActivityTracker.getCurrentActivity(), slot.getContainer(), id);
                    }
                } else {
                    HashMap windows = ActivityTracker.getWindowMap(ActivityTracker.getCurrentActivity());
                    if (!windows.isEmpty()) {
                        hideIfCovered(windows, slot.getContainer(), id);
                    } else {
                        updateVisibility(ActivityTracker.getCurrentActivity(), slot.getContainer(), id);
                    }
                    windows.clear();
                }
                busy = false;
            }
        }
    }

    /**
     * Asks the bridge to detach the current activity's registration for this view's tag.
     * attachBannerView calls this before attaching, so the detach always comes first. Exceptions
     * are printed and not rethrown.
     */
    public final void notifyTagShown(final ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getTag() != null) {
            String tag = viewGroup.getTag().toString();
            Activity activity = ActivityTracker.getCurrentActivity();
            if (tag != null && !tag.isEmpty()) {
                final AdBridge reporter = ActivityTracker.bridge;
                if (reporter != null) {
                    try {
                        reporter.detach(activity, tag);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns "" when the slot has no container. A missing or empty tag is replaced with a random
     * UUID, so a second call returns the same tag as the first. The container's tag then serves as
     * its key for other lookups.
     */
    public final String ensureTag(AdHolder adsSlot) {
        if (adsSlot.getContainer() == null) {
            return "";
        }
        if (adsSlot.getContainer().getTag() == null || adsSlot.getContainer().getTag().equals("")) {
            adsSlot.getContainer().setTag(UUID.randomUUID().toString());
        }
        return adsSlot.getContainer().getTag().toString();
    }

    public final synchronized AdHolder getSlot(String str) {
        return (AdHolder) this.slotMap.get(str);
    }

    /**
     * True when view2 is view itself or appears anywhere below it. The indexOfChild check catches
     * direct children before any recursion starts.
     */
    public final boolean containsView(View view, View view2) {
        if (view == view2) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.indexOfChild(view2) >= 0) {
                return true;
            }
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (containsView(viewGroup.getChildAt(i), view2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans the extra windows. A window of type 1000 (TYPE_APPLICATION_PANEL) whose visible rect
     * overlaps the container ends the scan, and the container is hidden. Any other window that
     * contains the container makes it visible and clears its tag from hiddenTags. If no entry
     * decides, including when the map is empty, the container is hidden.
     */
    public final void hideIfCovered(HashMap hashMap, View view, String str) {
        if (!hashMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                if (((WindowManager.LayoutParams) entry.getKey()).type == 1000) {
                    View view2 = (View) entry.getValue();
                    Rect rect = new Rect();
                    view2.getGlobalVisibleRect(rect);
                    Rect rect2 = new Rect();
                    view.getGlobalVisibleRect(rect2);
                    if (Rect.intersects(rect, rect2)) {
                        break;
                    }
                } else if (containsView((View) entry.getValue(), view)) {
                    hiddenTags.remove(str);
                    view.setVisibility(0);
                    return;
                }
            }
        }
        if (!hiddenTags.contains(str)) {
            hiddenTags.add(str);
        }
        view.setVisibility(8);
    }

    /**
     * Returns null when no tag is stored for the placement.
     */
    public final synchronized String getTagOf(AdPlacement adUnit) {
        return (String) this.tagMap.get(adUnit);
    }

    /**
     * Compares the fully qualified class name exactly, checking the root first and then its
     * subtree depth-first.
     */
    public final boolean containsClassNamed(View view, String str) {
        if (view.getClass().getName().equals(str)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (containsClassNamed(viewGroup.getChildAt(i), str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null timer does nothing. If retryDelayMillis has already elapsed, the ad is shown at once.
     * Otherwise the ad is posted for the remaining time. For example, a delay of 30000 ms with
     * 12000 ms elapsed schedules the task 18000 ms later.
     */
    public final void scheduleShow(AdHolder adsSlot, String str, ElapsedTimer elapsedTimer) {
        if (elapsedTimer == null) {
            return;
        }
        AdController.INSTANCE.isAdsEnabled();
        AdControllerHolder.EMPTY_INSTANCE.getSpoofSettings().getClass();
        long j = ((AdRetryPolicy) createConfig()).retryDelayMillis;
        long elapsedTime = elapsedTimer.getElapsedTime();
        if (elapsedTime >= j) {
            byte[] encoded = new byte[]{};
            byte[] key = new byte[]{};
            int index = 0;
            int keyIndex = 0;
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(encoded, StandardCharsets.UTF_8);
            showNow(adsSlot, str, elapsedTimer);
            return;
        }
        // Cancelling first keeps only one delayed show per placement.
        cancelPending((AdPlacement) adsSlot.placement);
        // In the delayed case the timer must be a BannerAd, or this cast throws.
        BannerAd bannerAd = (BannerAd) elapsedTimer;
        ActionTask task = new ActionTask(1, str, this, adsSlot, bannerAd);
        TaskScheduler.getInstance().postDelayed(task, j - elapsedTime);
        this.pendingTasks2.put((AdPlacement) adsSlot.placement, task);
    }

    public final synchronized void removeTag(AdPlacement adUnit) {
        this.tagMap.remove(adUnit);
    }

    /**
     * Only the placement is used as the key. str is ignored.
     */
    public final synchronized void removeMode(AdPlacement adUnit, String str) {
        ((BannerManager) this).createConfig().getClass();
        modes.remove(adUnit);
    }

    public final synchronized void removeListener2(AdPlacement adUnit) {
        this.listeners.remove(adUnit);
    }

    public final synchronized void removeConfig(String str) {
        this.bannerMap.remove(str);
    }

    public final synchronized void removeState(String str) {
        this.stateMap.remove(str);
    }

    public final synchronized void putTag(AdPlacement adUnit, String trackedTag) {
        this.tagMap.put(adUnit, trackedTag);
    }

    /**
     * True only for states 2 and 3. An unknown tag reads as 0, so it counts as inactive.
     */
    public final synchronized boolean isActiveState(String str) {
        if (getState(str) != 2) {
            if (getState(str) != 3) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets a view to GONE only if three things hold: its simple class name contains the first
     * decoded string, its subtree holds a class with the second decoded name, and it is currently
     * visible. These views are not recorded in hiddenTags, and nothing in this class makes them
     * visible again.
     */
    public final void hideOverlays() {
        if (((AdRetryPolicy) createConfig()).retryLimit == 0) {
            return;
        }
        if (ActivityTracker.getCurrentActivity() == null) {
            return;
        }
        if (ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity()).isEmpty()) {
            return;
        }
        synchronized (lock) {
            // The overlay list is fetched again under lock rather than reusing the result of the
            // earlier emptiness check.
            ArrayList captured = ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity());
            if (!captured.isEmpty()) {
                final Iterator iterator = captured.iterator();
                while (iterator.hasNext()) {
                    final View v = (View) iterator.next();
                    if (v.getClass()
                            .getSimpleName()
                            .contains(StringCipher.decode(new byte[]{}, new byte[]{}))
                            && containsClassNamed(v, StringCipher.decode(new byte[]{}, new byte[]{}))
                            && v.getVisibility() == 0) {
                        v.setVisibility(8);
                    }
                }
            }
        }
    }

    /**
     * Preparing a new request for a placement drops its tracked tag, with the same effect as
     * removeTag.
     */
    @Override
    public final void onRequestPrepared(AdPlacement adUnit) {
        synchronized (this) {
            this.tagMap.remove(adUnit);
        }
    }

    /**
     * Requires a current activity, since its window is read without a null check. 8388611 and
     * 8388613 are Gravity.START and Gravity.END.
     */
    public final void hideIfDrawerOpen() {
        DrawerLayout drawer = findDrawer(ActivityTracker.getCurrentActivity().getWindow().getDecorView());
        if (drawer != null) {
            if ((drawer.isDrawerOpen(8388611) || drawer.isDrawerOpen(8388613))) {
                hideOverlays();
            }
        }
    }

    /**
     * Calls hideOverlays once for each window that is not of type 1000, so several such windows
     * repeat the hide pass. Windows of type 1000 are skipped.
     */
    public final void checkOverlays() {
        HashMap windows = ActivityTracker.getWindowMap(ActivityTracker.getCurrentActivity());
        if (!windows.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) windows.entrySet()) {
                if (((WindowManager.LayoutParams) entry.getKey()).type == 1000) {
                    continue;
                } else {
                    hideOverlays();
                }
            }
        }
    }

    public final void checkKeyboard() {
        if (ActivityTracker.getCurrentActivity() != null) {
            if (ActivityTracker.getCurrentActivity().getWindow() != null) {
                final View decor = ActivityTracker.getCurrentActivity().getWindow().getDecorView();
                final Rect frame = new Rect();
                // The visible display frame leaves out screen areas covered by system UI, such as
                // the soft keyboard.
                decor.getWindowVisibleDisplayFrame(frame);
                // A large gap between the window and its visible frame means the soft keyboard is up
                if (decor.getHeight() - (frame.bottom - frame.top) > 200) {
                    // Example: a decor height of 2000 with a frame from 80 to 1300 gives 2000 -
                    // 1220 = 780, which is over the 200 px threshold.
                    hideOverlays();
                }
            }
        }
    }


    /**
     * Subclasses perform the request for the session and report the outcome through the callback.
     */
    public abstract void dispatchRequest(SessionState params, AdLoadAwareListener callback);

    /**
     * Wraps onComplete in an AdLoadCallback2 bound to this object with the argument 1, then hands
     * it to dispatchRequest.
     */
    public final void dispatchWith(SessionState params, Runnable onComplete) {
        this.dispatchRequest(params, new AdLoadCallback2(this, onComplete, 1));
    }

    /**
     * Hides the container only when all of the following hold: a DrawerLayout contains it, a
     * drawer is open, and it is not inside the first child whose absolute gravity is a side
     * gravity. In every other case the container is made visible. An ad placed in the open drawer
     * panel therefore stays visible, while one in the content behind it is hidden.
     */
    public final void updateVisibility(Activity activity, View currentTagView, String currentTag) {
        DrawerLayout drawer = this.findDrawer(activity.getWindow().getDecorView());
        if (drawer != null && this.containsView(drawer, currentTagView)
                && (drawer.isDrawerOpen(8388611) || drawer.isDrawerOpen(8388613))) {
            boolean insideDrawer;
            // The labeled block lets a matching child set insideDrawer and skip the false default
            // below.
            search:
            {
                try {
                    byte[] encoded = new byte[]{};
                    byte[] key = new byte[]{};
                    int keyIndex = 0;
                    int index = 0;
                    while (index < encoded.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    // Each child's absolute gravity is read by reflection, through a method whose
                    // name is the decoded string and which takes a View argument.
                    Method declaredMethod = DrawerLayout.class.getDeclaredMethod(new String(encoded, StandardCharsets.UTF_8), View.class);
                    declaredMethod.setAccessible(true);
                    for (int i = 0; i < drawer.getChildCount(); i++) {
                        View child = drawer.getChildAt(i);
                        int value = ((Integer) declaredMethod.invoke(drawer, child)).intValue();
                        // left, start, right or end gravity
                        if (value == 3 || value == 8388611 || value == 5 || value == 8388613) {
                            // Only the first child with a side gravity is examined. Any later
                            // drawer child is not checked.
                            insideDrawer = this.containsView(child, currentTagView);
                            break search;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no child has a side gravity or when the reflection call throws.
                // Either way the container counts as outside the drawer and is hidden.
                insideDrawer = false;
            }

            if (!insideDrawer) {
                if (!this.hiddenTags.contains(currentTag)) {
                    this.hiddenTags.add(currentTag);
                }

                currentTagView.setVisibility(8);
                return;
            }
        }

        // Reached when there is no drawer, the drawer does not contain the view, no drawer is
        // open, or the view sits inside the drawer panel.
        this.hiddenTags.remove(currentTag);
        currentTagView.setVisibility(0);
    }

    /**
     * Returns at once when the mode is 0. Requires a non-empty tag on the view. Detaches any
     * earlier registration for that tag, then attaches a DrawListener built from this manager, the
     * tag and the view.
     */
    public final void attachBannerView(final ViewGroup bannerView) {
        AdController.INSTANCE.isAdsEnabled();
        // Calling this on a subclass that is not a BannerManager throws ClassCastException here.
        BannerManager manager = (BannerManager) this;
        if (manager.createConfig().retryLimit == 0) {
            return;
        }
        if (bannerView != null && bannerView.getTag() != null) {
            String tag = bannerView.getTag().toString();
            if (!tag.isEmpty()) {
                this.notifyTagShown(bannerView);
                DrawListener listener = new DrawListener(manager, tag, bannerView, 1);
                Activity activity = ActivityTracker.getCurrentActivity();
                if (!tag.isEmpty()) {
                    AdBridge reporter = ActivityTracker.bridge;
                    if (reporter != null) {
                        try {
                            reporter.attach(activity, tag, listener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    /**
     * Clears pendingSessions. If the config holds no sessions, onComplete runs at once. Otherwise
     * all sessions are copied and the first is dispatched. For example, with three sessions the
     * first is dispatched and two stay in pendingSessions.
     */
    public final void drainQueue(final Runnable onComplete) {
        byte[] encoded = new byte[]{};
        byte[] key = new byte[]{};
        int index = 0;
        int keyIndex = 0;
        while (index < encoded.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(encoded, StandardCharsets.UTF_8);
        final ArrayList queue = this.pendingSessions;
        queue.clear();
        if (((AdRetryPolicy) this.createConfig()).listeners.isEmpty()) {
            onComplete.run();
        } else {
            queue.addAll(((AdRetryPolicy) this.createConfig()).listeners);
            this.dispatchWith((SessionState) queue.remove(0), onComplete);
        }
    }

    /**
     * A tag with no stored state reads as 0.
     */
    public final synchronized int getState(String tag) {
        return this.stateMap.get(tag) == null ? 0 : (Integer) this.stateMap.get(tag);
    }

    public final synchronized void putState(final String tag, final int state) {
        this.stateMap.put(tag, state);
    }

    public final synchronized void putSlot(final String tag, final AdHolder adapter) {
        this.slotMap.put(tag, adapter);
    }

    /**
     * Resets the timer to zero and stopped, and marks the slot for reload and as fresh. It then
     * shows the ad with the callback stored under the tag, which may be null. Nothing is shown if
     * the container or its context is missing.
     */
    public final void showNow(final AdHolder adapter, final String tag, final ElapsedTimer timeTracker) {
        byte[] encoded = new byte[]{};
        byte[] key = new byte[]{};
        int index = 0;
        int keyIndex = 0;
        while (index < encoded.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(encoded, StandardCharsets.UTF_8);
        if (timeTracker != null) {

            timeTracker.accumulatedTime = 0L;
            timeTracker.startTime = 0L;
            timeTracker.running = false;
        }

        adapter.reload = true;
        adapter.fresh = true;
        ads.config.AdLoadCallback2 slotConfig = this.getSlotConfig(tag);
        View adView = adapter.getContainer();
        if (adView != null && adView.getContext() != null) {
            this.showAd(adView.getContext(), adapter, slotConfig);
        }
    }

    /**
     * Callbacks stored here must also be ads.config.AdLoadCallback2, because getSlotConfig casts
     * to that type.
     */
    public final synchronized void putBanner(final String tag, final AdLoadAwareListener callback) {
        if (this.bannerMap != null) {
            this.bannerMap.put(tag, callback);
        }

    }

    public final synchronized void setListener(final AdLoadAwareListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Compares placements by reference, so an equal but distinct placement object does not match.
     */
    public final synchronized boolean containsSlotFor(final AdPlacement adUnit) {
        Iterator it = slotMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            if ((AdPlacement) ((AdHolder) e.getValue()).placement == adUnit) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the cached listener for the placement if there is one. Otherwise it searches
     * listenerMap for an entry with this exact placement object and a non-null value, caches that
     * value through putListener and returns it. Returns null for a null placement or when no entry
     * matches. tag is ignored.
     */
    public final AdHandle resolveAd(AdPlacement adUnit, String tag) {
        if (adUnit == null) {
            return null;
        }
        createConfig().getClass();
        if (getListener(adUnit) != null) {
            return getListener(adUnit);
        } else {
            Iterator iterator = this.listenerMap.entrySet().iterator();

            Map.Entry entry;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                entry = (Map.Entry) iterator.next();
            } while (adUnit != entry.getKey() || entry.getValue() == null);

            this.putListener(adUnit, (AdHandle) entry.getValue());
            return (AdHandle) entry.getValue();
        }
    }

    /**
     * Returns null when nothing is stored under the tag.
     */
    public final synchronized ads.config.AdLoadCallback2 getSlotConfig(final String tag) {
        return (ads.config.AdLoadCallback2) this.bannerMap.get(tag);
    }

    /**
     * True when the slot or its placement is null. Example: a placement loaded 40 minutes ago
     * gives 2,400,000 ms, which is under the limit, so the result is false.
     */
    public final boolean isStale(AdHolder adUnit) {
        boolean stale = true;
        if (adUnit != null && (AdPlacement) adUnit.placement != null) {
            long age = System.currentTimeMillis() - ((AdPlacement) adUnit.placement).getLoadedAt(4);
            createConfig().getClass();
            // 3000000 ms is 50 minutes
            if (age < 3000000L) {
                stale = false;
            }
        }
        return stale;
    }

    /**
     * Cancels the scheduled task with the scheduler and forgets it. Does nothing when no task is
     * pending for the placement.
     */
    public final synchronized void cancelPending(AdPlacement adUnit) {
        if (this.pendingTasks2.get(adUnit) != null) {
            byte[] encoded = new byte[]{};
            byte[] key = new byte[]{};
            int length = encoded.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            while (index < length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            new String(encoded, StandardCharsets.UTF_8);
            final Runnable result = (Runnable) pendingTasks2.get(adUnit);
            TaskScheduler.getInstance().cancel(result);
            pendingTasks2.remove(adUnit);
        }
    }

    /**
     * Delegates to the base class's removeListener for the placement. tag is unused.
     */
    public final synchronized void releaseMode(AdPlacement adUnit, String tag) {
        ((BannerManager) this).createConfig().getClass();
        removeListener(adUnit);
    }


}
