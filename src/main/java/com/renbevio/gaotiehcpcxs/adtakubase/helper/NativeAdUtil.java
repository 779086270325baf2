/*
 * Shows one native ad inside a caller-supplied ATNativeView when the app's ad switch for the given
 * AppAdEnum is on, and hides that container when it is off. initNative creates the ATNative loader
 * once, then shows a cached ad at once or requests one, and the loaded callback comes back into
 * showAd. showAd takes a NativeAd from the loader, releases the one it replaces, attaches event,
 * dislike and download listeners, renders it as an express or self-rendered ad, then binds and
 * reveals the container. The loader and the current ad live in fields across calls, and onDestroy
 * releases the ad and detaches the loader's listeners.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.adtaku.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.adtaku.util.SDKUtil;
import com.renbevio.gaotiehcpcxs.adtaku.util.SelfRenderViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdUtil extends BaseAdUtil {

    private static final String TAG = "NativeAdUtil";

    /**
     * Used as the SDK context, for screen metrics and for posting download callbacks to the UI
     * thread; with the Fragment constructor it is fragment.getActivity(), so the fragment must
     * already be attached.
     */
    private Activity mActivity;
    private Fragment mFragment;

    //加载广告所需要的控件
    private ATNativeView mATNativeView;

    //加载广告所需要的道具
    private ATNative mATNative;

    //广告
    private NativeAd mNativeAd;

    //信息流广告自渲染效果展示控件
    private View mSelfRenderView;

    /**
     * selfRenderView is only filled and used for non-express ads; express ads draw their own view
     * into atNativeView.
     */
    public NativeAdUtil(Activity activity, ATNativeView atNativeView, View selfRenderView) {
        mActivity = activity;
        mATNativeView = atNativeView;
        mSelfRenderView = selfRenderView;
    }

    public NativeAdUtil(Fragment fragment, ATNativeView atNativeView, View selfRenderView) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mATNativeView = atNativeView;
        mSelfRenderView = selfRenderView;

    }


    /**
     * Safe to call repeatedly: the loader is built on the first call only, and each later call
     * either shows a ready cached ad or starts another request whose completion shows it.
     */
    public void initNative(AppAdEnum appAdEnum) {


        // When the switch is off, no loader is created and no request is made, only the container
        // is hidden.
        if (LCAppcation.getInstance().isShowAd(appAdEnum)) {
            //创建广告
            if (mATNative == null) {
                // Creating the loader once keeps a single placement cache, so a later initNative
                // can hit an ad loaded earlier.
                initATNativeAd();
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
            if (mATNativeView != null) {
                mATNativeView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 初始化广告
     */
    private void initATNativeAd() {

        // The load callback shows the ad only if the loader still reports it ready; a load failure
        // changes nothing, so the container keeps its current state.
        mATNative = new ATNative(mActivity, LCAppcation.nativeAdId, new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                if (isAdReady()) {
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {

            }
        });

        // Per-source status events go to the shared listener from BaseActivity.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());

    }

    private void loadAd() {
        // 控件尚未布局时宽度为 0，退而使用屏幕宽度
        int width = mATNativeView.getWidth();
        if (width == 0) {
            // Example: an unlaid-out container with width 0 on a 1080 px wide screen requests an
            // ad 1080 px wide.
            width = mActivity.getResources().getDisplayMetrics().widthPixels;
        }

        // The SDK is initialised before every request, so a request never runs ahead of SDK setup.
        SDKUtil.initSDK(mActivity);


        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        // WRAP_CONTENT for height lets the ad's height follow its content at the fixed width
        // above.
        localMap.put("key_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        mATNative.setLocalExtra(localMap);
        // Asynchronous: the outcome arrives through onNativeAdLoaded or onNativeAdLoadFail set up
        // in initATNativeAd.
        mATNative.makeAdRequest();
    }

    private boolean isAdReady() {
        // Readiness comes only from checkAdStatus; the cache list below is just counted and logged
        // and does not affect the result.
        boolean isReady = mATNative.checkAdStatus().isReady();

        List<ATAdInfo> caches = mATNative.checkValidAdCaches();
        int cacheNum = 0;
        if (caches != null) {
            cacheNum = caches.size();
        }
        Log.i("NativeAdUtil", "Valid Cahce size:" + cacheNum);
        if (caches != null) {
            for (ATAdInfo atAdInfo : caches) {
                Log.i("NativeAdUtil", "\nCahce detail:" + atAdInfo.toString());
            }
        }

        return isReady;
    }

    private void showAd() {

        // Records entry into the scenario before fetching the ad; the id matches the one
        // getATShowConfig passes with the show.
        ATNative.entryAdScenario(LCAppcation.nativeAdId, "native_ad_show_1");
        //get the NativeAd obj，and invoke destory() to release the resource after finishing using this NativeAd.
        NativeAd nativead = mATNative.getNativeAd(getATShowConfig());
        if (nativead != null) {
            // The previous ad is released before the field is replaced, so at most one NativeAd is
            // held at a time.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativead;
            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            //set listener
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Impressions are reported through the shared BaseAdUtil helper; clicks and
                    // video events are only logged.
                    BaseAdUtil.reportAdInfo(entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            // Tapping the ad's close button goes through destroyAd, which empties and hides the
            // container and drops the held ad.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdCloseButtonClick");

                    /**
                     * When you receive this callback, you should remove this ad view
                     * and then release Native ad you have prepared
                     */
                    destroyAd();
                }
            }); //optional

            //展示广告
            mATNativeView.removeAllViews();
            //prepare all view， mATNativeAdView width&height. should setting for open interaction.
            ATNativePrepareInfo nativePrepareInfo = null;

            // A rendering exception is printed and swallowed, so the code still goes on to wire
            // listeners and call prepare.
            try {
                nativePrepareInfo = new ATNativePrepareExInfo();
                //rendering ad item
                if (mNativeAd.isNativeExpress()) { //Express ad
                    // Express ads supply their own layout, so no self-render view is passed.
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {  //SelfRender ad
                    // Fills mSelfRenderView from the ad's material and records its clickable and
                    // CTA views in nativePrepareInfo, which prepare later uses and which the
                    // download branch reads the CTA from.
                    SelfRenderViewUtil.bindSelfRenderView(mActivity, mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only self-rendered ads of this interaction type get CTA text tracking; express ads
            // handle their own button.
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                //ad item is appdownload type, if need show appInfo, add this code.
                if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    // Held final so each download callback can update the same CTA view.
                    final TextView ctaTextView = (TextView) (nativePrepareInfo.getCtaView());
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            // Download callbacks may arrive off the main thread, so every label
                            // change is posted to the UI thread before touching the TextView.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // CTA label by state: start and update show the pause label,
                                    // pause shows resume, finish shows install, fail shows start
                                    // again and installed shows open.
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes
                                            + ",appName:" + appName);
                                }
                            });


                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes
                                            + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes
                                            + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes
                                            + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes
                                            + ",currBytes:" + currBytes
                                            + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("打开应用");
                                    printLogOnUI("onInstalled appName:" + appName);
                                }
                            });
                        }
                    });
                }
            }

            //bind Natvie ad view to mATNativeView.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);

            // The container is made visible only after prepare, so it is never shown before the ad
            // is bound.
            mATNativeView.setVisibility(View.VISIBLE);

        } else {
            printLogOnUI("this placement no cache!");
        }

    }

    /**
     * Builds a fresh config each call; the scenario id must stay equal to the string given to
     * entryAdScenario in showAd.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder configBuilder = new ATShowConfig.Builder();
        //***Pass scneario id.***
        String mScenario = "native_ad_show_1";
        configBuilder.scenarioId(mScenario);

        //***The requesting and showing of custom config***
        String mConfig = "native_ad_show_custom_ext";
        configBuilder.showCustomExt(mConfig);
        return configBuilder.build();
    }

    /**
     * Releases the shown ad first, then clears the loader's listeners; the loader object itself is
     * kept in its field.
     */
    public void onDestroy() {
        //destroy ad
        destroyAd();

        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }

    }

    /**
     * Does nothing when no ad is held (none shown yet, or already released). The views are
     * cleared before destory() so the container holds no released ad views.
     */
    private void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    private void printLogOnUI(String message) {
    }
}
