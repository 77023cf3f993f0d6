// Stand-in for Google Mobile Ads' ResponseInfo: which adapter served an ad (none: the stand-in serves its own plain ads).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adUnitId;

    public ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public String toString() {
        return "{ \"Ad Unit\": \"" + adUnitId + "\", \"Mediation Adapter Class Name\": null }";
    }
}
