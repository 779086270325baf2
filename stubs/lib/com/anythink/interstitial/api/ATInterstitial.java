// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.interstitial.api;

public class ATInterstitial {
    /** Scenario statistics are not kept, so this does nothing. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
