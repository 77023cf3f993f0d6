package network;

import ads.config.AdRetryPolicy;

/** The part of the ad settings that lists the further ad sessions to prepare once the ad SDK is ready. */
public final class NetworkConfig extends AdRetryPolicy {
}
