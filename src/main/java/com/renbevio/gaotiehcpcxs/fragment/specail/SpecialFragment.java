/*
 * Shows a calendar limited to today through fifteen days ahead, next to a list of saved travel
 * records, and lets the user add or delete records. Each refresh, at start and on every resume,
 * first removes records dated before today through TravelRecordManager. It then reloads the list
 * in place, so the adapter keeps the same list object. A long press on a record asks for
 * confirmation before deleting it. The add button turns the chosen calendar day into a yyyy-MM-dd
 * string and opens AddTrainRecordActivity with it. The date listener, the selected-day decorator
 * and the add button all share selectedDate.
 */
package com.renbevio.gaotiehcpcxs.fragment.specail;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.TravelRecord;
import com.renbevio.gaotiehcpcxs.fragment.Adapter.TrainScheduleAdapter;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;
import com.renbevio.gaotiehcpcxs.utils.TravelRecordManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SpecialFragment extends BaseFragment {

    /**
     * The adapter is built on this same instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<TravelRecord> travelRecordList = new ArrayList<>();

    private TrainScheduleAdapter travelRecordAdapter;

    NestedScrollView nestedScrollView;
    RecyclerView rl_record_view;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The views are looked up first because every init helper below uses these fields.
        // initRecyclerView must run before refreshData, which calls notifyDataSetChanged on the
        // adapter that initRecyclerView creates.
        nestedScrollView = fvbi(R.id.sv);
        rl_record_view = fvbi(R.id.rl_record_view);
        btn_add_record = fvbi(R.id.btn_add_record);
        calendarView = fvbi(R.id.calendarView);
        initRILIData();
        initRecyclerView();
        refreshData();
    }
    @Override
    public void onResume() {
        // Reloading on resume picks up changes made on other screens and drops records that have
        // become past since the last visit.
        super.onResume();
        // 当Fragment回到前台时刷新数据
        refreshData();
    }

    private void initRecyclerView() {
        rl_record_view.setLayoutManager(new LinearLayoutManager(getContext()));
        travelRecordAdapter = new TrainScheduleAdapter(travelRecordList);
        rl_record_view.setAdapter(travelRecordAdapter);

        // 设置长按事件监听器
        travelRecordAdapter.setOnItemLongClickListener(new TrainScheduleAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(TravelRecord travelRecord, int position) {
                // 显示删除确认对话框
                showDeleteConfirmDialog(travelRecord, position);
                return true; // 返回true表示已消费该事件
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_special;
    }

    String dateStr;
    QMUIRoundButton btn_add_record;
    private MaterialCalendarView calendarView;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    CalendarDay selectedDate;
    @Override
    protected void initClick() {
        btn_add_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateStr is rebuilt from selectedDate on each tap, before it goes into the
                // bundle.
                initGSDateStr();

                Bundle bundle = new Bundle();
                bundle.putString("dateStr",dateStr);
                toClass(AddTrainRecordActivity.class,bundle);
            }
        });
    }

    private void showDeleteConfirmDialog(TravelRecord travelRecord, int position) {
        // A dialog needs a context, and getContext returns null once the fragment is detached.
        if (getContext() == null) return;

        new AlertDialog.Builder(getContext())
                .setTitle("删除行程记录")
                .setMessage("确定要删除 " + travelRecord.getTrainNumber() + " 次列车的行程记录吗？\n" +
                        travelRecord.getDepartureStation() + " → " + travelRecord.getArrivalStation())
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTravelRecord(travelRecord, position);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .show();
    }

    private void deleteTravelRecord(TravelRecord travelRecord, int position) {
        // Refreshes only when the manager reports success. Otherwise the list stays as shown.
        if (TravelRecordManager.deleteTravelRecord(getActivity(),travelRecord)) {
            // 刷新列表
            refreshData();
        }
    }

    private void refreshData() {
        // Does nothing while detached. Otherwise the cleanup runs before the reload, so past
        // records are never added back to the list.
        if (getContext() != null) {
            TravelRecordManager.clearRecordsBeforeToday(getActivity());
            travelRecordList.clear();
            travelRecordList.addAll(TravelRecordManager.getAllTravelRecords(getContext()));
            travelRecordAdapter.notifyDataSetChanged();

        }
    }

    private void initRILIData() {
        // 设置可选日期范围（今天至15天后）
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0 and the CalendarDay values here from 1. For example, March
        // is 2 in Calendar and becomes 3 here, and initGSDateStr subtracts the 1 again.
        minDate = CalendarDay.from(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, // Calendar.MONTH 从0开始
                calendar.get(Calendar.DAY_OF_MONTH));

        // Adding to DAY_OF_MONTH rolls over the month and year. For example, 20 December becomes 4
        // January of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 15);
        maxDate = CalendarDay.from(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));

        // 设置日历状态
        calendarView.state().edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit();

        // 默认选中今天
        selectedDate = CalendarDay.today();
        // Today is selected by default, so selectedDate is set before the add button can be
        // pressed.
        calendarView.setSelectedDate(selectedDate);

        // 禁用可选日期范围外的日期
        calendarView.addDecorator(new DisabledDatesDecorator(minDate, maxDate));

        // 设置日期选中装饰器
        calendarView.addDecorator(new SelectedDateDecorator());

        // 日期选择监听
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (selected) {
                    // Only selections update selectedDate, and deselect events are ignored.
                    // Re-running the decorators moves the highlight, because SelectedDateDecorator
                    // reads this field.
                    selectedDate = date;
                    // 强制刷新装饰器
                    widget.invalidateDecorators();
                }
            }
        });
    }


    private void initGSDateStr() {
        // With nothing selected, this returns early and dateStr keeps its previous value.
        if (selectedDate == null) return;
        Log.d("CalendarDialog", "选中日期: " + selectedDate.getYear() + "-"
                + selectedDate.getMonth() + "-" + selectedDate.getDay());
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays at the current time, which
        // the date-only format drops. For example, CalendarDay month 3 becomes Calendar month 2
        // and formats back as 03.
        calendar.set(selectedDate.getYear(),
                selectedDate.getMonth() - 1, // Calendar.MONTH 从0开始
                selectedDate.getDay());

        dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(calendar.getTimeInMillis()));
        LogUtil.info("-dateStr------"+dateStr);

    }

    // 禁用日期装饰器
    private class DisabledDatesDecorator implements DayViewDecorator {
        private final CalendarDay minDate;
        private final CalendarDay maxDate;
        private final Drawable disabledDrawable;

        public DisabledDatesDecorator(CalendarDay minDate, CalendarDay maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            // requireContext throws when the fragment is not attached, so this decorator must be
            // built while attached, as initView does.
            this.disabledDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.calendar_disabled_bg);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matches days strictly before the minimum or after the maximum, so both end days stay
            // usable.
            return day.isBefore(minDate) || day.isAfter(maxDate);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(disabledDrawable);
            // Marking these days disabled also stops them from being selected, not just drawn
            // differently.
            view.setDaysDisabled(true);
        }
    }

    // 选中日期装饰器
    private class SelectedDateDecorator implements DayViewDecorator {
        private final Drawable selectedDrawable;

        public SelectedDateDecorator() {
            this.selectedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.calendar_selected_bg);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Reads the fragment's current selectedDate on every check, so invalidateDecorators is
            // enough to move the highlight without building a new decorator.
            return selectedDate != null && selectedDate.equals(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(selectedDrawable);
            view.setSelectionDrawable(selectedDrawable);
        }
    }
}
