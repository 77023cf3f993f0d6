/*
 * Base set of eight ad callbacks covering load, start, impression, click, leaving the app and end,
 * plus load and play failures that carry an AdException.
 */
package ads;

public interface AdListener2 {
    void onAdClicked(PlacementAdBase ad);

    void onAdEnd(PlacementAdBase ad);

    void onAdFailedToLoad(PlacementAdBase ad, AdException adError);

    void onAdFailedToPlay(PlacementAdBase ad, AdException adError);

    void onAdImpression(PlacementAdBase ad);

    void onAdLeftApplication(PlacementAdBase ad);

    void onAdLoaded(PlacementAdBase ad);

    void onAdStart(PlacementAdBase ad);
}
