/*
 * Lets the user pick a departure city, a destination city and a travel date, then opens the train
 * schedule search with them and closes itself. The date arrives as a yyyy-MM-dd string in the
 * launching intent and can be replaced through the calendar dialog. Both cities come back from the
 * same city picker through onActivityResult, and the request code tells them apart. The confirm
 * handler reads the cities back from the text views, so those views are the only place the chosen
 * cities are kept.
 */
package com.renbevio.gaotiehcpcxs.fragment.specail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.hfd.common.util.ToastUtil;
import com.renbevio.gaotiehcpcxs.adtakubase.activity.BaseBindActivity;
import com.renbevio.gaotiehcpcxs.databinding.ActivityAddTrainRecordBinding;
import com.renbevio.gaotiehcpcxs.fragment.home.CalendarDialogFragment;
import com.renbevio.gaotiehcpcxs.fragment.home.CityPickerActivity;
import com.renbevio.gaotiehcpcxs.fragment.home.QueryTrainSchedulesActivity;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddTrainRecordActivity extends BaseBindActivity<ActivityAddTrainRecordBinding> {
    /**
     * Both codes open the same picker, and only the code decides which field the result fills.
     */
    private static final int REQUEST_CODE_FROM_CITY = 1002;
    private static final int REQUEST_CODE_TO_CITY = 1003;
    /**
     * The yyyy-MM-dd date sent as the date extra. It stays null if the intent has no dateStr and
     * no date is picked.
     */
    String currentymdStr;
    String currentmdStr;

    @Override
    protected void init() {
        initDate();
        initclick();
    }

    private void initDate() {
        currentymdStr =  getIntent().getStringExtra("dateStr");
        mBinding.tvSelectedDate.setText(currentymdStr);
        LogUtil.info("初始化日期完成: " + currentymdStr + " -> " + currentmdStr+"---"+ getIntent().getStringExtra("dateStr"));
    }

    private void showDatePicker() {
        CalendarDialogFragment dialog = CalendarDialogFragment.newInstance()
                .setTitle("选择日期")
                .setOnDateSelectedListener(selectedMillis -> {
                    // 处理选中的日期
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .format(new Date(selectedMillis));

                 // Replaces the date from the intent in the same yyyy-MM-dd format, so the next
                 // screen gets one format either way.
                 currentymdStr = dateStr;

                    mBinding.tvSelectedDate.setText(currentymdStr);
                    Log.d("DatePicker", "选中的日期: " + dateStr);
                });

        dialog.show(getSupportFragmentManager(), "CalendarDialog");
    }

    private void showCityPicker(int requestCode) {
        Intent intent = new Intent(this, CityPickerActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void initclick() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvSelectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        mBinding.tvCfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker(REQUEST_CODE_FROM_CITY);
            }
        });

        mBinding.tvMdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityPicker(REQUEST_CODE_TO_CITY);
            }
        });

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty checks come before the values are read, so a missing city stops here
                // with a prompt and nothing is launched.
                if (TextUtils.isEmpty(mBinding.tvCfd.getText().toString())){
                    ToastUtil.showShortToast("请输入出发城市");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.tvMdd.getText().toString())){
                    ToastUtil.showShortToast("请输入目的地城市");
                    return;
                }

                String cfd = mBinding.tvCfd.getText().toString();
                String mdd = mBinding.tvMdd.getText().toString();

//                    跳转到选车页面
                Bundle bundle = new Bundle();
                // The bundle goes to the schedule screen through toClass. type and train_type are
                // fixed values, while the cities and date come from this screen.
                bundle.putString("type","addRecord");
                bundle.putString("from_city",cfd);
                bundle.putString("to_city",mdd);
                bundle.putString("train_type","0");
                bundle.putString("date",currentymdStr);
                toClass(QueryTrainSchedulesActivity.class,bundle);
                // Finishing right after launching removes this form from the back stack, so going
                // back from the schedule screen does not return here.
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without the extra, leaves both fields as they were.
        if (resultCode == RESULT_OK && data != null) {
            String selectedCity = data.getStringExtra(CityPickerActivity.EXTRA_SELECTED);
            if (selectedCity != null) {
                // Example: a result for 1002 fills the departure field and one for 1003 fills the
                // destination. Any other code is ignored.
                if (requestCode == REQUEST_CODE_FROM_CITY) {
                    mBinding.tvCfd.setText(selectedCity);
                } else if (requestCode == REQUEST_CODE_TO_CITY) {
                    mBinding.tvMdd.setText(selectedCity);
                }
            }
        }
    }
}
