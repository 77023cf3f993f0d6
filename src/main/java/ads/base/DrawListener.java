/*
 * Runs on every draw pass of the view tree it is registered on. First it asks the owner to request
 * or show an ad in the host group. If the owner's config has a non-zero retryLimit and the current
 * activity has overlay views, it then searches those views under the owner's lock for a visible
 * one whose class matches two names. When it finds one, it calls hide routines chosen by
 * retryLimit. Kind 0 follows this sequence with a DrawerAdManager, and any other kind follows it
 * with a BannerManager.
 */
package ads.base;

import ads.banner.BannerManager;
import ads.config.AdRequestManager;
import ads.config.AdRetryPolicy;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import tracking.ActivityTracker;

import cipher.StringCipher;

public final class DrawListener implements ViewTreeObserver.OnDrawListener  {

    /**
     * Decides how owner is cast in onDraw; an owner of the wrong class throws ClassCastException
     * on the first draw.
     */
    public final int kind;
    public final AdRequestManager owner;
    public final ViewGroup group;
    public final String tag;
    /**
     * Holds the same reference as group.
     */
    public final ViewGroup host;

    public DrawListener(AdRequestManager owner, String tag, ViewGroup group, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.group = group;
        this.tag = tag;
        this.host = group;
    }

    /**
     * Draw handling for DrawerAdManager owners; it also runs the overlay check after each request.
     */
    private final void refreshVisibility() {
        ((DrawerAdManager) owner).requestAd(host, tag);
        DrawerAdManager manager = (DrawerAdManager) owner;
        AdRetryPolicy config = (AdRetryPolicy) manager.createConfig();
        // A retryLimit of 0, no current activity or no overlay views all fall through the empty
        // branches, so only requestAd runs.
        if (config.retryLimit == 0) {

        } else if (ActivityTracker.getCurrentActivity() == null) {

        } else if (ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity()).isEmpty()) {

        } else {
            // The overlay list is fetched again and checked for empty inside the lock, because it
            // may differ from the earlier check.
            synchronized (manager.lock) {
                ArrayList<View> views =
                        ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity());
                if (views.isEmpty()) {
                    return;
                }
                boolean found = false;
                // One view must pass all three tests; the first match stops the search, and no
                // match ends the call without hiding anything.
                for (View view : views) {
                    // 查找类名匹配的View
                    if (view.getClass().getSimpleName().contains(
                            StringCipher.transform(new byte[]{}, new byte[]{})) &&
                            // 判断对象是否是这个类的实例
                            manager.containsClassNamed(view,
                                    StringCipher.transform(new byte[]{}, new byte[]{})) &&
                            // 判断是否是可见状态
                            view.getVisibility() == View.VISIBLE
                    ) {
                        // 满足条件
                        found = true;
                        break;
                    }
                }
                // 不满足条件
                if (!found) {
                    return;
                }
            }
            // The config is read again after the lock is released. A value of 1 runs all three
            // hide routines, 2 handles only the drawer, 3 only other overlays and 4 only the
            // keyboard; any other value, such as 5, does nothing.
            int retry = ((AdRetryPolicy) manager.createConfig()).retryLimit;
            if (retry != 1) {
                if (retry != 2) {
                    if (retry != 3) {
                        if (retry == 4) {
                            manager.hideOverlaysOnKeyboard();
                        }
                    } else {
                        manager.hideOverlaysIfAny();
                    }
                } else {
                    manager.hideOverlaysWhenDrawerOpen();
                }
            } else {
                manager.hideOverlaysOnKeyboard();
                manager.hideOverlaysIfAny();
                manager.hideOverlaysWhenDrawerOpen();
            }
        }
    }

    @Override
    public void onDraw() {
        // Only kind 0 goes to refreshVisibility; every other value takes the BannerManager path
        // below.
        switch (kind) {
            case 0: {
                refreshVisibility();
                break;
            }
            default: {
                // tryShow runs on every draw, before and independently of the overlay check.
                BannerManager bannerManager = (BannerManager) owner;
                bannerManager.tryShow(host, tag);
                BannerManager manager = (BannerManager) owner;
                AdRetryPolicy config = manager.createConfig();
                // Each of these empty branches ends onDraw after tryShow.
                if (config.retryLimit == 0) {

                } else if (ActivityTracker.getCurrentActivity() == null) {

                } else if (ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity()).isEmpty()) {

                } else {
                    // The list is fetched again under the manager's lock, the same way as in
                    // refreshVisibility.
                    synchronized (manager.lock) {
                        ArrayList<View> views =
                                ActivityTracker.getOverlayViews(ActivityTracker.getCurrentActivity());
                        if (views.isEmpty()) {
                            return;
                        }
                        boolean flag = false;
                        for (View view : views) {
                            if (view.getClass().getSimpleName().contains(
                                    StringCipher.transform(new byte[]{}, new byte[]{})) &&
                                    manager.containsClassNamed(view,
                                            StringCipher.transform(new byte[]{}, new byte[]{})) &&
                                    // 判断是否可见
                                    view.getVisibility() == View.VISIBLE
                            ) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            return;
                        }
                    }
                    // The mapping is the same as in refreshVisibility: 1 runs all three checks, 2
                    // the drawer, 3 the overlays and 4 the keyboard.
                    int retry = manager.createConfig().retryLimit;
                    if (retry != 1) {
                        if (retry != 2) {
                            if (retry != 3) {
                                if (retry == 4) {
                                    manager.checkKeyboard();
                                }
                            } else {
                                manager.checkOverlays();
                            }
                        } else {
                            manager.hideIfDrawerOpen();
                        }
                    } else {
                        manager.checkKeyboard();
                        manager.checkOverlays();
                        manager.hideIfDrawerOpen();
                    }
                }
            }
        }
    }
}
