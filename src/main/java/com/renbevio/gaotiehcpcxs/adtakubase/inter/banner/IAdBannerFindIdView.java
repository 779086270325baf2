/*
 * Banner view contract that adds one getter returning the FrameLayout container.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.inter.banner;

import android.widget.FrameLayout;

/**
 * banner 显示在指定的布局中
 */
public interface IAdBannerFindIdView extends IAdBannerView {
    FrameLayout getBannerFrameLayout();
}
