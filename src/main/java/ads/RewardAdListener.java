/*
 * Listener for rewarded ads: it repeats the eight callbacks of AdLifecycleListener and adds
 * onAdRewarded.
 */
package ads;

public interface RewardAdListener extends AdLifecycleListener {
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

    /**
     * The one callback not inherited from AdListener2; it receives only the ad, with no reward
     * details.
     */
    void onAdRewarded(PlacementAdBase ad);

    @Override
    void onAdStart(PlacementAdBase ad);
}
