// Stand-in for Play Billing's builder of a result with its purchase token (obfuscated; the renamer called it AdPlacement in BillingData).
package app.billing;

public final class BillingDataBuilder {
    public Object result;
    public Object token;
}
