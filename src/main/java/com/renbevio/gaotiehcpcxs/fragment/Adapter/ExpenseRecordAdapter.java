/*
 * Shows each expense in a list as one row with three texts: type, date and amount. The adapter
 * holds the caller's list itself, so the caller must notify it after changing that list.
 * onBindViewHolder formats one record per call, using formatters shared by all rows.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.ExpenseRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the bill tab: type name, date and amount of each expense.
 */
public class ExpenseRecordAdapter extends RecyclerView.Adapter<ExpenseRecordAdapter.ViewHolder> {
    private static final String[] TYPE_NAMES = {"加油", "保养", "出行", "其他"};

    private final List<ExpenseRecord> records;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final DecimalFormat amountFormat = new DecimalFormat("#0.00");

    public ExpenseRecordAdapter(List<ExpenseRecord> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpenseRecord record = records.get(position);
        int type = record.getType();
        // Types 1 to 4 map to the names in order, so type 2 gives the second name; 0, 5 or a
        // negative type falls back to the last name.
        holder.tvType.setText(type >= 1 && type <= 4 ? TYPE_NAMES[type - 1] : TYPE_NAMES[3]);
        // A missing date shows as empty text, which also clears any text a recycled row still
        // held.
        holder.tvDate.setText(record.getDate() != null ? dateFormat.format(record.getDate()) : "");
        // The pattern "#0.00" keeps two decimals and at least one integer digit, with no grouping:
        // 5 gives ¥5.00 and 1234.5 gives ¥1234.50.
        holder.tvAmount.setText("¥" + amountFormat.format(record.getAmount()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvDate, tvAmount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
