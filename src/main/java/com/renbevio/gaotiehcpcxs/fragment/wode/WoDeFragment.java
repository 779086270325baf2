/*
 * A menu fragment: three rows each start another screen with no extras, and initData writes a
 * fixed version string into tv_version.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hfd.common.base.BaseFragment;
import com.renbevio.gaotiehcpcxs.R;

public class WoDeFragment extends BaseFragment {
    LinearLayout line_ysgl, line_yjfk, line_dqbb, line_txtk;
    TextView tv_version;

    @Override
    protected void initData() {
        // Writes the constant V1.0.0, which relies on initView having already found tv_version.
        tv_version.setText("V1.0.0");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
        line_ysgl = fvbi(R.id.line_ysgl);
        line_yjfk = fvbi(R.id.line_yjfk);
        line_dqbb = fvbi(R.id.line_dqbb);
        line_txtk = fvbi(R.id.line_txtk);
        tv_version = fvbi(R.id.tv_version);
    }

    @Override
    protected void initClick() {
        line_ysgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClass(AgreementActivity.class);
            }
        });
        line_yjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a bundle, so FeedBackActivity runs in plain-feedback mode with
                // type 0. The ad-problem mode is reached through ComplaintActivity instead.
                toClass(FeedBackActivity.class);
            }
        });
        line_txtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClass(ComplaintActivity.class);
            }
        });
    }
}
