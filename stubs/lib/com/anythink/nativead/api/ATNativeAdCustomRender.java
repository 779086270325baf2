// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * Lets a banner draw its own ad view; returning null keeps the default placeholder.
 */
public interface ATNativeAdCustomRender {
    View renderAdView(Context context, ATAdInfo adInfo);
}
