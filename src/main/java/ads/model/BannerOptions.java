package ads.model;

/** Options a banner request carries beside its placement. */
public final class BannerOptions {
}
