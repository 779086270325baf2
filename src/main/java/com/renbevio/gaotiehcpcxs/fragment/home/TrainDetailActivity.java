/*
 * Shows one train's schedule, seat prices and ticket availability, and in a second mode lets the
 * user save the train as a travel record. setView reads the extras (a JSON train object plus
 * route, date and mode strings), then initViews finds every view and decides which seat rows and
 * which section are visible. bindData and setSeatPricesAndCounts fill the views, and setClick
 * wires the buttons; both use fields that setView assigns, so they need it to have run first.
 * onResume reloads the selected passenger from PassengerStorageUtil each time the screen comes
 * back, so a passenger chosen in the picker appears on return.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hfd.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.TrainInfo;
import com.renbevio.gaotiehcpcxs.bean.TravelRecord;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.SelectSeatPersionActivity;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.bean.PassengerInfo;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.utils.PassengerStorageUtil;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;
import com.renbevio.gaotiehcpcxs.utils.TravelRecordManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrainDetailActivity extends BaseActivity {

    private static final String TAG = "TrainDetailActivity";

    // 车次信息区域
    private TextView tvDate, tvWeek, tvDepartTime, tvDepartStation, tvDuration, tvTrainNo, tvArriveTime, tvArriveStation;

    // 乘车人信息
    private TextView etName, etPhone;
    private QMUIRoundButton btnAddPassenger;

    // 票价和余票信息
    private TextView tvNoSeatPrice, tvNoSeatCount, tvFirstClassPrice, tvFirstClassCount;
    private TextView tvSecondClassPrice, tvSecondClassCount, tvBusinessClassPrice, tvBusinessClassCount;
    private TextView tvYZSeatPrice,tvYZSeatCount,tvYWSeatPrice,tvYWSeatCount,tvRWSeatPrice,tvRWSeatCount;
    private TextView tvBack;
    private LinearLayout ll_lxr_view,ll_zw_info_view;
    private QMUIRoundButton btnAddWZView,btnAddYZView,btnAddRWView,btnAddYWView,btnAddYDZView,btnAddEDZView,btnAddSWZView;
    private LinearLayout llSWZView,llYDZView,llEDZView,llYZView,llRWView,llYWView;

    // 车次详情数据
    private TrainInfo trainInfo;
    private String fromCity, toCity, date;

    /**
     * Mode flag from the "type" extra: any non-empty value hides the passenger section and shows
     * the add-record buttons, while an empty value keeps the passenger section and hides those
     * buttons.
     */
    String type_page="";
    /**
     * From the "train_type" extra, defaulting to "0"; only the exact string "1" shows the
     * first-class, second-class and business rows, and every other value shows the hard-seat and
     * sleeper rows instead.
     */
    String trainType="0";


    @Override
    protected void setData()
    {
        bindData();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_traindetail;
    }

    @Override
    protected void setClick()
    {
        // 返回按钮
        tvBack.setOnClickListener(v -> finish());
        // 添加乘车人按钮
        btnAddPassenger.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the passenger picker; the chosen passenger is not returned as a result but
                // read back from storage in onResume.
                toClass(SelectSeatPersionActivity.class);
            }
        });

        // All seven add buttons share one listener, so the saved record holds the same train data
        // whichever seat row was tapped; the seat class itself is not part of the record.
        btnAddWZView.setOnClickListener(addRecordListener);
        btnAddYZView.setOnClickListener(addRecordListener);
        btnAddRWView.setOnClickListener(addRecordListener);
        btnAddYWView.setOnClickListener(addRecordListener);

        btnAddYDZView.setOnClickListener(addRecordListener);
        btnAddEDZView.setOnClickListener(addRecordListener);
        btnAddSWZView.setOnClickListener(addRecordListener);

    }

    /**
     * Builds a TravelRecord from the date and the train, preferring the cities passed in the
     * extras over the train's own stations and turning every null train field into an empty
     * string. It reads trainInfo directly, so it relies on setView having parsed a train. The
     * screen closes only when TravelRecordManager reports the record as added; on false it stays
     * open.
     */
    View.OnClickListener addRecordListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            TravelRecord record = new TravelRecord(date,
                    !TextUtils.isEmpty(fromCity)? fromCity:trainInfo.getDepartstation()!=null?trainInfo.getDepartstation():"",
                    !TextUtils.isEmpty(toCity)? toCity:trainInfo.getTerminalstation()!=null?trainInfo.getTerminalstation():"",
                    trainInfo.getTrainno()!=null?trainInfo.getTrainno():"",
                    trainInfo.getDeparturetime()!=null?trainInfo.getDeparturetime():"",
                    trainInfo.getArrivaltime()!=null?trainInfo.getArrivaltime():"",
                    trainInfo.getCosttime()!=null?trainInfo.getCosttime():"");

            if(TravelRecordManager.addTravelRecord(TrainDetailActivity.this,record)){
                finish();
            }

        }
    };

    @Override
    public void setView()
    {
        // 获取传递的车次信息
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Gson rebuilds the TrainInfo from the JSON string; when the "trainInfo" extra is
            // absent the string is null, fromJson returns null and bindData then skips all
            // filling.
            trainInfo = new Gson().fromJson(bundle.getString("trainInfo"), TrainInfo.class);
            fromCity = bundle.getString("from_city", "");
            toCity = bundle.getString("to_city", "");
            date = bundle.getString("date", "");
            type_page=bundle.getString("type", "");
            trainType=bundle.getString("train_type", "0");

            LogUtil.info("====train_type=="+type_page+"---"+trainType);

            LogUtil.info("====trainInfo=="+new Gson().toJson(trainInfo));
        }

        // The views are looked up only after the extras are read because initViews uses trainType
        // and type_page to set visibility.
        initViews();
    }



    /**
     * Runs only when a train was parsed; otherwise every view keeps the text from the layout.
     */
    private void bindData() {
        if (trainInfo != null) {
            // 设置日期和星期
            if (date != null && !date.isEmpty()) {
                tvDate.setText(formatDisplayDate(date));
                tvWeek.setText(getChineseWeek(date) + "出发");
            }

            // 设置车次信息
            tvTrainNo.setText(trainInfo.getTrainno() != null ? trainInfo.getTrainno() : "");
            tvDepartTime.setText(trainInfo.getDeparturetime() != null ? trainInfo.getDeparturetime() : "");
            // The departure shown is the searched city when one was passed, else the train's
            // departure station, else empty; the arrival below follows the same order using the
            // terminal station.
            tvDepartStation.setText(!TextUtils.isEmpty(fromCity) ? fromCity : trainInfo.getDepartstation() != null ? trainInfo.getDepartstation() : "");
            tvArriveTime.setText(trainInfo.getArrivaltime() != null ? trainInfo.getArrivaltime() : "");
            tvArriveStation.setText(!TextUtils.isEmpty(toCity) ? toCity : trainInfo.getTerminalstation() != null ? trainInfo.getTerminalstation() : "");
            tvDuration.setText(trainInfo.getCosttime() != null ? trainInfo.getCosttime() : "");

            // 设置座位类型价格和余票
            setSeatPricesAndCounts();
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Read on every resume, not once at start, so a passenger picked in the picker screen is
        // shown when the user comes back.
        PassengerInfo passengerInfo=PassengerStorageUtil.getSelectedPassenger(this);

        if(passengerInfo!=null){
            // Each field is set only when its value is non-empty, so a stored passenger with an
            // empty name or phone leaves that field with whatever text it already had.
            if(!TextUtils.isEmpty(passengerInfo.getName()))
            {
                etName.setText(passengerInfo.getName());
            }
            if(!TextUtils.isEmpty(passengerInfo.getPhone())){
                etPhone.setText(passengerInfo.getPhone());
            }
        }else{

            // With no stored passenger the fields show prompt texts instead of values.
            etName.setText("请输入真实姓名");
            etPhone.setText("请输入联系人手机号");

        }

    }

    private void initViews() {
        // 顶部导航
        tvBack = findViewById(R.id.tv_back);

        // 车次信息区域
        tvDate = findViewById(R.id.tv_date);
        tvWeek = findViewById(R.id.tv_week);
        tvDepartTime = findViewById(R.id.tv_depart_time);
        tvDepartStation = findViewById(R.id.tv_depart_station);
        tvDuration = findViewById(R.id.tv_duration);
        tvTrainNo = findViewById(R.id.tv_train_no);
        tvArriveTime = findViewById(R.id.tv_arrive_time);
        tvArriveStation = findViewById(R.id.tv_arrive_station);

        // 乘车人信息
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        btnAddPassenger = findViewById(R.id.btn_add_passenger);

        // 票价和余票信息
        tvNoSeatPrice = findViewById(R.id.tv_no_seat_price);
        tvNoSeatCount = findViewById(R.id.tv_no_seat_count);
        tvFirstClassPrice = findViewById(R.id.tv_first_class_price);
        tvFirstClassCount = findViewById(R.id.tv_ydz_seat_count);
        tvSecondClassPrice = findViewById(R.id.tv_second_class_price);
        tvSecondClassCount = findViewById(R.id.tv_edz_seat_count);
        tvBusinessClassPrice = findViewById(R.id.tv_business_class_price);
        tvBusinessClassCount = findViewById(R.id.tv_swz_seat_count);


        tvYZSeatPrice = findViewById(R.id.tv_yz_seat_price);
        tvYZSeatCount = findViewById(R.id.tv_yz_seat_count);
        tvYWSeatPrice = findViewById(R.id.tv_yw_seat_price);
        tvYWSeatCount = findViewById(R.id.tv_yw_seat_count);
        tvRWSeatPrice = findViewById(R.id.tv_rw_seat_price);
        tvRWSeatCount = findViewById(R.id.tv_rw_seat_count);


        ll_lxr_view=findViewById(R.id.ll_lxr_view);
        ll_zw_info_view=findViewById(R.id.ll_zw_info_view);

        btnAddWZView=findViewById(R.id.btn_wz_add_xc);
        btnAddYZView=findViewById(R.id.btn_yz_add_xc);
        btnAddRWView=findViewById(R.id.btn_rw_add_xc);
        btnAddYWView=findViewById(R.id.btn_yw_add_xc);
        btnAddYDZView=findViewById(R.id.btn_ydz_add_xc);
        btnAddEDZView=findViewById(R.id.btn_edz_add_xc);
        btnAddSWZView=findViewById(R.id.btn_swz_add_xc);

        llYZView=findViewById(R.id.ll_yz_view);//硬座
        llYWView=findViewById(R.id.ll_yw_view);//硬卧
        llRWView=findViewById(R.id.ll_rw_view);//软卧
        llYDZView=findViewById(R.id.ll_ydz_view);//一等座
        llEDZView=findViewById(R.id.ll_edz_view);//二等座
        llSWZView=findViewById(R.id.ll_swz_view);//商务座

        // Only the exact string "1" selects the first-class, second-class and business rows. The
        // no-seat row is not toggled by either branch and keeps its layout visibility.
        if(TextUtils.equals("1",trainType)){
            llYZView.setVisibility(View.GONE);
            llYWView.setVisibility(View.GONE);
            llRWView.setVisibility(View.GONE);
            llYDZView.setVisibility(View.VISIBLE);
            llEDZView.setVisibility(View.VISIBLE);
            llSWZView.setVisibility(View.VISIBLE);
        }else {
            llYZView.setVisibility(View.VISIBLE);
            llYWView.setVisibility(View.VISIBLE);
            llRWView.setVisibility(View.VISIBLE);
            llYDZView.setVisibility(View.GONE);
            llEDZView.setVisibility(View.GONE);
            llSWZView.setVisibility(View.GONE);
        }

        ll_zw_info_view.setVisibility(View.VISIBLE);

        // In record-adding mode every add button is made visible, regardless of which seat rows
        // the trainType branch above left visible.
        if(!TextUtils.isEmpty(type_page)){
            ll_lxr_view.setVisibility(View.GONE);
            btnAddPassenger.setVisibility(View.GONE);

            btnAddWZView.setVisibility(View.VISIBLE);
            btnAddYZView.setVisibility(View.VISIBLE);
            btnAddRWView.setVisibility(View.VISIBLE);
            btnAddYWView.setVisibility(View.VISIBLE);
            btnAddYDZView.setVisibility(View.VISIBLE);
            btnAddEDZView.setVisibility(View.VISIBLE);
            btnAddSWZView.setVisibility(View.VISIBLE);

        }else{
            ll_lxr_view.setVisibility(View.VISIBLE);
            btnAddPassenger.setVisibility(View.VISIBLE);

            btnAddWZView.setVisibility(View.GONE);
            btnAddYZView.setVisibility(View.GONE);
            btnAddRWView.setVisibility(View.GONE);
            btnAddYWView.setVisibility(View.GONE);
            btnAddYDZView.setVisibility(View.GONE);
            btnAddEDZView.setVisibility(View.GONE);
            btnAddSWZView.setVisibility(View.GONE);
        }
    }

    /**
     * For each seat class present in trainInfo, this writes its display price, turns its display
     * count into a ticket label through getSeatCountText, and colours that label with the class's
     * own status colour. A class that is null leaves its price and count views untouched. zy fills
     * the first-class views, ze the second-class views and swz the business views.
     */
    private void setSeatPricesAndCounts() {

        LogUtil.info(new Gson().toJson(trainInfo));
        // 无座
        if (trainInfo.getWz()!=null) {
            tvNoSeatPrice.setText(trainInfo.getWz().getDisplayPrice());
        }
        if (trainInfo.getWz()!=null) {
            String count = getSeatCountText(trainInfo.getWz().getDisplayNum());
            tvNoSeatCount.setText(count);
            int color= trainInfo.getWz().getStatusColor(this);
            tvNoSeatCount.setTextColor(color);
        }

        // 硬座
        if (trainInfo.getYz()!=null) {
            tvYZSeatPrice.setText(trainInfo.getYz().getDisplayPrice());
        }
        if (trainInfo.getYz()!=null) {
            String count = getSeatCountText(trainInfo.getYz().getDisplayNum());
            tvYZSeatCount.setText(count);
            int color= trainInfo.getYz().getStatusColor(this);
            tvYZSeatCount.setTextColor(color);
        }

        // 软卧
        if (trainInfo.getRw()!=null) {
            tvRWSeatPrice.setText(trainInfo.getRw().getDisplayPrice());
        }
        if (trainInfo.getRw()!=null) {
            String count = getSeatCountText(trainInfo.getRw().getDisplayNum());
            tvRWSeatCount.setText(count);
            int color= trainInfo.getRw().getStatusColor(this);
            tvRWSeatCount.setTextColor(color);
        }

        // 硬卧
        if (trainInfo.getYw()!=null) {
            tvYWSeatPrice.setText(trainInfo.getYw().getDisplayPrice());
        }
        if (trainInfo.getYw()!=null) {
            String count = getSeatCountText(trainInfo.getYw().getDisplayNum());
            tvYWSeatCount.setText(count);
            int color= trainInfo.getYw().getStatusColor(this);
            tvYWSeatCount.setTextColor(color);
        }


        // 一等座
        if (trainInfo.getZy()!=null) {
            tvFirstClassPrice.setText(trainInfo.getZy().getDisplayPrice());
        }
        if (trainInfo.getZy()!=null) {
            String count = getSeatCountText(trainInfo.getZy().getDisplayNum());
            tvFirstClassCount.setText(count);
            int color= trainInfo.getZy().getStatusColor(this);
            tvFirstClassCount.setTextColor(color);
        }


        // 二等座
        if (trainInfo.getZe()!=null) {
            tvSecondClassPrice.setText(trainInfo.getZe().getDisplayPrice());
        }
        if (trainInfo.getZe()!=null) {
            String count = getSeatCountText(trainInfo.getZe().getDisplayNum());
            tvSecondClassCount.setText(count);
            int color= trainInfo.getZe().getStatusColor(this);
            tvSecondClassCount.setTextColor(color);
        }


        // 商务座
        if (trainInfo.getSwz()!=null) {
            tvBusinessClassPrice.setText(trainInfo.getSwz().getDisplayPrice());
        }
        if (trainInfo.getSwz()!=null) {
            String count = getSeatCountText(trainInfo.getSwz().getDisplayNum());
            tvBusinessClassCount.setText(count);
            int color= trainInfo.getSwz().getStatusColor(this);
            tvBusinessClassCount.setTextColor(color);
        }
    }

    /**
     * Maps the count string to a label. Empty or "0" gives 无票; "12" parses to 12 and gives 有票 with
     * a trailing space; "-1" gives 抢票. Any string that does not parse as an int, including a
     * number too large for int such as "99999999999", is returned unchanged.
     */
    private String getSeatCountText(String seatCount) {
        if (TextUtils.isEmpty(seatCount)) {
            return "无票";
        }

        try {
            int count = Integer.parseInt(seatCount);
            if (count > 0) {
                return "有票 ";
            } else if (count == 0) {
                return "无票";
            } else {
                return "抢票";
            }
        } catch (NumberFormatException e) {
            return seatCount;
        }
    }



    private void setSeatCountColor(TextView textView, String seatCount) {
        if (TextUtils.isEmpty(seatCount)) {
            textView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            return;
        }

        try {
            // 尝试解析数字
            int count = Integer.parseInt(seatCount);
            if (count > 0) {
                textView.setTextColor(getResources().getColor(android.R.color.holo_green_light));
            } else if (count == 0) {
                textView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
            } else {
                textView.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
            }
        } catch (NumberFormatException e) {
            textView.setTextColor(getResources().getColor(R.color.color_no_ticket));
        }
    }



    private boolean isPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // 简单的手机号验证：11位数字，以1开头
        String phoneRegex = "^1[3-9]\\d{9}$";
        return phone.matches(phoneRegex);
    }

    /**
     * Parses yyyy-MM-dd and reformats it as MM月dd日, so month and day stay two digits. Any parse
     * failure returns the input unchanged. New formatters are created on each call.
     */
    private String formatDisplayDate(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            return dateStr;
        }
    }

    /**
     * Formats the day as the default locale's short weekday name and maps only the English
     * abbreviations Mon through Sun to 周一 through 周日. Under any other locale the short name is
     * returned exactly as that locale formats it, and a parse failure returns an empty string.
     */
    private String getChineseWeek(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
            String engWeek = weekFormat.format(date);

            switch (engWeek) {
                case "Mon": return "周一";
                case "Tue": return "周二";
                case "Wed": return "周三";
                case "Thu": return "周四";
                case "Fri": return "周五";
                case "Sat": return "周六";
                case "Sun": return "周日";
                default: return engWeek;
            }
        } catch (Exception e) {
            return "";
        }
    }
}
