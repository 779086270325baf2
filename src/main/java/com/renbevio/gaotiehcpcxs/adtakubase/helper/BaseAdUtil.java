/*
 * Reports every ad show to the app's server and keeps a shared countdown that opens a complaint
 * dialog when it runs out. reportAdInfo packs app-wide identifiers, the ad's ecpm and its
 * publisher revenue into JSON and posts it. The countdown is the static LCAppcation.adTotal, and
 * it only moves while getAdSwitchTotal returns true.
 */
package com.renbevio.gaotiehcpcxs.adtakubase.helper;

import android.content.Intent;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.net.Url;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.dialog.CommonTSDialog;
import com.renbevio.gaotiehcpcxs.fragment.wode.FeedBackActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class BaseAdUtil {


    /**
     * 上传数据
     *
     * @param adInfo
     */
    public static void reportAdInfo(ATAdInfo adInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", LCAppcation.channelName);
        map.put("weishiAppId", LCAppcation.weishiAppId);
        map.put("oaid", LCAppcation.oaid);
        map.put("aTAdInfo", JsonUtil.toJson(adInfo));
        // ecpm and publisherRevenue are sent as strings, while aTAdInfo is the whole info object
        // serialized to JSON.
        map.put("ecpm", String.valueOf(adInfo.getEcpm()));
        map.put("publisherRevenue", String.valueOf(adInfo.getPublisherRevenue()));
        if (LCAppcation.getInstance().getAdSwitchTotal()) {
            // For example, adTotal 1 becomes 0, which is <= 0, so the dialog opens and the report
            // is still posted afterwards.
            LCAppcation.adTotal--;
            if (LCAppcation.adTotal <= 0) {
                showComplaintDialog();
            }
        }
        HttpBuiler.postString(Url.reportInfo)
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    // Both the error and the response are ignored, so a failed report is not
                    // retried.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                    }
                });
    }

    static CommonTSDialog commonDialog;

    public static void showComplaintDialog() {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated reports do not stack dialogs.
        if (commonDialog == null || !commonDialog.isShow()) {
            commonDialog = new CommonTSDialog(LCAppcation.getInstance().getsActivity(), "确定投诉举报弹出的广告？");
            commonDialog.show();
            commonDialog.setOnDialogClickListener(new CommonTSDialog.OnDialogClickListener() {

                @Override
                public void onSureClickListener() {
                    // Opens feedback with type 1 and leaves adTotal unchanged. With the switch on,
                    // the next report takes it below 0 and the dialog shows again.
                    Intent intent = new Intent(LCAppcation.getInstance().getsActivity(), FeedBackActivity.class);
                    intent.putExtra("type", 1);
                    LCAppcation.getInstance().getsActivity().startActivity(intent);
                    commonDialog.dismiss();
                }

                @Override
                public void onQuitClickListener() {
                    // Restarts the countdown. With the switch on, four more reported shows take it
                    // from 4 to 0 and open the dialog again.
                    LCAppcation.adTotal = 4;
                    commonDialog.dismiss();
                }
            });
        }
    }


}
