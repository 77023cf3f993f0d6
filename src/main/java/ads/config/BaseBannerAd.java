/*
 * Adds nothing, inheriting the request fields and eligibility check of BaseAdRequest.
 */
package ads.config;

public abstract class BaseBannerAd extends BaseAdRequest {
}
