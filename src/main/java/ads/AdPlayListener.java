/*
 * Listener for playback events. It extends AdListener2 directly and redeclares its eight
 * callbacks, giving a type separate from AdLifecycleListener with identical methods.
 */
package ads;

public interface AdPlayListener extends AdListener2 {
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
