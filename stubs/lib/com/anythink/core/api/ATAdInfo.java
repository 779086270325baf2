// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.core.api;

/**
 * Plain description of one placeholder ad; only simple fields, so it serialises with gson.
 */
public class ATAdInfo {
    private final String placementId;
    private final String adFormat;
    private final double ecpm;
    private final double publisherRevenue;

    public ATAdInfo(String placementId, String adFormat, double ecpm) {
        this.placementId = placementId;
        this.adFormat = adFormat;
        this.ecpm = ecpm;
        this.publisherRevenue = ecpm / 1000;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", adFormat=" + adFormat
                + ", ecpm=" + ecpm + ", publisherRevenue=" + publisherRevenue + "}";
    }
}
