// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.rewardvideo.api;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Set<String> sLoadedPlacementIds = new HashSet<>();

    /** True once an ATRewardVideoAd of this placement has loaded. */
    public static boolean isAdReady(String placementId) {
        return sLoadedPlacementIds.contains(placementId);
    }

    static void markLoaded(String placementId) {
        sLoadedPlacementIds.add(placementId);
    }
}
