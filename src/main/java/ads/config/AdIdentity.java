/*
 * Plain holder of an ad id and name; both stay null until assigned.
 */
package ads.config;

public final class AdIdentity {
    public String adId;
    public String adName;
}
