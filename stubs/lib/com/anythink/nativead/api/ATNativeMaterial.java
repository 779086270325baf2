// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.nativead.api;

/**
 * The texts of a self-render native ad.
 */
public class ATNativeMaterial {
    /** Interaction type of an ad whose click opens a page (not an app download). */
    public static final int INTERACTION_TYPE_BROWSER = 0;

    public String getTitle() {
        return "精选出行服务";
    }

    public String getDescriptionText() {
        return "这是一条示例广告，点击了解详情。";
    }

    public String getCallToActionText() {
        return "查看详情";
    }

    public int getNativeAdInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }
}
