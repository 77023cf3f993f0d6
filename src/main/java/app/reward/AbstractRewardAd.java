/*
 * Empty base that lets rewarded ad wrappers be used as AdHandle.
 */
package app.reward;

import ads.config.AdHandle;


public abstract class AbstractRewardAd implements AdHandle {

}
