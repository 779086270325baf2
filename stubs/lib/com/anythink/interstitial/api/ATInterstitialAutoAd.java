// Stand-in for the AnyThink (TopOn) ad SDK, written for this app: only what the app calls; ads are local placeholders, no network.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Every added placement is "loaded" at once and stays ready; showing one opens a placeholder
 * dialog with a close button.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> sPlacementIds = new HashSet<>();
    private static ATInterstitialAutoLoadListener sLoadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sLoadListener = listener;
        if (placementIds != null) {
            for (String placementId : placementIds) {
                addPlacementId(placementId);
            }
        }
    }

    public static void addPlacementId(String placementId) {
        sPlacementIds.add(placementId);
        if (sLoadListener != null) {
            // Reports the load synchronously, inside this call, unlike the real SDK, which loads
            // over the network and calls back later.
            sLoadListener.onInterstitialAutoLoaded(placementId);
        }
    }

    public static void removePlacementId(String placementId) {
        sPlacementIds.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return sPlacementIds.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            final ATInterstitialAutoEventListener listener,
                            ATAdRevenueListener revenueListener) {
        if (activity == null || activity.isFinishing() || !isAdReady(placementId)) {
            return;
        }
        // The eCPM is fixed at 10, so the revenue callback always gets 10 / 1000 = 0.01. The real
        // SDK instead reports each ad's actual figures.
        final ATAdInfo adInfo = new ATAdInfo(placementId, "interstitial", 10.0);

        final Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextSize(24);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 48, 0, 48);
        content.addView(label);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialAdClose(adInfo);
            }
        });
        dialog.show();

        if (listener != null) {
            listener.onInterstitialAdShow(adInfo);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(adInfo);
        }
    }
}
