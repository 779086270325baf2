/*
 * Shows four rows and sends each tap to another screen: three open WebActivity with a bundle that
 * differs only in its title and linkFlag, and the fourth opens SharingInformationActivity with no
 * extras. setView finds the rows and setClick attaches their listeners, so setClick relies on the
 * fields that setView filled. The shared values channel, weishiAppId, oaid and
 * agreementTimeoutMode are read from static LCAppcation fields at tap time, not when the screen is
 * built.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.LCAppcation;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.utils.OnMultiClickListener;

public class AgreementActivity extends BaseActivity{

    /**
     * Each row stays null until setView looks it up, so attaching a listener before setView runs
     * would throw a NullPointerException.
     */
    private LinearLayout line_yfxy,line_ysxy,line_gxqd,line_sjgrxx;
    @Override
    protected int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    protected void setView() {
        line_yfxy = fvbi(R.id.line_yfxy);
        line_ysxy = fvbi(R.id.line_ysxy);
        line_gxqd = fvbi(R.id.line_gxqd);
        line_sjgrxx = fvbi(R.id.line_sjgrxx);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        line_yfxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new bundle is built on every tap, so any change to the LCAppcation statics
                // between taps reaches WebActivity. Apart from the title, linkFlag is the only
                // value that differs between the three launches.
                Bundle bundle = new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("linkFlag","UserAgreement");
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                bundle.putString("oaid",LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode",LCAppcation.agreementTimeoutMode);
                toClass(WebActivity.class,bundle);
            }
        });
        line_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title","隐私政策");
                bundle.putString("linkFlag","PrivacyPolicy");
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                bundle.putString("oaid",LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode",LCAppcation.agreementTimeoutMode);
                toClass(WebActivity.class,bundle);
            }
        });
        line_gxqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title","SDK共享清单");
                bundle.putString("linkFlag","SDKAgreement");
                bundle.putString("channel", LCAppcation.channelName);
                bundle.putString("weishiAppId",LCAppcation.weishiAppId);
                bundle.putString("oaid",LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode",LCAppcation.agreementTimeoutMode);
                toClass(WebActivity.class,bundle);
            }
        });
        // Unlike the three rows above, this row passes no bundle and uses OnMultiClickListener
        // instead of View.OnClickListener.
        line_sjgrxx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                toClass(SharingInformationActivity.class);
            }
        });
    }

    /**
     * Nothing is loaded here, because everything this screen shows comes from the layout or is
     * read when a row is tapped.
     */
    @Override
    protected void setData() {
    }
}
