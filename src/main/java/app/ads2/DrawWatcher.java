/*
 * Runs on every draw pass to track whether a PromoBanner is on screen, and flips its shown flag
 * only when that changes. On the change to visible it clears UpdateInstaller's dirty flag and
 * refreshes, but only if the flag was set. On the change to hidden it always refreshes. Both
 * refreshes need a non-null list.
 */
package app.ads2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

public final class DrawWatcher implements ViewTreeObserver.OnDrawListener {
    public final PromoBanner banner;
    public final List list;

    public DrawWatcher(PromoBanner promoBanner, List list) {
        this.banner = promoBanner;
        this.list = list;
    }

    @Override
    public final void onDraw() {
        PromoBanner promoBanner = this.banner;
        List list = this.list;
        // Locks on this watcher so that two onDraw calls on the same instance can't both flip
        // shown.
        synchronized (this) {
            // The && tests isAttached first, so the container is asked about isShown only while
            // the banner is attached.
            if (promoBanner.isAttached() && ((ViewGroup) promoBanner.containerRef.get()).isShown()) {
                // Only the change from hidden to visible acts; later draws while visible do
                // nothing.
                if (!promoBanner.shown) {
                    promoBanner.shown = true;
                    if (UpdateInstaller.INSTANCE.dirty) {
                        UpdateInstaller.INSTANCE.dirty = false;
                        if (list != null) {
                            UpdateInstaller.INSTANCE.refresh();
                        }
                    }
                }
            } else if (promoBanner.shown) {
                promoBanner.shown = false;
                if (list != null) {
                    UpdateInstaller.INSTANCE.refresh();
                }
            }
        }
    }
}
