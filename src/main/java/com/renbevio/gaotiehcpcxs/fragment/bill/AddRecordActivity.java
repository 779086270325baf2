/*
 * Records one expense: an amount, a date picked in a dialog, and a type code from 1 to 4. Saving
 * puts the record at the front of a JSON list kept by SPUtil under "expense_records". It then adds
 * the amount to three running totals: all-time, this month and today. The month and day totals are
 * tied to "expense_day", the day of the last save, and are zeroed once that day falls outside the
 * current month or day. BillFragment reads these same keys and can preset the type through the
 * "type" extra. After a save the screen returns RESULT_OK and closes.
 */
package com.renbevio.gaotiehcpcxs.fragment.bill;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.adtakubase.activity.BaseBindActivity;
import com.renbevio.gaotiehcpcxs.bean.ExpenseRecord;
import com.renbevio.gaotiehcpcxs.databinding.ActivityAddrecordBinding;
import com.renbevio.gaotiehcpcxs.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddRecordActivity extends BaseBindActivity<ActivityAddrecordBinding> {
    /**
     * Codes 1 to 4 match the four type buttons wired in initClick and the codes BillFragment
     * sends.
     */
    private int selectedType = 1; // 默认选中加油
    private Calendar selectedCalendar;
    /**
     * Used only to show the picked date; the record itself stores a Date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void init() {
        // initView must run before initData, so that a type passed in the Intent replaces the
        // default selection made in initView.
        initView();
        initClick();
        initData();
    }

    private void initView() {
        // Starts at the current moment, time of day included. The picker changes only year, month
        // and day, so the saved date keeps the time at which the screen opened.
        selectedCalendar = Calendar.getInstance();
        updateDateDisplay();
        setTypeSelection(selectedType); // 默认选中加油
    }

    private void initData() {
        // 从Intent获取传递的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without "type" falls back to 1.
            int type = bundle.getInt("type", 1);
            setTypeSelection(type);
        }
    }

    private void initClick() {
        mBinding.tvBack.setOnClickListener(v -> finish());
        mBinding.tvSelectedDate.setOnClickListener(v -> showDatePicker());
        mBinding.tvTypeRefuel.setOnClickListener(v -> setTypeSelection(1));
        mBinding.tvTypeMaintenance.setOnClickListener(v -> setTypeSelection(2));
        mBinding.tvTypeTravel.setOnClickListener(v -> setTypeSelection(3));
        mBinding.tvTypeOther.setOnClickListener(v -> setTypeSelection(4));
        mBinding.btnSave.setOnClickListener(v -> saveRecord());
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker's month is zero-based like Calendar.MONTH, so it is stored
                        // without adjustment.
                        selectedCalendar.set(Calendar.YEAR, year);
                        selectedCalendar.set(Calendar.MONTH, month);
                        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDateDisplay();
                    }
                },
                selectedCalendar.get(Calendar.YEAR),
                selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    private void updateDateDisplay() {
        mBinding.tvSelectedDate.setText(dateFormat.format(selectedCalendar.getTime()));
    }

    private void setTypeSelection(int type) {
        selectedType = type;
        // All four buttons are reset before one is highlighted, so only one looks selected. A code
        // outside 1 to 4 highlights none but is still saved.
        resetTypeStyles();

        switch (type) {
            case 1:
                mBinding.tvTypeRefuel.setBackgroundResource(R.drawable.bg_type_selected);
                mBinding.tvTypeRefuel.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                mBinding.tvTypeMaintenance.setBackgroundResource(R.drawable.bg_type_selected);
                mBinding.tvTypeMaintenance.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                mBinding.tvTypeTravel.setBackgroundResource(R.drawable.bg_type_selected);
                mBinding.tvTypeTravel.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                mBinding.tvTypeOther.setBackgroundResource(R.drawable.bg_type_selected);
                mBinding.tvTypeOther.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    private void resetTypeStyles() {
        // 重置所有类型样式
        mBinding.tvTypeRefuel.setBackgroundResource(R.drawable.bg_type_unselected);
        mBinding.tvTypeRefuel.setTextColor(getResources().getColor(R.color.text_gray));

        mBinding.tvTypeMaintenance.setBackgroundResource(R.drawable.bg_type_unselected);
        mBinding.tvTypeMaintenance.setTextColor(getResources().getColor(R.color.text_gray));

        mBinding.tvTypeTravel.setBackgroundResource(R.drawable.bg_type_unselected);
        mBinding.tvTypeTravel.setTextColor(getResources().getColor(R.color.text_gray));

        mBinding.tvTypeOther.setBackgroundResource(R.drawable.bg_type_unselected);
        mBinding.tvTypeOther.setTextColor(getResources().getColor(R.color.text_gray));
    }

    private void saveRecord() {
        // The amount must be non-empty and parse as a positive double; for example "12.5" passes,
        // while "0" and "abc" each show a message and save nothing.
        String amountStr = mBinding.etAmount.getText().toString().trim();

        if (TextUtils.isEmpty(amountStr)) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            double amount = Double.parseDouble(amountStr);
            if (amount <= 0) {
                Toast.makeText(this, "金额必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }

            // 创建支出记录对象
            ExpenseRecord record = new ExpenseRecord();
            record.setId(System.currentTimeMillis());
            record.setAmount(amount);
            record.setType(selectedType);
            // The record's date is the picked day, while createTime is the moment of saving.
            record.setDate(selectedCalendar.getTime());
            record.setCreateTime(new Date());

            // 保存记录
            saveExpenseRecord(record);

            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            // RESULT_OK is set only on a successful save, so the caller can tell a save from
            // pressing back.
            setResult(RESULT_OK);
            finish();

        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入有效的金额", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveExpenseRecord(ExpenseRecord record) {
        // 获取现有记录
        String recordsJson = SPUtil.getString(this, "expense_records", "");
        List<ExpenseRecord> records = new ArrayList<>();

        // An empty string means no records have been saved yet. Unreadable text is kept under
        // "expense_records_unreadable", so that saving the new list does not erase it.
        if (!recordsJson.isEmpty()) {
            try {
                Gson gson = new Gson();
                // If parsing throws, records stays the empty list, so the new record is saved
                // alone after the old text has been copied aside.
                records = gson.fromJson(recordsJson, new TypeToken<ArrayList<ExpenseRecord>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                SPUtil.putString(this, "expense_records_unreadable", recordsJson);
            }
        }

        // 添加新记录
        records.add(0, record); // 添加到开头

        // 保存记录
        Gson gson = new Gson();
        // Stored newest first, because each new record is inserted at index 0.
        String json = gson.toJson(records);
        SPUtil.putString(this, "expense_records", json);

        // 更新统计
        updateExpenseStatistics(record);
    }

    private void updateExpenseStatistics(ExpenseRecord record) {
        // These are running totals that are increased on each save, not recomputed from the stored
        // list. The monthly and daily ones belong to the day of the last save, "expense_day".
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The all-time total is never reset; it only grows with each save.
        double totalExpense = SPUtil.getDouble(this, "total_expense", 0.0);
        // substring(0, 7) keeps the yyyy-MM part of today's date, so the stored monthly total
        // carries over only if the last save was in this month.
        double monthlyExpense = currentExpense(this, "monthly_expense", today.substring(0, 7));
        double dailyExpense = currentExpense(this, "daily_expense", today);
        // The new day and any zeroed totals are written before the amount is added. So a stale
        // monthly or daily total is cleared even when this record's date is neither this month nor
        // today.
        SPUtil.putString(this, "expense_day", today);
        SPUtil.putDouble(this, "monthly_expense", monthlyExpense);
        SPUtil.putDouble(this, "daily_expense", dailyExpense);

        // 更新总支出
        totalExpense += record.getAmount();
        SPUtil.putDouble(this, "total_expense", totalExpense);

        // 检查是否是本月
        Calendar recordCal = Calendar.getInstance();
        // The record's picked date, not the save time, decides which totals grow. For example,
        // with totals 100, 40 and 10, a record of 5 dated today gives 105, 45 and 15. The same
        // record back-dated to last month gives 105, 40 and 10.
        recordCal.setTime(record.getDate());
        Calendar currentCal = Calendar.getInstance();

        if (recordCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) &&
                recordCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)) {
            monthlyExpense += record.getAmount();
            SPUtil.putDouble(this, "monthly_expense", monthlyExpense);
        }

        // 检查是否是今天
        if (recordCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) &&
                recordCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH) &&
                recordCal.get(Calendar.DAY_OF_MONTH) == currentCal.get(Calendar.DAY_OF_MONTH)) {
            dailyExpense += record.getAmount();
            SPUtil.putDouble(this, "daily_expense", dailyExpense);
        }
    }

    /**
     * The running total stored under key if "expense_day", the day of the last save, lies in
     * period (a yyyy-MM month or a yyyy-MM-dd day); else 0, as that total is of an earlier period.
     */
    static double currentExpense(Context context, String key, String period) {
        // A yyyy-MM-dd day starts with its own yyyy-MM month, so one startsWith test serves both
        // periods. The monthly check passes for any day in the same month, and the daily check
        // only for the same day.
        return SPUtil.getString(context, "expense_day", "").startsWith(period) ? SPUtil.getDouble(context, key, 0.0) : 0.0;
    }
}
