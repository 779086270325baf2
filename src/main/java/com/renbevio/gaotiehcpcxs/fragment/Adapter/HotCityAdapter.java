/*
 * Shows a fixed list of popular stations as tappable cells, one per list entry, in the list's
 * order. Unlike the grouped city list, a tap reports only the station's city text through
 * OnCityClickListener, not the Station object. The list is kept by reference and there is no
 * update method, so a row shows whatever the list holds when that row is bound.
 */
package com.renbevio.gaotiehcpcxs.fragment.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.fragment.home.CityPickerActivity;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.ViewHolder> {
    private final List<CityPickerActivity.Station> hotStations;
    private final OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(String cityName);
    }

    public HotCityAdapter(List<CityPickerActivity.Station> hotStations, OnCityClickListener listener) {
        this.hotStations = hotStations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityPickerActivity.Station station = hotStations.get(position);
        holder.tvCity.setText(station.city);
        // The click handler is replaced on each bind, so a recycled cell reports its current
        // station.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCityClick(station.city);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotStations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
