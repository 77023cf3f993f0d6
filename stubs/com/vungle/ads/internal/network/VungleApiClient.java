// Stand-in for a Vungle SDK service (com.vungle.ads.internal.network.VungleApiClient) that the bundled providers ask the service locator for; none of its members is called.
package com.vungle.ads.internal.network;

public class VungleApiClient {
}
