/*
 * Offers two rows that lead to other screens: one opens FeedBackActivity with type 1, which
 * switches that form to its ad-problem mode, and the other opens InduceChargeActivity with no
 * extras. setView finds the rows and setClick binds listeners to those fields.
 */
package com.renbevio.gaotiehcpcxs.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.base.BaseActivity;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.utils.OnMultiClickListener;

public class ComplaintActivity  extends BaseActivity{
    LinearLayout line_ggwtfk,line_ydhftk;
    @Override
    protected int setLayout() {
        return R.layout.activity_tstk;
    }

    @Override
    protected void setView() {
        line_ggwtfk = fvbi(R.id.line_ggwtfk);
        line_ydhftk = fvbi(R.id.line_ydhftk);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        line_ggwtfk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // FeedBackActivity checks for type 1 to show line_type, require a chosen category
                // and send adComplain; without this extra the form runs as plain feedback.
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                toClass(FeedBackActivity.class,bundle);
            }
        });
        line_ydhftk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                toClass(InduceChargeActivity.class);
            }
        });
    }

    @Override
    protected void setData() {

    }
}
