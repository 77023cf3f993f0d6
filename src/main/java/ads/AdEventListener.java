/*
 * Callback contract for ad events. It extends AdLifecycleListener and redeclares the same eight
 * callbacks, each receiving the ad; the two failure callbacks also receive the AdException behind
 * the failure.
 */
package ads;

public interface AdEventListener extends AdLifecycleListener {
    @Override
    void onAdClicked(PlacementAdBase ad);

    @Override
    void onAdEnd(PlacementAdBase ad);

    @Override
    void onAdFailedToLoad(PlacementAdBase ad, AdException adError);

    @Override
    void onAdFailedToPlay(PlacementAdBase ad, AdException adError);

    @Override
    void onAdImpression(PlacementAdBase ad);

    @Override
    void onAdLeftApplication(PlacementAdBase ad);

    @Override
    void onAdLoaded(PlacementAdBase ad);

    @Override
    void onAdStart(PlacementAdBase ad);
}
