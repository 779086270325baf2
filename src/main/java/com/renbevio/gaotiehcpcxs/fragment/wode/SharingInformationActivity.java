/*
 * Shows the fixed activity_gxqd layout, opened from AgreementActivity's fourth row, with a back
 * button that finishes the screen; nothing else is loaded or bound.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.view.View;

import com.hfd.common.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.R;

public class SharingInformationActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_gxqd;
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
