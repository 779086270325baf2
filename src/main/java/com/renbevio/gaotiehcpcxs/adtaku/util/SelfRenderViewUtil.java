/*
 * Fills a native ad's own layout with the ad's title, description and call-to-action text. It then
 * tells the SDK, through prepareInfo, which views take clicks and which views show the title and
 * the call to action.
 */
package com.renbevio.gaotiehcpcxs.adtaku.util;

import android.app.Activity;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.renbevio.gaotiehcpcxs.databinding.LayoutNativeSelfBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills layout_native_self with a native ad's texts and records its views for prepare().
 */
public class SelfRenderViewUtil {

    public static void bindSelfRenderView(Activity activity, ATNativeMaterial adMaterial,
                                          View selfRenderView, ATNativePrepareInfo prepareInfo) {
        // bind throws if selfRenderView lacks any view that the layout binding requires.
        LayoutNativeSelfBinding binding = LayoutNativeSelfBinding.bind(selfRenderView);
        binding.nativeAdTitle.setText(adMaterial.getTitle());
        binding.nativeAdDesc.setText(adMaterial.getDescriptionText());
        binding.nativeAdCta.setText(adMaterial.getCallToActionText());

        // Only the title and the description are registered as click views; the call-to-action
        // view is reported as the CTA view but is not in this list.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(binding.nativeAdTitle);
        clickViewList.add(binding.nativeAdDesc);
        prepareInfo.setClickViewList(clickViewList);
        prepareInfo.setTitleView(binding.nativeAdTitle);
        prepareInfo.setCtaView(binding.nativeAdCta);
    }
}
