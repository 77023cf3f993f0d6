// Stand-in for Play Billing's subscription-update params builder (obfuscated): the replacement mode and its flag.
package params;

public final class UpdateOptions {
    public int mode;
    public boolean enabled;
}
