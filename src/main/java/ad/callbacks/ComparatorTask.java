package ad.callbacks;

import java.util.Comparator;

import app.ads2.PromoItem;

/** Kind 1 orders promo items by their count (retryCount), lowest first. */
public final class ComparatorTask implements Comparator<Object> {
    public final int kind;

    public ComparatorTask(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((PromoItem) first).retryCount, ((PromoItem) second).retryCount);
    }
}
