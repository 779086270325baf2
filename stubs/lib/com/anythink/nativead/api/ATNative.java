// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads one placeholder native ad per request, at once; getNativeAd hands it out and empties
 * the cache.
 */
public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdInfo cachedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Scenario statistics are not kept, so this does nothing. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** Sizes are ignored by the placeholder. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        cachedAd = new ATAdInfo(placementId, "native", 10.0);
        if (sourceStatusListener != null) {
            sourceStatusListener.onAdSourceLoaded(cachedAd);
        }
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(cachedAd != null);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (cachedAd != null) {
            caches.add(cachedAd);
        }
        return caches;
    }

    /** Returns the loaded ad and empties the cache, or null when nothing is loaded. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (cachedAd == null) {
            return null;
        }
        NativeAd nativeAd = new NativeAd(cachedAd);
        cachedAd = null;
        return nativeAd;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /** The app only passes null; nothing is stored. */
    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }
}
