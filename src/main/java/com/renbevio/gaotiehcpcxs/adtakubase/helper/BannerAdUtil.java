/*
 * Builds an AnyThink banner view inside a FrameLayout supplied by the caller, configures it,
 * starts a load, and passes each show to BaseAdUtil.reportAdInfo. initBanner is the entry point.
 * It checks the ad switch for this position and stores the requested size. It then creates the
 * view, attaches it to the container, sets the placement, scenario and show config, and loads, in
 * that order. The show and close callbacks change the visibility of both the banner and its
 * container, and the owner calls onDestroy to detach and destroy the banner view.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.adtaku.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.adtaku.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

public class BannerAdUtil extends BaseAdUtil {

    private static final String TAG = "BannerAdUtil";
    /**
     * Taken directly or from the fragment's getActivity(). It builds the banner view, initializes
     * the SDK and creates the custom renderer, so it must be non-null by the time initBanner runs.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private ATBannerView mBannerView;
    private FrameLayout mFlBanner;

    /**
     * Stored by initBanner and sent to the SDK only as the key_width and key_height local extras
     * before the load.
     */
    private int mBannerWidth;
    private int mBannerHeight;

    public BannerAdUtil(Activity activity, FrameLayout flBanner) {
        this.mActivity = activity;
        mFlBanner = flBanner;
    }

    public BannerAdUtil(Fragment fragment, FrameLayout flBanner) {
        this.mFragment = fragment;
        this.mActivity = fragment.getActivity();
        mFlBanner = flBanner;
    }

    public void initBanner(AppAdEnum adEnum, int adWidth, int adHeight) {
        // When the switch for this position is off, nothing is built, so mBannerView stays null
        // and the null checks in onDestroy skip it.
        if (!LCAppcation.getInstance().isShowAd(adEnum)) {
            return;
        }
        mBannerWidth = adWidth;
        mBannerHeight = adHeight;
        initBannerAd();
    }

    private void initBannerAd() {
        // Every later step calls methods on mBannerView, so the view has to exist first. The
        // placement, scenario and show config are all set before loadBannerAd sends the request.
        initBannerView();
        addBannerViewToContainer();
        mBannerView.setPlacementId(LCAppcation.bannerAdId);
        // Uses the same scenario id as the show config from getBannerATShowConfig, so the two
        // strings must be changed together.
        ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
        mBannerView.setShowConfig(getBannerATShowConfig());
        loadBannerAd();
    }

    private void initBannerView() {
        mBannerView = new ATBannerView(mActivity);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setBannerAdListener(new ATBannerExListener() {

            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo atAdInfo, boolean isReturnSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isReturnSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + atAdInfo.toString() + " networkConfirmInfo:" + atNetworkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerClicked:" + atAdInfo.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerShow:" + atAdInfo.toString());
                // Shows the banner and its container again, because onBannerClose hides both.
                mBannerView.setVisibility(View.VISIBLE);
                mFlBanner.setVisibility(View.VISIBLE);
                BaseAdUtil.reportAdInfo(atAdInfo);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Hides both views. Later, onBannerShow or another loadBannerAd makes them visible
                // again.
                mBannerView.setVisibility(View.GONE);
                mFlBanner.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerAutoRefreshed:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
    }

    private void addBannerViewToContainer() {
        if (mFlBanner != null && mBannerView != null) {
            // The width fills the container. The height copies the container's own layout-param
            // height, which may be a pixel value or a constant such as MATCH_PARENT, so the
            // container must already have layout params here.
            mFlBanner.addView(mBannerView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, mFlBanner.getLayoutParams().height));
        }
    }

    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }

    private void loadBannerAd() {
        // Initializes the SDK with the activity just before the request.
        SDKUtil.initSDK(mActivity);
        mBannerView.setVisibility(View.VISIBLE);
        mFlBanner.setVisibility(View.VISIBLE);

        Map<String, Object> localMap = new HashMap<>();
        //告知广告当前容器的宽度
        localMap.put("key_width", mBannerWidth);
        //告知广告当前容器的高度
        localMap.put("key_height", mBannerHeight);
        mBannerView.setLocalExtra(localMap);

        // 请求广告前设置自渲染
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(mActivity));
        mBannerView.loadAd();
    }

    public void onDestroy() {
        // Removes the banner from the container first and then releases it. Both null checks cover
        // an instance whose initBanner returned early.
        if (mFlBanner != null) {
            mFlBanner.removeAllViews();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }

}
