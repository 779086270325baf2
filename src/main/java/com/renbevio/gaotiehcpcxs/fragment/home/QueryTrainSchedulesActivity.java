/*
 * Shows train tickets between two cities for a chosen day. setData reads the cities, date and
 * train type from the launching Intent, builds a 60-day row of date tabs and sends the first
 * query. Date tab clicks, the calendar dialog and the city swap button each update the date or
 * city fields and then call reportQueryTrain again. A successful response refills trainList for
 * the list adapter; an empty result or a failure shows the empty view instead. Tapping a train
 * serializes it to JSON and opens TrainDetailActivity.
 */
package com.renbevio.gaotiehcpcxs.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.PublicTrainData;
import com.renbevio.gaotiehcpcxs.bean.TrainData;
import com.renbevio.gaotiehcpcxs.bean.TrainInfo;
import com.renbevio.gaotiehcpcxs.fragment.Adapter.TrainListAdapter;
import com.renbevio.gaotiehcpcxs.utils.DateUtils;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class QueryTrainSchedulesActivity extends BaseActivity {

    private static final String TAG = "QueryTrainSchedulesActivity";

    // 控件声明
    private HorizontalScrollView scrollDate;
    private LinearLayout llDateContainer;
    private RecyclerView rvTrainList;
    private TextView tvEmpty;

    /**
     * Holds the train the user last tapped, set just before toQueryTrainDetail reads it.
     */
    private TrainInfo traininfo;
    // 传递过来的数据
    private String from_city, to_city, date;
    private TrainListAdapter trainAdapter;
    /**
     * This field is never reassigned. It is the list handed to the adapter at construction, and
     * handleTrainData clears and refills it in place.
     */
    private List<TrainInfo> trainList = new ArrayList<>();
    private TextView tvFromCity, tvToCity;

    // 日期处理
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    /**
     * Uses the default locale, so getChineseWeek only finds a match when that locale yields
     * English short day names.
     */
    private SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());

    /**
     * A non-empty value makes toQueryTrainDetail close this screen after opening the detail
     * screen.
     */
    String type_page = "";
    /**
     * The "0" default is overwritten in setData by the "train_type" extra. If that extra is absent
     * it becomes null, and reportQueryTrain returns without sending a request.
     */
    String trainType="0";
    @Override
    protected void setView() {
        initViews();
    }

    // 初始化控件
    private void initViews() {
        scrollDate = fvbi(R.id.scroll_date);
        llDateContainer = fvbi(R.id.ll_date_container);
        rvTrainList = fvbi(R.id.rv_train_list);
        tvEmpty = fvbi(R.id.tv_empty);
        tvFromCity = fvbi(R.id.tv_from_city);
        tvToCity = fvbi(R.id.tv_to_city);
    }

    // 设置RecyclerView
    private void setupRecyclerView() {
        // The adapter receives trainType once, here. setClick attaches its item listener, so it
        // relies on this having run first.
        trainAdapter = new TrainListAdapter(trainList,trainType);
        rvTrainList.setLayoutManager(new LinearLayoutManager(this));
        rvTrainList.setAdapter(trainAdapter);
    }



    @Override
    protected void setData() {
        // 获取传递的数据
        Intent intent = getIntent();
        if (intent != null) {
            from_city = intent.getStringExtra("from_city");
            to_city = intent.getStringExtra("to_city");
            date = intent.getStringExtra("date");
            try {
                type_page = intent.getStringExtra("type");
            } catch (Exception e) {
            }
            trainType=intent.getStringExtra("train_type");
            // The adapter is only created when an Intent is present.
            setupRecyclerView();
            // 设置城市显示
            tvFromCity.setText(from_city);
            tvToCity.setText(to_city);


            // 初始化日期选项卡
            setupDateTabs();
        }
        // This runs even without an Intent. In that case the city and date fields are still null,
        // so the guard in reportQueryTrain returns at once.
        reportQueryTrain();
    }

    /**
     * Rebuilds the tab row for today through today plus 59 days. It also picks the tab matching
     * the passed-in date, or falls back to today when no date was passed.
     */
    private void setupDateTabs() {
        llDateContainer.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        String todayStr = dateFormat.format(today);
        int futureDays = 60;
        for (int i = 0; i < futureDays; i++) {
            // The calendar is reset to today on every pass before adding i, so each offset counts
            // from today rather than piling onto the previous day.
            calendar.setTime(today);
            calendar.add(Calendar.DATE, i);
            Date date = calendar.getTime();
            String dateStr = dateFormat.format(date);

            boolean isToday=i==0;
            // 始终创建并添加视图
            View dateTab = createDateTab(date, isToday);
            llDateContainer.addView(dateTab);

            // 设置选中状态
            if (this.date != null && this.date.equals(dateStr)) {
                setDateTabSelected(dateTab, true);
                this.date = dateStr;
            } else if (this.date == null && i == 0) {
                // 如果没有传入日期，默认选中第一个
                setDateTabSelected(dateTab, true);
                this.date = dateStr;
            }
        }

    }

    /**
     * The caller decides "today". Tomorrow and the day after are recomputed against the current
     * clock, and any other day shows a Chinese weekday label.
     */
    private View createDateTab(Date date, boolean isToday) {
        View dateView = getLayoutInflater().inflate(R.layout.item_date_tab, llDateContainer, false);
        LinearLayout llDateTab = dateView.findViewById(R.id.ll_date_tab);
        TextView tvDay = dateView.findViewById(R.id.tv_day);
        TextView tvDate = dateView.findViewById(R.id.tv_date);

        String dateValue = dateFormat.format(date);        // "2024-01-15"
        String displayDate = displayFormat.format(date);   // "01-15"
        String weekDay = weekFormat.format(date);

        // 设置显示文本
        if (isToday) {
            tvDay.setText("今天");
        } else if (isTomorrow(date)) {
            tvDay.setText("明日");
        } else if (isDayAfterTomorrow(date)) {
            tvDay.setText("后天");
        } else {
            tvDay.setText(getChineseWeek(weekDay));
        }

        tvDate.setText(displayDate);

        // 设置初始状态（未选中）
        setDateTabSelected(dateView, false);
        // The tag carries the yyyy-MM-dd string that the click handler and selectDateTabByDate
        // read back.
        dateView.setTag(dateValue);

        // 设置点击事件
        dateView.setOnClickListener(v -> {
            // 清除所有选中状态
            clearAllSelections();

            // 设置当前选中状态
            setDateTabSelected(v, true);

            // 更新数据并重新请求
            this.date = (String) v.getTag();
            // The date field is updated from the tag before querying, so the request uses the
            // newly tapped day.
            reportQueryTrain();

            // 滚动到选中位置
            scrollToSelectedItem(v);
        });

        return dateView;
    }

    /**
     * Swaps the background and text colors and sets the view's selected flag. A null view is
     * ignored.
     */
    private void setDateTabSelected(View dateTab, boolean selected) {
        if (dateTab == null) return;

        LinearLayout llDateTab = dateTab.findViewById(R.id.ll_date_tab);
        TextView tvDay = dateTab.findViewById(R.id.tv_day);
        TextView tvDate = dateTab.findViewById(R.id.tv_date);

        if (selected) {
            // 选中状态
            llDateTab.setBackgroundResource(R.drawable.date_tab_selected_bg);
            tvDay.setTextColor(getResources().getColor(R.color.white));
            tvDate.setTextColor(getResources().getColor(R.color.white));
        } else {
            // 未选中状态
            llDateTab.setBackgroundResource(R.drawable.date_tab_unselected_bg);
            tvDay.setTextColor(getResources().getColor(R.color.black));
            tvDate.setTextColor(getResources().getColor(R.color.black));
        }

        dateTab.setSelected(selected);
    }

    /**
     * Unstyles every tab so that only the one styled afterwards stays highlighted.
     */
    private void clearAllSelections() {
        for (int i = 0; i < llDateContainer.getChildCount(); i++) {
            View child = llDateContainer.getChildAt(i);
            setDateTabSelected(child, false);
        }
    }

    private void scrollToSelectedItem(View selectedView) {
        new Handler().post(() -> {
            // Centers the tab in the scroll view. Example: left 600, scroll width 400, tab width
            // 100 gives 600 - (400 - 100) / 2 = 450.
            int scrollX = selectedView.getLeft() - (scrollDate.getWidth() - selectedView.getWidth()) / 2;
            scrollDate.smoothScrollTo(scrollX, 0);
        });
    }

    /**
     * Highlights only the tab whose tag equals targetDate and scrolls to it. If no tab matches,
     * all tabs end up unselected and nothing scrolls.
     */
    private void selectDateTabByDate(String targetDate) {
        for (int i = 0; i < llDateContainer.getChildCount(); i++) {
            View child = llDateContainer.getChildAt(i);
            String tabDate = (String) child.getTag();

            boolean isSelected = targetDate.equals(tabDate);
            setDateTabSelected(child, isSelected);

            if (isSelected) {
                scrollToSelectedItem(child);
            }
        }
        }

        /**
         * Both sides are formatted as yyyy-MM-dd strings before comparing, so the time of day does
         * not matter.
         */
        private boolean isTomorrow(Date date) {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            String tomorrowStr = dateFormat.format(tomorrow.getTime());
            String dateStr = dateFormat.format(date);
            return dateStr.equals(tomorrowStr);
        }

    private boolean isDayAfterTomorrow(Date date) {
        Calendar dayAfterTomorrow = Calendar.getInstance();
        dayAfterTomorrow.add(Calendar.DATE, 2);
        String dayAfterTomorrowStr = dateFormat.format(dayAfterTomorrow.getTime());
        String dateStr = dateFormat.format(date);
        return dateStr.equals(dayAfterTomorrowStr);
    }

    /**
     * Unknown input, such as a non-English day name, is returned unchanged.
     */
    private String getChineseWeek(String englishWeek) {
        switch (englishWeek) {
            case "Mon":
                return "周一";
            case "Tue":
                return "周二";
            case "Wed":
                return "周三";
            case "Thu":
                return "周四";
            case "Fri":
                return "周五";
            case "Sat":
                return "周六";
            case "Sun":
                return "周日";
            default:
                return englishWeek;
        }
    }
    private void showDatePicker() {
        CalendarDialogFragment.newInstance()
                .setTitle("选择日期")
                .setOnDateSelectedListener(selectedDateMillis -> {
                    // 转换为字符串格式
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // The dialog hands back epoch milliseconds, which are turned into the same
                    // yyyy-MM-dd form the tabs use.
                    String selectedDate = sdf.format(new Date(selectedDateMillis));

                    // 处理选中的日期
                    handleDateSelected(selectedDate);
                    Log.d("DatePicker", "选中的日期: " + selectedDate);
                })
                .show(getSupportFragmentManager(), "CalendarDialog");
    }

    // 处理选中的日期
    private void handleDateSelected(String selectedDate) {
        // A null or empty selection leaves the date and the list untouched.
        if (selectedDate == null || selectedDate.isEmpty()) {
            return;
        }

        // 更新当前日期并选中对应选项卡
        this.date = selectedDate;
        selectDateTabByDate(selectedDate);

        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate);
            String displayDate = DateUtils.formatDisplayDate(date);

        } catch (Exception e) {
            // This toast appears only when parsing selectedDate throws.
            Toast.makeText(this, "选中日期：" + selectedDate, Toast.LENGTH_SHORT).show();
        }

        // 重新请求数据
        reportQueryTrain();
    }

    public void reportQueryTrain() {
        // No request is sent until both cities, the date and a non-empty train type are set.
        if (from_city == null || to_city == null || date == null || TextUtils.isEmpty(trainType)) {
            return;
        }
        LogUtil.info("=date=========" + date + "===" + from_city + "---" + to_city+ "--------"+trainType+"-------"+ type_page);
        HashMap<String, String> params = new HashMap<>();
        params.put("start", from_city);
        params.put("end", to_city);
        // The "ishigh" parameter carries the train type received from the Intent.
        params.put("ishigh", trainType);
        params.put("date", date);


        // The progress dialog opened here is dismissed first thing in both callbacks.
        showDialog();
        HttpBuiler.ticketPostInfo("https://jmhccx.market.alicloudapi.com/train-query/ticket", "YOUR_APP_CODE", params).build().execute(new GenericsCallback<PublicTrainData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmiss();
                LogUtil.info(e.getMessage());
                Toast.makeText(QueryTrainSchedulesActivity.this, "查询失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                // On error, trainList is not cleared; the old rows are only hidden behind the
                // empty view.
                showEmptyView(true);
            }

            @Override
            public void onResponse(PublicTrainData response, int id) {
                dissmiss();
                LogUtil.info("-22-----------------" + (response != null ? response.getCode() : null));
                // Only a non-null response with code 200 counts as success. A null response or any
                // other code shows a toast and the empty view.
                if (response != null && response.getCode() == 200) {
                    LogUtil.info("------------------" + response.getData());
                    handleTrainData(response.getData());
                } else {
                    Toast.makeText(QueryTrainSchedulesActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                    showEmptyView(true);
                }
            }
        });
    }

    // 处理列车数据
    private void handleTrainData(TrainData data) {
        // Clearing happens first, so a null data object or a null or empty list all leave an empty
        // list and show the empty view.
        trainList.clear();
        if (data != null && data.getList() != null) {
            List<TrainInfo> list=data.getList();
            if (!list.isEmpty()) {
                trainList.addAll(new ArrayList<>(list));
            }
        }
        // 更新适配器
        trainAdapter.notifyDataSetChanged();
        // 检查是否有数据
        showEmptyView(trainList.isEmpty());
    }

    // 显示空状态
    private void showEmptyView(boolean show) {
        // Exactly one of the empty text and the list is visible at a time.
        if (show) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvTrainList.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvTrainList.setVisibility(View.VISIBLE);
        }
    }

            @Override
    protected void setClick() {
        fvbi(R.id.iv_date_picker).setOnClickListener(view -> {
            showDatePicker();
        });
        fvbi(R.id.tv_back).setOnClickListener(view -> {
            finish();
        });
        fvbi(R.id.iv_qh_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The swap reads the displayed texts rather than the fields, then writes both back
                // before querying again.
                String oldFromCity = tvFromCity.getText().toString();
                String oldToCity = tvToCity.getText().toString();
                tvFromCity.setText(oldToCity);
                tvToCity.setText(oldFromCity);
                from_city=oldToCity;
                to_city=oldFromCity;
                reportQueryTrain();
            }
        });

                // trainAdapter must already exist here; it is created by setupRecyclerView during
                // setData.
                trainAdapter.setOnItemClickListener(new TrainListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(TrainInfo train) {
                        traininfo = train;
                        toQueryTrainDetail();
                    }

                    @Override
                    public void onBookClick(TrainInfo train) {

                    }

            @Override
            public void onSeatClick(TrainInfo train, String seatType) {

            }
        });
    }

    /**
     * Passes the tapped train as a JSON string plus the current query context. This screen closes
     * afterwards when type_page is non-empty.
     */
    private void toQueryTrainDetail() {
        Intent intent = new Intent(this, TrainDetailActivity.class);

        // 传递完整数据
        intent.putExtra("trainInfo", new Gson().toJson(traininfo));
        intent.putExtra("from_city", from_city);
        intent.putExtra("to_city", to_city);
        intent.putExtra("date", date);
        intent.putExtra("type", type_page);
        intent.putExtra("train_type", trainType);

        startActivity(intent);
        if (!TextUtils.isEmpty(type_page)) {
            finish();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_querytrainschedules;
    }
}
