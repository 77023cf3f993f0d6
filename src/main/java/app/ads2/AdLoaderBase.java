package app.ads2;

/**
 * Posted by a new PromoBanner: shows the item the banner picks. Kind 0 is the mode in which a
 * clicked banner stays empty (checked before posting), kind 1 every other mode.
 */
public final class AdLoaderBase implements Runnable {
    public final PromoBanner banner;
    public final int kind;

    public AdLoaderBase(PromoBanner banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void run() {
        PromoBanner promoBanner = this.banner;
        promoBanner.pendingRunnable = null;
        PromoItem item = PromoBanner.pickItem(promoBanner);
        if (item != null && promoBanner.views != null) {
            PromoBanner.render(promoBanner, item, promoBanner.views);
        }
    }
}
