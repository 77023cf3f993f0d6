package ads.model;

import android.view.ViewGroup;

import ads.config.AdFlags;

import app.billing.AdPlacement;

import java.lang.ref.WeakReference;

/** One banner slot: the placement and slot name it shows, the container it shows in, and its reload flags. */
public final class AdHolder extends AdFlags {
    public final BannerOptions options = new BannerOptions();
    public WeakReference<ViewGroup> containerRef;
    /** The next load replaces a banner that is still showing. */
    public boolean reload;
    /** The slot was bound to its container since the last load. */
    public boolean fresh;

    public AdHolder(AdPlacement placement, String slot, ViewGroup container, ViewGroup adContainer) {
        this.placement = placement;
        this.adUnitId = slot;
        this.containerRef = new WeakReference<>(adContainer != null ? adContainer : container);
    }

    public final ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    public final void release() {
        containerRef = null;
    }
}
