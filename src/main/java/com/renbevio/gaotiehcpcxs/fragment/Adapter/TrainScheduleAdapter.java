/*
 * Shows a list of TravelRecord entries in a RecyclerView, one item_train_schedule row per record,
 * with seven text fields filled from that record. The adapter keeps the list it is given rather
 * than a copy. So addData, removeData and clearData change the caller's list in place and then
 * send the matching row notification, while updateData swaps in a new list and redraws every row.
 * Click and long-press listeners are optional and may be set at any time, because each row's
 * handler reads the listener field only when the touch happens.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.TravelRecord;

import java.util.List;

public class TrainScheduleAdapter extends RecyclerView.Adapter<TrainScheduleAdapter.ViewHolder> {

    /**
     * May be null. Then getItemCount reports 0 and addData, removeData and clearData do nothing.
     */
    private List<TravelRecord> scheduleList;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    public TrainScheduleAdapter(List<TravelRecord> scheduleList) {
        this.scheduleList = scheduleList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_train_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the anonymous handlers below can capture it. A handler passes this bound record
        // but reads the position at click time, so the position follows later inserts and removals
        // above the row. It can be RecyclerView.NO_POSITION (-1) if the row was just removed.
        final TravelRecord schedule = scheduleList.get(position);

        holder.tv_date.setText(schedule.getTravelDate());
        holder.tvDepartTime.setText(schedule.getDepartureTime());
        holder.tvDepartStation.setText(schedule.getDepartureStation());
        holder.tvArriveTime.setText(schedule.getArrivalTime());
        holder.tvArriveStation.setText(schedule.getArrivalStation());
        holder.tvDuration.setText(schedule.getCostTime());
        holder.tvTrainNo.setText(schedule.getTrainNumber());

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the click happens, not when the row is bound, so a listener set after
                // binding still receives clicks on existing rows; with no listener a click does
                // nothing.
                if (listener != null) {
                    listener.onItemClick(schedule, holder.getBindingAdapterPosition());
                }
            }
        });

        // 设置长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener's return value decides whether the long press is treated as
                // handled.
                if (longClickListener != null) {
                    return longClickListener.onItemLongClick(schedule, holder.getBindingAdapterPosition());
                }
                // With no long-press listener the long press is reported as not handled.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return scheduleList != null ? scheduleList.size() : 0;
    }

    /**
     * The given list is used directly, so later add and remove calls edit the caller's list.
     */
    public void updateData(List<TravelRecord> newScheduleList) {
        this.scheduleList = newScheduleList;
        notifyDataSetChanged();
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置长按监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * 添加数据
     */
    public void addData(TravelRecord schedule) {
        if (scheduleList != null) {
            scheduleList.add(schedule);
            // The new record goes last, so its index is the new size minus one; for example, a
            // list of 3 grows to 4 and row 3 is inserted.
            notifyItemInserted(scheduleList.size() - 1);
        }
    }

    /**
     * 删除数据
     */
    public void removeData(int position) {
        // Out-of-range or negative positions are ignored instead of throwing.
        if (scheduleList != null && position >= 0 && position < scheduleList.size()) {
            scheduleList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (scheduleList != null) {
            // The size must be read before clear(), since afterwards it would be 0 and the
            // notification would remove no rows.
            int size = scheduleList.size();
            scheduleList.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * 获取项目
     */
    public TravelRecord getItem(int position) {
        // Returns null for a null list or an out-of-range position, so callers must check the
        // result.
        if (scheduleList != null && position >= 0 && position < scheduleList.size()) {
            return scheduleList.get(position);
        }
        return null;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tvDepartTime;
        TextView tvDepartStation;
        TextView tvArriveTime;
        TextView tvArriveStation;
        TextView tvDuration;
        TextView tvTrainNo;
        LinearLayout itemLayout;

        ViewHolder(View itemView) {
            super(itemView);
            tv_date     = itemView.findViewById(R.id.tv_date);
            tvDepartTime = itemView.findViewById(R.id.tv_depart_time);
            tvDepartStation = itemView.findViewById(R.id.tv_depart_station);
            tvArriveTime = itemView.findViewById(R.id.tv_arrive_time);
            tvArriveStation = itemView.findViewById(R.id.tv_arrive_station);
            tvDuration  = itemView.findViewById(R.id.tv_duration);
            tvTrainNo   = itemView.findViewById(R.id.tv_train_no);
            itemLayout  = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(TravelRecord schedule, int position);
    }

    /**
     * 长按事件接口
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(TravelRecord schedule, int position);
    }
}
