/*
 * An ad that can be loaded, shown and destroyed, exposing its unit id.
 */
package ads.config;

public interface AdHandle {
    AdTextSource getAd();
    void show();
    void load();
    void destroy();
    String getAdUnitId();
}
