// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

/**
 * Loads at once; show() plays no video but reports a full play: start, end, reward, close.
 */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoExListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics are not kept, so this does nothing. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    /** User data is ignored by the placeholder. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /** Placeholder ads download nothing, so this listener is never called. */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /** The app only passes null; nothing is stored. */
    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void load() {
        ATRewardVideoAutoAd.markLoaded(placementId);
        if (sourceStatusListener != null) {
            sourceStatusListener.onAdSourceLoaded(newAdInfo());
        }
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        ATRewardVideoExListener l = listener;
        if (l == null) {
            return;
        }
        ATAdInfo adInfo = newAdInfo();
        l.onRewardedVideoAdPlayStart(adInfo);
        l.onRewardedVideoAdPlayEnd(adInfo);
        l.onReward(adInfo);
        l.onRewardedVideoAdClosed(adInfo);
    }

    private ATAdInfo newAdInfo() {
        return new ATAdInfo(placementId, "rewarded_video", 10.0);
    }
}
