/*
 * Plays a rewarded video for an AppAdEnum and reports the result to the host, which is the
 * fragment when one was given and otherwise the activity, through IAdRewardVideoView. When the ad
 * switch is off it reports success with 0 right away and loads nothing. initRewardedVideo resets
 * the play-finished flag, builds the ATRewardVideoAd once, and either shows a ready ad or loads
 * one whose loaded callback shows it. Reaching the end of playback sets the flag, and closing the
 * ad reports success with 1 or failure with 0 from that flag. onDestroy detaches the ad's
 * listeners.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.reward.IAdRewardVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded Video
 */

public class RewardedVideoAdUtil extends BaseAdUtil {

    private static final String TAG = "RewardedVideoAdUtil";

    private Activity mActivity;
    private Fragment mFragment;
    private AppAdEnum mAppAdEnum; //在初始化广告时 赋值，如果有调到回调函数，直接回传

    //是否观看完视频，若未观看完，奖励只能获得失败的奖励，即 0
    private boolean mIsVideoPlayEnd;

    protected ATRewardVideoAd mRewardVideoAd;


    public RewardedVideoAdUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Results go to the fragment when it implements IAdRewardVideoView; getActivity() supplies the
     * context, so the fragment must be attached.
     */
    public RewardedVideoAdUtil(Fragment fragment) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
    }

    public void initRewardedVideo(AppAdEnum appAdEnum) {
        mAppAdEnum = appAdEnum;
        // mAppAdEnum is stored first so every callback, including the immediate one when ads are
        // off, reports the enum of the latest request.
        if (LCAppcation.getInstance().isShowAd(appAdEnum)) {

            // Reset on every request so a finish seen in an earlier play cannot earn the reward
            // for this one.
            mIsVideoPlayEnd = false;

            if (mRewardVideoAd == null) {


                // The ad and its listener are built once and reused by every later request.
                initRewardVideoAd();
            }

            //判断广告是否有缓存
            if (isAdReady()) {
                //展示广告
                showAd();
            } else {
                //加载广告
                loadAd();

            }
        } else {
            rewardedSuccess(0);
        }

    }

    //初始化广告
    private void initRewardVideoAd() {

        mRewardVideoAd = new ATRewardVideoAd(mActivity, LCAppcation.rewardVideoAdId);
        //set listener
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isRefresh) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // showAd checks readiness again before calling show.
                showAd();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                //you can upload Ad impression here.
                BaseAdUtil.reportAdInfo(entity);
            }

            /**
             * 播放完毕，获得完整奖励，奖励设为1
             *
             * @param entity
             */
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                mIsVideoPlayEnd = true;
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // Example: closing the ad before playback ends leaves the flag false, so the host
                // gets rewardedFail with 0; watching to the end gives rewardedSuccess with 1.
                if (mIsVideoPlayEnd) {
                    rewardedSuccess(1); //获得完整奖励
                } else {
                    rewardedFail(0);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

        });

    }

    /**
     * 加载广告
     */
    private void loadAd() {

        // Built as a fixed prefix, the ad id, an underscore and the current time in milliseconds,
        // so each load carries a different value.
        String userCustomData = "test_userdata_001_" + LCAppcation.rewardVideoAdId + "_" + System.currentTimeMillis();
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", "test_userid_001");
        extra.put("user_custom_data", userCustomData);
        mRewardVideoAd.setLocalExtra(extra);

        // Asynchronous: a successful load leads to onRewardedVideoAdLoaded, which shows the ad.
        mRewardVideoAd.load();
    }

    private boolean isAdReady() {
        // Returns false until the ad object exists; after that readiness is read from the static
        // ATRewardVideoAutoAd check keyed by the same ad id.
        if (mRewardVideoAd == null) {
            return false;
        }

        return ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);

    }

    private void showAd() {

        // The scenario id matches the one getATShowConfig sends with the show.
        ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");

        if (isAdReady()) {
            mRewardVideoAd.show(mActivity, getATShowConfig());
        }

    }

    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder configBuilder = new ATShowConfig.Builder();
        //***Pass scneario id.***
        String mScenario = "reward_video_ad_show_1";
        configBuilder.scenarioId(mScenario);

        //***The requesting and showing of custom config***
        String mConfig = "reward_video_ad_show_custom_ext";

        configBuilder.showCustomExt(mConfig);
        return configBuilder.build();
    }

    private void rewardedSuccess(int rewardTime) {
        // A set fragment takes precedence: if it does not implement the interface, nothing is
        // reported, even when the activity implements it.
        if (mFragment != null) {
            if (mFragment instanceof IAdRewardVideoView) {
                ((IAdRewardVideoView) mFragment).rewardedSuccess(mAppAdEnum, rewardTime);
            }
        } else if (mActivity instanceof IAdRewardVideoView) {
            ((IAdRewardVideoView) mActivity).rewardedSuccess(mAppAdEnum, rewardTime);
        }
    }

    /**
     * Uses the same host choice as rewardedSuccess, so a fragment without the interface also
     * receives no failure.
     */
    private void rewardedFail(int rewardTime) {
        if (mFragment != null) {
            if (mFragment instanceof IAdRewardVideoView) {
                ((IAdRewardVideoView) mFragment).rewardedFail(mAppAdEnum, rewardTime);
            }
        } else if (mActivity instanceof IAdRewardVideoView) {
            ((IAdRewardVideoView) mActivity).rewardedFail(mAppAdEnum, rewardTime);
        }
    }

    /**
     * Only detaches listeners; once this runs, a close from a video still playing no longer
     * reaches the host.
     */
    public void onDestroy() {

        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);

        }
    }

}
