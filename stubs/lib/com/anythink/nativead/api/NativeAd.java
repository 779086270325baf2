// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One loaded placeholder native ad, always self-render.
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATAdRevenueListener revenueListener;
    private ATNativeEventExListener eventListener;
    private boolean impressed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    /** The placeholder has no close button, so this listener is never called. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    /** Placeholder ads download nothing, so this listener is never called. */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /** Moves the self-render view (if any) out of its current parent into the container. */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        if (selfRenderView == null) {
            return;
        }
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        selfRenderView.setVisibility(View.VISIBLE);
        view.addView(selfRenderView);
    }

    /** The ad is now on screen: reports the impression once and wires the click views. */
    public void prepare(final ATNativeView view, ATNativePrepareInfo prepareInfo) {
        if (!impressed) {
            impressed = true;
            if (eventListener != null) {
                eventListener.onAdImpressed(view, adInfo);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(adInfo);
            }
        }
        if (prepareInfo == null) {
            return;
        }
        List<View> clickViews = new ArrayList<>();
        if (prepareInfo.getClickViewList() != null) {
            clickViews.addAll(prepareInfo.getClickViewList());
        }
        if (prepareInfo.getCtaView() != null) {
            clickViews.add(prepareInfo.getCtaView());
        }
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, adInfo);
                }
            });
        }
    }

    public void destory() {
        revenueListener = null;
        eventListener = null;
    }
}
