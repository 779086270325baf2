/*
 * Shows passengers as rows with a name, a masked ID number and a select icon, and keeps at most
 * one row marked selected. A tap on the select icon goes to updateSelect. It flips the flags on
 * the PassengerInfo objects it was given, writes or clears the stored selection through
 * PassengerStorageUtil, and then redraws every row. Binding a selected row also saves that row to
 * storage, so each redraw after a change writes the current selection again. Taps on the edit icon
 * go out by position to the caller's listener.
 */
package com.renbevio.gaotiehcpcxs.fragment.seatPersion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.bean.PassengerInfo;
import com.renbevio.gaotiehcpcxs.fragment.seatPersion.utils.PassengerStorageUtil;

import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder> {

    /**
     * Only the caller's reference is kept, so selection flags set here change the caller's own
     * objects. Changes the caller makes to this list only show after a notify call.
     */
    private List<PassengerInfo> passengerList;
    /**
     * May be null, in which case edit taps do nothing.
     */
    private OnPassengerClickListener listener;
    /**
     * Used only to reach the passenger store. Inflation takes its context from the parent view
     * instead.
     */
    private Context context;

    public interface OnPassengerClickListener {
        void onEditClick(int position);
    }

    public PassengerAdapter(Context context,List<PassengerInfo> passengerList, OnPassengerClickListener listener) {
        this.passengerList = passengerList;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_passenger, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {
        PassengerInfo passenger = passengerList.get(position);

        holder.tvName.setText(passenger.getName());
        holder.tvIdCard.setText(passenger.getHiddenIdCard());

        // Saving here, and not only on a tap, means every bind of a selected row rewrites the
        // stored selection. This puts the selection back after updateSelect's loop clears storage
        // for rows that come after the chosen one.
        if (passenger.isSelected()) {
            holder.ivSelected.setBackgroundResource(R.mipmap.ic_select_yk);
            PassengerStorageUtil.saveSelectedPassenger(context,passenger);
        } else {
            holder.ivSelected.setBackgroundResource(R.mipmap.ic_unselect_yk);
        }
        // The position is captured at bind time. The notifyDataSetChanged call in updateSelect
        // rebinds the rows, which refreshes these captured positions.
        holder.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelect(position);
            }
        });

        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(position);
            }
        });
    }

    /**
     * Toggles the row at position and clears every other row, so at most one passenger stays
     * selected. Tapping the row that is already selected leaves none selected. indexOf matches by
     * identity, because PassengerInfo keeps Object.equals. An out-of-range position clears all rows
     * and the stored selection.
     */
    private  void updateSelect(int position){
        for (PassengerInfo info : passengerList){
            // Example with three rows and position 1: row 0 clears storage and is deselected, row
            // 1 is turned on and saved, and row 2 clears storage again. The save made when row 1
            // is rebound restores it.
            if (passengerList.indexOf(info)==position){
                if (!info.isSelected()){
                    info.setSelected(true);
                    PassengerStorageUtil.saveSelectedPassenger(context,info);
                }else {
                    info.setSelected(false);
                    PassengerStorageUtil.clearSelectedPassenger(context);
                }

            }else {
                PassengerStorageUtil.clearSelectedPassenger(context);
                info.setSelected(false);
            }
        }
        // Redraws every row, because any of them may have changed state. It also triggers the save
        // in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not search the layout
     * again.
     */
    static class PassengerViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvIdCard;
        ImageView ivSelected, ivEdit;

        public PassengerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIdCard = itemView.findViewById(R.id.tv_id_card);
            ivSelected = itemView.findViewById(R.id.iv_select);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }
    }
}
