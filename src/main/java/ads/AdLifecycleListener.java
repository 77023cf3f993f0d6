/*
 * Extends AdListener2 and redeclares its eight ad callbacks unchanged; AdEventListener and
 * RewardAdListener build on this interface.
 */
package ads;

public interface AdLifecycleListener extends AdListener2 {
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
