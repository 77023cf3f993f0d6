// Stand-in for the bundled Vungle SDK's loadable-ad interface that AdPlayer extends: whether an ad can play, and its load.
package ads;

public interface AdLoadable {
    Boolean canPlayAd();

    void load(String adMarkup);
}
