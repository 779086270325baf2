package com.renbevio.gaotiehcpcxs.adtaku.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

/**
 * Holds the shared ad listeners the ad helpers pass to the SDK.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Only logs the revenue of each shown ad.
     */
    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i("AdRevenueListenerImpl", "onAdRevenuePaid:" + adInfo.getPublisherRevenue()
                    + " " + adInfo.toString());
        }
    }

    /**
     * Only logs each ad source that finished loading.
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoaded(ATAdInfo adInfo) {
            Log.i("ATAdSourceStatusListener", "onAdSourceLoaded:" + adInfo.toString());
        }
    }

    /**
     * Banner self-render hook; returning null keeps the SDK's own banner view.
     */
    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        private final Activity mActivity;

        public NativeAdCustomRender(Activity activity) {
            mActivity = activity;
        }

        @Override
        public View renderAdView(Context context, ATAdInfo adInfo) {
            return null;
        }
    }
}
