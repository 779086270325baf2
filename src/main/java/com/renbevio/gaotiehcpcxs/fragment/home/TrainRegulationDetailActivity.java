/*
 * Shows one regulation article built from the intent's title, content and id, picks a cover image
 * by id, styles the body text, and then requests an interstitial and a native ad through the base
 * class. init sets up the back button, reads the extras, fills the views and starts the ads in
 * that order, because filling the content needs the extras already read.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.view.View;

import com.renbevio.gaotiehcpcxs.AppAdEnum;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.adtakubase.activity.BaseBindActivity;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.insert.IAdInsertView;
import com.renbevio.gaotiehcpcxs.adtakubase.inter.nativ.IAdNativeView;
import com.renbevio.gaotiehcpcxs.databinding.ActivityTrainregulationDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class TrainRegulationDetailActivity extends BaseBindActivity<ActivityTrainregulationDetailBinding> implements IAdInsertView, IAdNativeView {

    private List<AppAdEnum> mAdEnumList;

    private String mTitle, mContent;
    private int mItemId;


    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        getIntentData();

        initDetailContent();


        showAd();

    }

    private void getIntentData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mContent = getIntent().getStringExtra("content");
            mItemId = getIntent().getIntExtra("id", 0);
        }
    }

    private void initDetailContent() {

        mBinding.tvTitle.setText(mTitle);
        mBinding.tvContent.setText(mContent);

        int imgRes = R.mipmap.ic_home_news_content_1;
        // Ids 2, 3 and 4 each pick their own image; any other id, including the default 0 when the
        // extra is missing, keeps the first image.
        if (mItemId == 2) {
            imgRes = R.mipmap.ic_home_news_content_2;
        } else if (mItemId == 3) {
            imgRes = R.mipmap.ic_home_news_content_3;
        } else if (mItemId == 4) {
            imgRes = R.mipmap.ic_home_news_content_4;
        }
        mBinding.ivCoverView.setImageResource(imgRes);

        setContentStyle();

    }

    private void showAd(){
        // The list is only appended to, so positions 0 and 1 hold the interstitial and native
        // entries only if it was empty beforehand; a second call would add duplicates but still
        // use the first two entries.
        if(mAdEnumList==null){
            mAdEnumList=new ArrayList<>();
        }

        mAdEnumList.add(AppAdEnum.AD_INTERSTITIAL_SFGZ);
        mAdEnumList.add(AppAdEnum.AD_NATIVE_SFGZ);

        initInsert(mAdEnumList.get(0));
        initNative(mAdEnumList.get(1));

    }

    private void setContentStyle() {

        // Adds 8 pixels of extra spacing on top of a 1.2 line-height multiplier; the text size of
        // 16 is in scaled pixels.
        mBinding.tvContent.setLineSpacing(8, 1.2f);
        mBinding.tvContent.setTextSize(16);
        mBinding.tvContent.setTextColor(getResources().getColor(R.color.black));
    }


}
