/*
 * Shows the saved expenses: three totals read from the running counters that AddRecordActivity
 * keeps, and the record list parsed from the "expense_records" JSON. The expenseRecords list is
 * handed to the adapter once, and each refresh clears and refills that same object before
 * notifying the adapter. Data is reloaded in initData and again on every onResume, so a record
 * saved in AddRecordActivity shows when the user comes back. Four icons open AddRecordActivity
 * with the type preset to 1 to 4.
 */
package com.renbevio.gaotiehcpcxs.fragment.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hfd.common.base.BaseFragment;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.ExpenseRecord;
import com.renbevio.gaotiehcpcxs.fragment.Adapter.ExpenseRecordAdapter;
import com.renbevio.gaotiehcpcxs.utils.SPUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillFragment extends BaseFragment {
    RecyclerView recyclerView;
    TextView tv_total_expense, tv_monthly_expense, tv_daily_expense;
    TextView tv_empty_hint;
    TextView tv_car_model, tv_license_plate;

    ImageView iv_refuel, iv_maintenance, iv_travel, iv_other;

    /**
     * Given to the adapter once and refilled in place on each refresh, so it must not be
     * reassigned.
     */
    private List<ExpenseRecord> expenseRecords = new ArrayList<>();
    private ExpenseRecordAdapter adapter;
    /**
     * Always shows two decimals and at least one integer digit; for example 5 shows as "5.00" and
     * 0.5 as "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    protected int setLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initView() {
        recyclerView = fvbi(R.id.rv_expense_records);
        tv_total_expense = fvbi(R.id.tv_total_expense);
        tv_monthly_expense = fvbi(R.id.tv_monthly_expense);
        tv_daily_expense = fvbi(R.id.tv_daily_expense);
        tv_empty_hint = fvbi(R.id.tv_empty_hint);
        iv_refuel = fvbi(R.id.iv_refuel);
        iv_maintenance = fvbi(R.id.iv_maintenance);
        iv_travel = fvbi(R.id.iv_travel);
        iv_other = fvbi(R.id.iv_other);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new ExpenseRecordAdapter(expenseRecords);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void initClick() {
        iv_refuel.setOnClickListener(v->{
            toZCType(1);
        });
        iv_maintenance.setOnClickListener(v->{
            toZCType(2);
        });
        iv_travel.setOnClickListener(v->{
            toZCType(3);
        });
        iv_other.setOnClickListener(v->{
            toZCType(4);
        });
    }

    private void toZCType(int type){
        Bundle bundle = new Bundle();
        // AddRecordActivity reads this "type" extra to preselect the matching type button.
        bundle.putInt("type",type);
        toClass(AddRecordActivity.class,bundle);
    }

    @Override
    protected void initData() {
        updateExpenseData();
    }


    @Override
    public void onResume() {
        // A reload here also runs after initData on first display. That does no harm, because the
        // list is cleared before it is refilled.
        super.onResume();
        // 每次显示Fragment时都刷新数据
        updateExpenseData();
    }

    /**
     * 更新支出数据显示
     */
    private void updateExpenseData() {
        updateExpenseStatistics();
        updateExpenseRecords();
    }

    /**
     * 更新费用统计
     */
    private void updateExpenseStatistics() {
        // Totals come from the stored running counters, not summed from the record list; the
        // monthly and daily ones count only in the month and on the day of the last save.
        try {
            // 从SPUtil获取统计数据
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            double totalExpense = SPUtil.getDouble(getActivity(), "total_expense", 0.0);
            // The same period check as on saving, so monthly and daily read 0 once the month or
            // day has changed since the last save, even before a new save.
            double monthlyExpense = AddRecordActivity.currentExpense(getActivity(), "monthly_expense", today.substring(0, 7));
            double dailyExpense = AddRecordActivity.currentExpense(getActivity(), "daily_expense", today);

            // 更新UI
            tv_total_expense.setText(decimalFormat.format(totalExpense));
            tv_monthly_expense.setText(decimalFormat.format(monthlyExpense));
            tv_daily_expense.setText(decimalFormat.format(dailyExpense));

        } catch (Exception e) {
        }
    }

    /**
     * 更新支出记录列表
     */
    private void updateExpenseRecords() {
        // Cleared first so repeated refreshes do not duplicate records.
        expenseRecords.clear();

        // 从SPUtil获取支出记录
        String recordsJson = SPUtil.getString(getActivity(), "expense_records", "");
        if (!recordsJson.isEmpty()) {
            try {
                Gson gson = new Gson();
                List<ExpenseRecord> records = gson.fromJson(recordsJson,
                        new TypeToken<ArrayList<ExpenseRecord>>(){}.getType());
                // Gson can return null instead of a list, and a parse failure leaves the list
                // empty. In both cases the empty hint is shown.
                if (records != null) {
                    expenseRecords.addAll(records);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 更新UI
        if (expenseRecords.isEmpty()) {
            // With no records the hint replaces the list; otherwise the list is shown and the hint
            // hidden.
            tv_empty_hint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_empty_hint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // A full refresh is needed because the whole list was replaced, not single items.
        adapter.notifyDataSetChanged();
    }

}
