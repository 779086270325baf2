/*
 * Shows two rows, and both open InduceChargeWxCfbActivity. They differ only in the bundle, which
 * decides the layout that screen inflates.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.utils.OnMultiClickListener;

public class InduceChargeActivity extends BaseActivity{
    LinearLayout line_wx,line_zfb;

    @Override
    protected int setLayout() {
        return R.layout.activity_tstk_type;
    }

    @Override
    protected void setView() {
        line_wx = fvbi(R.id.line_wx);
        line_zfb = fvbi(R.id.line_zfb);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        line_wx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // No bundle is passed here, so InduceChargeWxCfbActivity sees null extras and
                // falls back to its default layout.
                toClass(InduceChargeWxCfbActivity.class);
            }
        });
        line_zfb.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                // type 1 is the single value that InduceChargeWxCfbActivity maps to
                // activity_tk_zfb; any other value would give the same layout as the row above.
                bundle.putInt("type",1);
                toClass(InduceChargeWxCfbActivity.class,bundle);
            }
        });
    }

    @Override
    protected void setData() {

    }
}
