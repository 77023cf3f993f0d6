package ads.bridge;

import ads.model.DialogOwner;

import ads.config.AdTextSource;

import ads.config.ElapsedTimer;

import com.google.android.gms.ads.AdView;

import app.billing.MediationHandler;

/**
 * Wraps an {@link AdView} banner.
 */
public final class BannerAdHolder extends ElapsedTimer implements DialogOwner {

    public AdView adView;

    /**
     * Wraps a banner view.
     *
     * @param banner the banner view
     */
    public BannerAdHolder(AdView banner) {
        this.adView = banner;
    }

    /** {@inheritDoc} */
    @Override
    public AdTextSource getAd() {
        return new MediationHandler(this, 8);
    }

    /** {@inheritDoc} */
    @Override
    public void show() {
        System.currentTimeMillis();
    }

    /** {@inheritDoc} */
    @Override
    public void destroy() {
        // no-op
    }

    @Override
    public String getAdUnitId() {
        return adView != null ? adView.getAdUnitId() : null;
    }

    /** {@inheritDoc} */
    @Override
    public void load() {
        // no-op
    }
}
