/*
 * A static screen whose whole content is the layout setLayout picks from the launching intent;
 * only the back button is wired.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.content.Intent;
import android.view.View;

import com.hfd.common.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.R;

public class InduceChargeWxCfbActivity extends BaseActivity{
    @Override
    protected int setLayout() {
        // type 1 shows the Alipay page, anything else the WeChat page
        Intent intent = getIntent();
        // Extras are checked first because the screen still needs a layout when there are none. A
        // missing type and missing extras both end at activity_tk_weixin.
        if (intent.getExtras() != null){
            int type = intent.getIntExtra("type",0);
            if (type == 1){
                return R.layout.activity_tk_zfb;
            }else {
                return R.layout.activity_tk_weixin;
            }
        }else {
            return R.layout.activity_tk_weixin;
        }

    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }
}
