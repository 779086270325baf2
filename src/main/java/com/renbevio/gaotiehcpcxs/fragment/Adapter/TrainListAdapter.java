/*
 * Displays train search results, one card per TrainInfo, with times, stations, lowest price and a
 * row of seat classes. bind fills the fixed text views, and then setupSeatInfo rebuilds the seat
 * row. trainType "1" selects the three high-speed classes, any other value selects the three
 * conventional ones, and standing tickets are added in both cases. addSeatView inflates a seat
 * class only when its SeatInfo is present. The OnItemClickListener field is read at click time, so
 * card and seat taps can be wired up after the adapter is created.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.bean.SeatInfo;
import com.renbevio.gaotiehcpcxs.bean.TrainInfo;
import com.renbevio.gaotiehcpcxs.utils.LogUtil;

import java.util.List;

/**
 * 列车列表适配器
 */
public class TrainListAdapter extends RecyclerView.Adapter<TrainListAdapter.TrainViewHolder> {

    private List<TrainInfo> trainList;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed at construction; its only effect is to decide which seat classes setupSeatInfo shows.
     */
    private String trainType; // 车次类型："1" 为高铁

    public interface OnItemClickListener {
        void onItemClick(TrainInfo trainInfo);
        void onSeatClick(TrainInfo trainInfo, String seatType);
        void onBookClick(TrainInfo trainInfo);
    }

    public TrainListAdapter(List<TrainInfo> trainList, String trainType) {
        this.trainList = trainList;
        this.trainType = trainType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row; a null list is allowed here, since
     * getItemCount then reports zero.
     */
    public void updateData(List<TrainInfo> trainList) {
        this.trainList = trainList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_train_list, parent, false);
        return new TrainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrainViewHolder holder, int position) {
        TrainInfo trainInfo = trainList.get(position);
        holder.bind(trainInfo);
    }

    @Override
    public int getItemCount() {
        return trainList != null ? trainList.size() : 0;
    }

    class TrainViewHolder extends RecyclerView.ViewHolder {
        
        private TextView tvTrainNo;
        private TextView tvDepartureTime;
        private TextView tvArrivalTime;
        private TextView tvDuration;
        private TextView tvStartStation;
        private TextView tvEndStation;
        private LinearLayout llSeats;
        private TextView tvPriceHint;
        private TextView tvPriceHintq;
        private TextView tv_price_unit;

        public TrainViewHolder(@NonNull View itemView) {
            super(itemView);
            
            // 初始化视图
            tvTrainNo = itemView.findViewById(R.id.tv_train_no);
            tvDepartureTime = itemView.findViewById(R.id.tv_departure_time);
            tvArrivalTime = itemView.findViewById(R.id.tv_arrival_time);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvStartStation = itemView.findViewById(R.id.tv_start_station);
            tvEndStation = itemView.findViewById(R.id.tv_end_station);
            llSeats = itemView.findViewById(R.id.ll_seats);
            tvPriceHint = itemView.findViewById(R.id.tv_price_hint);
            tvPriceHintq = itemView.findViewById(R.id.tv_price_hintq);
            tv_price_unit = itemView.findViewById(R.id.tv_price_unit);
        }

        public void bind(TrainInfo trainInfo) {
            // Serialises the whole TrainInfo with Gson on every bind, so this runs once for each
            // row shown while scrolling.
            LogUtil.info("--TrainInfo--" + new Gson().toJson(trainInfo));

            // 设置基本信息
            tvTrainNo.setText(trainInfo.getTrainno());
            tvDepartureTime.setText(trainInfo.getDeparturetime());
            tvArrivalTime.setText(trainInfo.getArrivaltime());
            tvDuration.setText(trainInfo.getCosttime());

            // 设置站点信息
            tvStartStation.setText(trainInfo.getDepartstation());
            tvEndStation.setText(trainInfo.getTerminalstation());

            // 有最低价时显示价格提示，"--" 表示无价格
            String price = trainInfo.getCheapestPrice();
            // Any value other than the literal "--", null included, shows the price and both of
            // its label views, while the else branch hides all three. Both branches set visibility
            // because a recycled holder may still show the previous train's state.
            if(!"--".equals(price)) {
                try {
                    tvPriceHint.setText(price);
                    tvPriceHint.setVisibility(View.VISIBLE);
                    tvPriceHintq.setVisibility(View.VISIBLE);
                    tv_price_unit.setVisibility(View.VISIBLE);
                } catch (Exception exception) {
                }
            } else {
                tvPriceHint.setVisibility(View.GONE);
                tvPriceHintq.setVisibility(View.GONE);
                tv_price_unit.setVisibility(View.GONE);
            }

            // 设置座位信息
            setupSeatInfo(trainInfo);

            // 设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(trainInfo);
                    }
                }
            });
        }

        private void setupSeatInfo(TrainInfo trainInfo) {
            // 清空座位布局
            llSeats.removeAllViews();
            
            // 根据车次类型显示不同座位
            if (TextUtils.equals("1", trainType)) {
                // 高铁座位
                addSeatView(trainInfo.getZe(), "二等座", trainInfo, "ze");    // 二等座
                addSeatView(trainInfo.getZy(), "一等座", trainInfo, "zy");    // 一等座
                addSeatView(trainInfo.getSwz(), "商务座", trainInfo, "swz");  // 商务座
            } else {
                // 普通列车座位
                addSeatView(trainInfo.getYz(), "硬座", trainInfo, "yz");     // 硬座
                addSeatView(trainInfo.getRw(), "软卧", trainInfo, "rw");     // 软卧
                addSeatView(trainInfo.getYw(), "硬卧", trainInfo, "yw");     // 硬卧
            }

            // 无座不区分车次类型
            addSeatView(trainInfo.getWz(), "无座", trainInfo, "wz");
        }

        /**
         * seatTypeName is the label that is shown, while seatType is the short code, such as "ze",
         * that onSeatClick receives. A null seatInfo means the class is not offered, and no view
         * is added for it.
         */
        private void addSeatView(SeatInfo seatInfo, String seatTypeName, TrainInfo trainInfo, String seatType) {
            if (seatInfo == null) {
                return;
            }

            // 创建座位信息视图
            View seatView = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.item_seat_info, llSeats, false);

            TextView tvSeatType = seatView.findViewById(R.id.tv_seat_type);
            TextView tvSeatStatus = seatView.findViewById(R.id.tv_seat_status);

            // 设置座位类型和状态
            tvSeatType.setText(seatTypeName);
            tvSeatStatus.setText(seatInfo.getDisplayNum());
            // Both the text and the colour come from SeatInfo, so the rules for availability
            // wording and colour live there.
            tvSeatStatus.setTextColor(seatInfo.getStatusColor(itemView.getContext()));

            // 设置点击事件
            if (seatInfo.hasTickets()) {
                seatView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSeatClick(trainInfo, seatType);
                    }
                });
                seatView.setClickable(true);
            } else {
                seatView.setClickable(false);
            }

            llSeats.addView(seatView);
        }
    }
}
