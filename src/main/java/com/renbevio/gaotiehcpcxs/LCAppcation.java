/*
 * Application subclass that holds app-wide settings in static fields and tracks the current
 * activity. onCreate registers lifecycle callbacks that store the last created or resumed
 * activity, and getsActivity hands that activity out. getInstance casts the instance that
 * CApplication stored.
 */
package com.renbevio.gaotiehcpcxs;

import android.app.Activity;
import android.os.Bundle;

import com.hfd.common.CApplication;

/**
 * The app's Application: channel and ad settings, and the activity in front for ad prompts.
 */
public class LCAppcation extends CApplication {
    /**
     * These settings are static and mutable, so a change anywhere applies to the whole process.
     */
    public static String channelName = "official";
    public static String weishiAppId = "gaotiehcpcxs";
    public static String oaid = "";
    public static int agreementTimeoutMode = 0;

    public static String interstitialAdId = "interstitial_placement";
    public static String nativeAdId = "native_placement";
    public static String bannerAdId = "banner_placement";
    public static String rewardVideoAdId = "reward_video_placement";

    /**
     * Ad impressions left before the complaint prompt; counted down while the countdown is on.
     */
    public static int adTotal = 4;
    /**
     * These are instance fields, read through getInstance(), unlike the static settings above.
     */
    public boolean isHaveComplaint = false;
    public boolean adSwitchTotal = true;

    private Activity sActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both the create and the resume callbacks set it, so returning to a screen points
                // it back at that screen.
                sActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static LCAppcation getInstance() {
        // The cast holds only when the running Application is an LCAppcation; the result is null
        // before CApplication.onCreate has run.
        return (LCAppcation) CApplication.getInstance();
    }

    public Activity getsActivity() {
        return sActivity;
    }

    public boolean isShowAd(AppAdEnum adEnum) {
        // Every slot is reported as showable, whatever adEnum is.
        return true;
    }

    /**
     * Whether each ad impression counts adTotal down towards the complaint prompt.
     */
    public boolean getAdSwitchTotal() {
        return adSwitchTotal;
    }
}
