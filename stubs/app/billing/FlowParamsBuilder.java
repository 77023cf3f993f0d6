// Stand-in for Play Billing's purchase-flow params builder (obfuscated): the subscription-update options it holds.
package app.billing;

import params.UpdateOptions;

public final class FlowParamsBuilder {
    public UpdateOptions updateOptions;
}
