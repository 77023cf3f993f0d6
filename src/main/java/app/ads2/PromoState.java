package app.ads2;

/**
 * The promo banners' place in the promo list for this run of the app, one for each banner mode
 * (-1: not picked yet, the next banner reads the stored place and moves on from it).
 */
public final class PromoState {
    public static final PromoState INSTANCE = new PromoState();

    public int primaryIndex = -1;
    public int secondaryIndex = -1;

    /** A promo was opened: the next banners move on to the next item. */
    public final void onPromoClicked() {
        primaryIndex = -1;
        secondaryIndex = -1;
    }
}
