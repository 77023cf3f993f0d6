/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package ads.config;

public interface AdMarker {
}
