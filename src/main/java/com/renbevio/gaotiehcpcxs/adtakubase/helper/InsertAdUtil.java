/*
 * Shows one interstitial ad through AnyThink's auto-load API and reports its show. initInsert
 * checks the ad switch for this position and registers the app's interstitial placement for
 * auto-loading. It then shows the ad at once if one is ready, or tries a single time after two
 * seconds. Both listeners are final fields, so they already exist when initInsert passes them to
 * the SDK; they only log, except for the show callback, which calls BaseAdUtil.reportAdInfo.
 * onDestroy cancels the delayed show and removes the placement registration.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.adtaku.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class InsertAdUtil extends BaseAdUtil {
    private static final String TAG = "InsertAdUtil";
    private Activity mActivity;
    private Fragment mFragment;
    private final Handler mHandler = new Handler();

    /**
     * Keys are the placement ids this instance registered, and the values are always true and
     * never read. A repeated initInsert puts the same key again, so onDestroy removes each id only
     * once.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();

    public InsertAdUtil(Activity activity) {
        this.mActivity = activity;
    }

    public InsertAdUtil(Fragment fragment) {
        this.mFragment = fragment;
        this.mActivity = fragment.getActivity();
    }

    public void initInsert(AppAdEnum adEnum) {
        if (!LCAppcation.getInstance().isShowAd(adEnum)) {
            return;
        }
        initAutoLoad();
        // The delayed call does not check readiness again: after 2 s, showAd runs whether or not
        // an ad has loaded.
        if (isAdReady()) {
            showAd();
        } else {
            // mHandler is bound to the Looper of the thread that built this instance, such as the
            // main thread. onDestroy cancels the delayed task if the screen closes within 2 s.
            mHandler.postDelayed(this::showAd, 2000);
        }
    }

    private void initAutoLoad() {
        // The SDK init and listener registration run on every initInsert call, before the
        // placement id is added.
        ATInterstitialAutoAd.init(mActivity, null, autoLoadListener);
        String placementId = LCAppcation.interstitialAdId;
        // Recorded before it is handed to the SDK, so that onDestroy can remove exactly the ids
        // this instance added.
        mAutoLoadPlacementIdMap.put(placementId, true);
        ATInterstitialAutoAd.addPlacementId(placementId);
    }

    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError error) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + error.getFullErrorInfo());
        }
    };

    private boolean isAdReady() {
        return ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    private void showAd() {
        // Read again at show time, so it is the same id initAutoLoad registered only if
        // LCAppcation.interstitialAdId has not changed in between.
        String placementId = LCAppcation.interstitialAdId;

        //进入广告场景
        ATInterstitial.entryAdScenario(placementId, "interstitial_ad_show_1");

        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");//展示的场景id
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        // Besides autoEventListener, each show also gets a new AdRevenueListenerImpl.
        ATInterstitialAutoAd.show(mActivity, placementId, builder.build(), autoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    //广告展示回调
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Each show sends the server report and may step the complaint countdown in
            // BaseAdUtil.
            BaseAdUtil.reportAdInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError error) {
            Log.i(TAG, "onInterstitialAdVideoError:" + error.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };

    /**
     * Cancels a pending delayed show and removes only the placement ids this instance added to
     * auto-load.
     */
    public void onDestroy() {
        // Passing null clears every pending callback and message on this handler, which here can
        // only be the delayed showAd.
        mHandler.removeCallbacksAndMessages(null);
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }
    }

}
