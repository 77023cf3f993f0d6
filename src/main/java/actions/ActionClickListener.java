package actions;

import android.view.View;

import app.ads2.PromoBanner;
import app.ads2.PromoItem;

/** Click on a promo banner's action button (kind 1): opens the promoted item. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PromoBanner banner;
    public final PromoItem item;

    public ActionClickListener(int kind, PromoBanner banner, PromoItem item) {
        this.kind = kind;
        this.banner = banner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        banner.onItemClicked(item);
    }
}
