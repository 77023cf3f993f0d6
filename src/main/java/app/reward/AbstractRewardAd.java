package app.reward;

import ads.config.AdHandle;

import app.io.RxUtils;

/**
 * Base for rewarded ad handles; it declares no members of its own.
 */
public abstract class AbstractRewardAd extends RxUtils implements AdHandle {

}
