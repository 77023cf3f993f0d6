/*
 * Adds no methods, so implementers supply only onLoaded and onError.
 */
package ads.config;

public interface AdLoadAwareListener extends AdLoadCallback2 {
}
