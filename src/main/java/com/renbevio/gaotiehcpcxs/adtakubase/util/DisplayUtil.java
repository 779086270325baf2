/*
 * Static helpers that convert between px, dp and sp, read the screen size in pixels, and set an
 * Activity window's alpha. The conversions without a Context parameter take DisplayMetrics from
 * CApplication.getInstance(), and getRawSize uses the Context passed in. Metrics are read afresh
 * on every call, so results follow the current density and font scale. getPopWindowWidth builds on
 * getWindowWidth.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.hfd.common.CApplication;

public class DisplayUtil {
    private static int windowWidth;
    private static int windowHeight;

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        float scale = CApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input. For
        // example, 31 px at density 3.0 is 10.33 and becomes 10, and 32 px is 10.67 and becomes
        // 11. For negative input the cast truncates toward zero, so the result is not rounded to
        // the nearest value.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        float scale = CApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font-size setting, so the same px value gives a
        // smaller sp when the system font is enlarged.
        float scale = CApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(float spValue) {
        float scale = CApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int getRawDpSize(float value) {
        // Unlike dip2px, the result is truncated with no 0.5 rounding, so 10.9 px becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, CApplication.getInstance().getResources().getDisplayMetrics());
    }

    public static int getRawSpSize(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, CApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * unit is one of the TypedValue.COMPLEX_UNIT_* constants, and the metrics come from the given
     * context rather than the application.
     */
    public static int getRawSize(Context context, int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static void setBackgroundAlpha(Context mContext, float bgAlpha) {
        // mContext must be an Activity or the cast throws ClassCastException; an alpha of 0 to 1
        // makes the whole window more or less transparent.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 获取手机屏幕的宽度 像素px
     */
    public static int getWindowWidth() {
        WindowManager windowManager = (WindowManager) CApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels; //  宽度
    }

    /**
     * 获取手机屏幕的高度 像素px
     */
    public static int getWindowHeight() {
        WindowManager windowManager = (WindowManager) CApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    // 所有 PopupWindow 的宽度固定 = 手机宽度的 75%
    public static final int getPopWindowWidth() {
        // The result is 75% of the screen width, truncated: for example, a width of 1080 px gives
        // 810 px.
        return (int) (getWindowWidth() * 0.75);
    }
}
