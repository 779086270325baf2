/*
 * Shows a travel tip page whose heading comes from the "title" extra and whose body text is picked
 * by matching that title. On start it also requests one interstitial ad and one native ad.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.adtakubase.activity.BaseBindActivity;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.insert.IAdInsertView;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.nativ.IAdNativeView;
import com.renbevio.gaotiehcpcxs.databinding.ActivitySuggestionBinding;

import java.util.ArrayList;
import java.util.List;

public class SuggestionActivity extends BaseBindActivity<ActivitySuggestionBinding> implements IAdInsertView, IAdNativeView {
    private List<AppAdEnum> mAdEnumList;

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        mBinding.tvTitle.setText(title);
        // Each known title maps to its own string resource. Any other title, including a null one,
        // falls back to jycx_4.
        if (TextUtils.equals("高温出行", title)) {
            mBinding.tvContent.setText(R.string.jycx_1);
        } else if (TextUtils.equals("雪天出行", title)) {
            mBinding.tvContent.setText(R.string.jycx_2);
        } else if (TextUtils.equals("阴天出行", title)) {
            mBinding.tvContent.setText(R.string.jycx_3);
        } else {
            mBinding.tvContent.setText(R.string.jycx_4);
        }
        showAd();
    }

    /**
     * The interstitial is added first and the native ad second, so indexes 0 and 1 line up with
     * initInsert and initNative.
     */
    private void showAd() {
        if (mAdEnumList == null) {
            mAdEnumList = new ArrayList<>();
        }
        mAdEnumList.add(AppAdEnum.AD_INTERSTITIAL_CXJY);
        mAdEnumList.add(AppAdEnum.AD_NATIVE_CXJY);
        initInsert(mAdEnumList.get(0));
        initNative(mAdEnumList.get(1));
    }
}
