// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

/**
 * Banner container; loadAd puts a placeholder "广告" view in it at once.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATNativeAdCustomRender customRender;

    public ATBannerView(Context context) {
        super(context);
    }

    /** Scenario statistics are not kept, so this does nothing. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** The placeholder ignores show settings. */
    public void setShowConfig(ATShowConfig showConfig) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /** Sizes are ignored: the placeholder fills the container. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender customRender) {
        this.customRender = customRender;
    }

    public void loadAd() {
        ATAdInfo adInfo = new ATAdInfo(placementId, "banner", 10.0);
        View adView = customRender != null ? customRender.renderAdView(getContext(), adInfo) : null;
        if (adView == null) {
            TextView label = new TextView(getContext());
            label.setText("广告");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            adView = label;
        }
        removeAllViews();
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onBannerLoaded();
            listener.onBannerShow(adInfo);
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
