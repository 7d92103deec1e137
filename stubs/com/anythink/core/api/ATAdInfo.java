// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.core.api.ATAdInfo: what a shown
// placeholder ad reports (no network, no revenue).
package com.anythink.core.api;

public class ATAdInfo {
    private static int shows;
    private final String placementId;
    private final String showId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
        this.showId = placementId + "-" + (++shows);
    }

    public String getNetworkName() {
        return "placeholder";
    }

    /**
     * Always 0 here, unlike the SDK, which reports the shown ad's eCPM.
     */
    public double getEcpm() {
        return 0.0;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", showId=" + showId + "}";
    }
}
